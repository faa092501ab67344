/*
 * Defines source-retained @IntDef constants for the reader channel, so lint can reject other ints
 * wherever a value is annotated @ReaderType.
 */
package com.pelvevik.reader.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    ReaderType.TYPE_UNKNOWN,
    ReaderType.TYPE_NFC,
    ReaderType.TYPE_OTG,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ReaderType {
    int TYPE_UNKNOWN = 0;
    int TYPE_NFC = 1;
    int TYPE_OTG = 2;
}

/*
 * Defines source-retained @IntDef codes for how a card is decoded. ReaderApi.getDecodeType returns
 * only TYPE_ID_CARD or TYPE_PASSPORT from this set.
 */
package com.pelvevik.reader.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    DecodeType.TYPE_UNKNOWN,
    DecodeType.TYPE_ID_CARD,
    DecodeType.TYPE_PASSPORT,
    DecodeType.TYPE_IC_CARD,
})
@Retention(RetentionPolicy.SOURCE)
public @interface DecodeType {
    int TYPE_UNKNOWN = 0;
    int TYPE_ID_CARD = 1;
    int TYPE_PASSPORT = 2;
    int TYPE_IC_CARD = 3;
}

/*
 * Defines source-retained @IntDef result codes for ReaderApi.ReaderResult: 0 means failure, 1
 * means success, and 1002 to 1005 are rejections ReaderApi makes before a read starts. After a
 * failed library read, ReaderApi stores whatever GetErrorCode returns, which need not be one of
 * these.
 */
package com.pelvevik.reader.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    ReaderCode.CODE_FAIL,
    ReaderCode.CODE_SUCCESS,
    ReaderCode.ERROR_UNINITIALIZED,
    ReaderCode.ERROR_UNREGISTERED,
    ReaderCode.ERROR_BUSY,
    ReaderCode.ERROR_PASSPORT_PARAMETER,
    ReaderCode.ERROR_OTG_UNCONNECTED,
    ReaderCode.ERROR_OTG_UNSUPPORTED,
    ReaderCode.ERROR_OTG_UNAUTHORIZED,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ReaderCode {
    int CODE_FAIL = 0;
    int CODE_SUCCESS = 1;
    int ERROR_UNINITIALIZED = 1002;
    int ERROR_UNREGISTERED = 1003;
    int ERROR_BUSY = 1004;
    int ERROR_PASSPORT_PARAMETER = 1005;
    int ERROR_OTG_UNCONNECTED = 2001;
    int ERROR_OTG_UNSUPPORTED = 2002;
    int ERROR_OTG_UNAUTHORIZED = 2003;
}

/*
 * DecodeImgThread reports either a result or a failure to this, from its own thread.
 */
package com.pelvevik.modulebase.widget.capture.decoding;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}

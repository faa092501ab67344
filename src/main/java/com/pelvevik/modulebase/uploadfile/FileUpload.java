/*
 * Defines an uploader that is prepared through init with an Android Context.
 */
package com.pelvevik.modulebase.uploadfile;

import android.content.Context;

public interface FileUpload {
    void init(Context context);
}

/*
 * Source-only constants by which uploadSuccess picks the image or file path for the next list
 * item.
 */
package com.caltalin.net.upload;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadType {
	int UPLOAD_TYPE_FLAG_IMAGE = 0x70;
	int UPLOAD_TYPE_FLAG_FILE = 0x71;
}

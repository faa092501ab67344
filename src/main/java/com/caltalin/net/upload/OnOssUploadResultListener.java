/*
 * Callbacks an uploader uses to report start, per-bean or per-list results, and errors.
 */
package com.caltalin.net.upload;

import java.util.List;

public interface OnOssUploadResultListener {

	void uploadComplete(UploadBean bean, UploadBean remoteBean, int flag);

	void uploadComplete(List<UploadBean> originBean, List<UploadBean> remoteBean, int flag);

	void uploadReady();

	void uploadError(Throwable throwable);
}

/*
 * Base for screens that upload images through OSSUploadImageAPI: subclasses call upload() and
 * receive the results in uploaded().
 */
package com.pelvevik.foundation.ui;

import android.os.Bundle;

import com.caltalin.toolkit.net.BaseUploadFile;
import com.caltalin.net.upload.UploadBean;
import com.pelvevik.foundation.net.oss.OSSUploadImageAPI;

import java.util.List;

/**
 * 图片上传
 */
public abstract class FdtPicActivity extends FdtBaseActivity implements BaseUploadFile.OnOssUploadResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers as the upload listener on every resume, not just once in onCreate.
        OSSUploadImageAPI.oss(this).setOnOssUploadResultListener(this);
    }

    public void upload(List<UploadBean> uploadBeans){

        // Null or empty input skips the upload and calls uploaded(null) at once, so subclasses
        // must accept null.
        if (uploadBeans == null || uploadBeans.size() == 0) {
            uploaded(null);
            return;
        }

        OSSUploadImageAPI.oss(this).uploadImageWithFlag(uploadBeans,
                true, 0, 0, 200, 0);

    }

    protected abstract void uploaded(List<UploadBean> uploadBeans);

    @Override
    public void uploadComplete(List<UploadBean> onlyForRefreashNeedUploadList, List<UploadBean> needUploadList, int target) {

        // Only this batch callback passes results on; needUploadList goes to the subclass.
        uploaded(needUploadList);

    }

    @Override
    public void uploadComplete(UploadBean url, UploadBean localPicUrl, int appAttachmentDtosId) {
        
    }

    @Override
    public void uploadError(Throwable ex) {

    }

    @Override
    public void uploadReady() {

    }
}

/*
 * Captures a check-in photo of a guest, keeps it only if a face is found, and returns the uploaded
 * file name with a validated phone number. init opens the camera and prefills the phone. The
 * capture result goes through processImg to compression and face detection, and a face makes
 * onFaceDetectorResulet set imgUrl and show the phone field. Submit validates the phone, uploads
 * imgUrl once, and finishes with imgNetUrl and the phone. The compressed path moves from
 * processImg to onFaceDetectorResulet through the static PhotoUtils.currPicCropUrl.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.foundation.util.FaceDetectorUtil;

import java.io.IOException;

public class PreviewPhotoActivity extends BaseCommActivity implements FaceDetectorUtil.onFaceDetectorResulet {

    ImageView imgPhoto;
    EditText etGuestPhone;
    FrameLayout flPhone;
    FaceDetectorUtil faceDetectorUtil;
    ImageLoader imageLoader;
    /**
     * Local path of the accepted photo; null until a photo with a face is accepted, and the file
     * uploadPic sends.
     */
    private String imgUrl;
    /**
     * Empty until an upload succeeds; once set, submit skips the upload and returns it directly.
     */
    private String imgNetUrl = "";

    private void findView() {
        imgPhoto = findViewById(R.id.img_photo);
        etGuestPhone = findViewById(R.id.et_guest_phone);
        flPhone = findViewById(R.id.fl_phone);
        findViewById(R.id.img_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_submit).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("入住拍照");
        setTitleRight("重拍", 0);
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_preview_photo_activity);
    }


    private void init() {
        // The camera opens as soon as the screen is created, before any user action.
        PhotoUtils.takePicture(this);
        String phoneStr = getIntent().getStringExtra("phone");
        // A missing or empty extra becomes empty text, which check() then reports as an empty
        // phone.
        etGuestPhone.setText(TextUtils.isEmpty(phoneStr) ? "" : phoneStr);
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_close) {
            finish();
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }

    }

    /**
     * Retaking opens the camera again; imgUrl and the shown photo stay until a new face is
     * accepted.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        PhotoUtils.takePicture(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is processed; a cancelled capture leaves the previous
        // photo in place.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // 压缩过滤

            processImg();

        }
    }

    private void processImg() {
        try {
            String filePath = FileUtils.getFileName(PreviewPhotoActivity.this);
            // Writes the compressed image to a new file and records that path in currPicCropUrl.
            // An IOException shows a message and keeps the current photo.
            Bitmap bitmap = ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, filePath);
            PhotoUtils.currPicCropUrl = filePath;
            // This activity is passed as listener, so the detector reports its face count to
            // onFaceDetectorResulet.
            faceDetectorUtil = new FaceDetectorUtil(bitmap, this);
            faceDetectorUtil.run();
        } catch (IOException e) {
            showToast("拍照失败");
        }
    }

    /**
     * The progress dialog is dismissed on both failure and success. On success the returned
     * fileName, not serverImg, becomes imgNetUrl and the screen closes with the result.
     */
    private void uploadPic() {
        // 发送图片到服务器
        showProgressDialog("提交照片中...");
        UploadFileOSS.upladFileOSS(mContext, imgUrl, 1, null, new OnUploadOssCallbackListener() {

            @Override
            public void uploadFail(String message, String fileName) {
                showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void uploadSuccessBackData(int type, String fileName, String serverImg, Object object) {
                dismissProgressDialog();
                // 保存图片地址
                imgNetUrl = fileName;
                result();
            }

            @Override
            public void uploadPercent(int precent) {
            }
        });
    }

    /**
     * Phone validation comes first, so an invalid number also stops the upload. For example, an
     * empty phone shows its message and returns.
     */
    private void submit() {

        String tip = check();
        if (!TextUtils.isEmpty(tip)) {
            showToast(tip);
            return;
        }
        if (TextUtils.isEmpty(imgNetUrl)) {
            // 发送图片到网络
            uploadPic();
        } else {
            result();
        }
    }

    /**
     * Returns the uploaded name and the phone as typed, always with RESULT_OK.
     */
    private void result() {
        Intent intent = new Intent();
        intent.putExtra("imgNetUrl", imgNetUrl);
        intent.putExtra("phone", ViewUtil.getStrByET(etGuestPhone));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the first problem or an empty string, and an empty string means valid. Empty text
     * gives the empty-phone message, and text failing isMobileNO gives the wrong-number message.
     */
    private String check() {
        String tip;
        if (TextUtils.isEmpty(ViewUtil.getStrByET(etGuestPhone))) {
            tip = "入住人联系电话不能为空";
        } else if (!StringUtils.isMobileNO(ViewUtil.getStrByET(etGuestPhone))) {
            tip = "请输入正确的电话号码";
        } else {
            tip = "";
        }
        return tip;
    }

    @Override
    public void onFaceDetectorResulet(int faceCount) {
        // Only a photo with at least one face is displayed and reveals the phone field. imgUrl is
        // the compressed file that processImg() recorded in currPicCropUrl.
        if (faceCount > 0) {
            imgUrl = PhotoUtils.currPicCropUrl;
            imageLoader.displayImage(mContext, imgUrl, imgPhoto, R.mipmap.icon_id_defult);
            flPhone.setVisibility(View.VISIBLE);

        } else {
            // With no face the previous photo, imgUrl and phone field state are kept.
            showToast("请拍摄清晰的人脸照片");
        }
    }


}

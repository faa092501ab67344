/*
 * Collects a guest's name, phone, ID number and an optional face photo for one room, and leaves
 * the check-in request to the presenter, which reads every value back through the view getters.
 * The photo path runs from a tap on the picture to PhotoUtils.takePicture, then onActivityResult,
 * processImg and FaceDetectorUtil, then onFaceDetectorResulet and uploadPic; a successful upload
 * sets photoUrl, which moves getCheckInType from 1 to 3. On submit the presenter may ask for a pay
 * mode; the PayModeDialog choice stores chargeMode and calls noCardCheckIn. That call either opens
 * the QR payment screen for a result or shows a success tip. Both the payment result with state 1
 * and the dismissal of a tip tagged "success" end in addSucc, which posts CheckInSuccEvent and
 * closes the screen. The picture path is shared with the other steps through the static
 * PhotoUtils.currPicUrl.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.ProgressImageView;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulework.di.component.DaggerCheckInNoCardComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.CheckInNoCardModule;
import com.pelvevik.modulework.mvp.model.CheckInNoCardResultBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.eventbus.CheckInSuccEvent;
import com.pelvevik.modulework.mvp.presenter.CheckInNoCardPresenter;
import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;
import com.pelvevik.modulework.ui.popDialog.PayModeDialog;
import com.pelvevik.foundation.util.FaceDetectorUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckInNoCardAcitity extends BaseCommActivity<CheckInNoCardPresenter>
        implements ICheckInNoCardMvpView, PayModeDialog.OnPayModeClickListener, TipDialog.OnTipDialogDissmissListener
        , FaceDetectorUtil.onFaceDetectorResulet {

    /**
     * Taken from the application component in onCreate and used only to show the captured picture
     * once a face has been found.
     */
    ImageLoader imageLoader;

    /**
     * Request code for the QR payment screen; onActivityResult matches it to tell a payment result
     * from a camera result.
     */
    final int REQOEST_PAY_CODE = 2001;


    /**
     * Built lazily by showPayModeDialog on first use, then reused for later prompts.
     */
    PayModeDialog payModeDialog;

    /**
     * Every getter reads these views, so this must run before the presenter can submit; both
     * clickable views route to onViewClicked.
     */
    private void findView() {
        etGuestName = findViewById(R.id.et_guest_name);
        etGuestPhone = findViewById(R.id.et_guest_phone);
        etGuestIdCardNum = findViewById(R.id.et_guest_id);
        imgPic = findViewById(R.id.img_pic);
        btnSure = findViewById(R.id.btn_sure);
        findViewById(R.id.img_pic).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        imageLoader = mApplication.appComponent().imageLoader();
        // Writes straight into mPresenter, so injection through setupActivityComponent must
        // already have happened by this point.
        init();
    }

    EditText etGuestName;
    EditText etGuestPhone;
    EditText etGuestIdCardNum;
    ProgressImageView imgPic;
    Button btnSure;

    /**
     * Comes from the "roomListBean" extra; getPlaceId dereferences it, so callers must supply it.
     */
    RoomListBean roomListBean;

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_checkin_nocard_activity);
    }

    private void init() {
        roomListBean = (RoomListBean) getIntent().getSerializableExtra("roomListBean");
        mPresenter.roomIdAuthConfigBean = (RoomIdAuthConfigBean) getIntent().getSerializableExtra("roomIdAuthConfigBean");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("添加入住人");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        // Builds the screen's component on top of the work module's component; CheckInNoCardModule
        // receives this activity as the view, and inject fills mPresenter.
        DaggerCheckInNoCardComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .checkInNoCardModule(new CheckInNoCardModule(this))
                .build()
                .inject(this);

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_pic) {
            PhotoUtils.takePicture(this);
        } else if (view.getId() == R.id.btn_sure) {
            mPresenter.submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request code 2 is the camera capture started by PhotoUtils.takePicture
        if (requestCode == 2&&resultCode==RESULT_OK){
            processImg();
        }
        // Only a RESULT_OK reply is read, and data is dereferenced, so the payment screen must
        // return an intent; a state other than 1 (0 when absent) leaves this screen open.
        if (requestCode==REQOEST_PAY_CODE&&resultCode==RESULT_OK){
            int state = data.getIntExtra("state", 0);
            data.getStringExtra("title");
            if (state==1){
                addSucc();
            }
        }
    }

    /**
     * Compresses the captured picture into a new file and runs face detection on the resulting
     * bitmap. The outcome arrives in onFaceDetectorResulet. An IOException shows a toast and
     * runs no detection.
     */
    private void processImg() {
        try {
            String currPicUrl = FileUtils.getFileName(this);
            Bitmap bitmap = ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, currPicUrl);

            // Stored in the static PhotoUtils field because onFaceDetectorResulet and uploadPic
            // both read the path from there.
            PhotoUtils.currPicUrl = currPicUrl;
            // This activity is the detector's listener, so the face count comes back through
            // onFaceDetectorResulet.
            faceDetectorUtil = new FaceDetectorUtil(bitmap,this);
            faceDetectorUtil.run();
        } catch (IOException e) {
            showToast("图片处理失败");
        }
    }
    /**
     * Uploads the file at PhotoUtils.currPicUrl, mirroring percent progress on imgPic; on success
     * the returned name becomes photoUrl, and on failure the user may retry or clear the picture.
     */
    private void uploadPic() {
        showProgressDialog("上传中...");
        UploadFileOSS.upladFileOSS(mContext, PhotoUtils.currPicUrl, 1, null,
                new OnUploadOssCallbackListener() {
                    @Override
                    public void uploadFail(String status, String msg) {
                        dismissProgressDialog();
                        ComUtils.showSimpleDialog(mContext,
                                "上传失败", "是否确定重新上传？",
                                "确定", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginManager.getInstance().setShowSetGestureDialog(false);
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // A retry starts a fresh upload, so each new failure
                                            // shows the dialog again.
                                            uploadPic();
                                        } else {
                                            // Only the picture is reset here; photoUrl keeps
                                            // whatever value it already had.
                                            imgPic.setImageResource(R.mipmap.icon_scene_defult);
                                        }
                                    }
                                }).show();
                    }
                    @Override
                    public void uploadSuccessBackData(int fileType, String ossName, String moduleType, Object other) {
                        dismissProgressDialog();
                        // Once set, photoUrl is non-empty, so getCheckInType returns 3 and
                        // getPhotoUrl hands this name to the presenter.
                        photoUrl = ossName;
                        imgPic.setUseProgress(false);
                    }
                    @Override
                    public void uploadPercent(int percent) {
                        imgPic.setProgress(percent);
                    }
                });
    }
    /**
     * Stays empty until an upload succeeds.
     */
    String photoUrl = "";
    @Override
    public int getChargeMode() {
        return chargeMode;
    }

    @Override
    public int getCheckInType() {
        // For example, after a successful upload photoUrl holds the stored name, so this returns
        // 3; with no photo it returns 1.
        if (!TextUtils.isEmpty(photoUrl)) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public String getCheckInName() {
        return ViewUtil.getStrByET(etGuestName);
    }

    @Override
    public String getPhoneNum() {
        return ViewUtil.getStrByET(etGuestPhone);
    }

    @Override
    public String getIdCardNum() {
        return ViewUtil.getStrByET(etGuestIdCardNum);
    }

    @Override
    public RoomListBean getRoomBean() {
        return roomListBean;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getPlaceId() {
        return roomListBean.getRoomId();
    }
    /**
     * Stays 0 until the pay mode dialog reports a choice through onPayModeClickListener.
     */
    int chargeMode=0;
    @Override
    public void setChargeMode(int mode) {
        this.chargeMode = mode;
    }

    @Override
    public void showChargeDialog(List<Integer> chargeMode) {
        showPayModeDialog();
    }

    @Override
    public void noCardCheckInNeedPay(CheckInNoCardResultBean resultData) {
        Bundle bundle = new Bundle();
        // The QR code list is cast to Serializable, so the list returned by getQrCodes must be a
        // serializable implementation.
        bundle.putSerializable("qrCodeBeanList", (Serializable) resultData.getQrCodes());
        bundle.putString("entryId", resultData.getEntryId());
        // Started for a result so that onActivityResult can finish the check-in when the payment
        // screen reports state 1.
        ActTo.toActWithResult(CheckInNoCardAcitity.this, PayByQrCodeActivity.class, bundle, REQOEST_PAY_CODE);
    }

    @Override
    public void noCardCheckInSucc(String message) {
        // The "success" tag makes onTipDialogDissmiss call addSucc once the user closes the
        // dialog.
        showTipDialog("添加成功",message, R.mipmap.icon_succ, "success");
    }

    @Override
    public void noFaceCheckinSucc() {
        showTipDialog("添加成功","", R.mipmap.icon_succ, "success");
    }

    @Override
    public void showTipDialog(int code, String title, String message, int iconId) {
        showTipDialog(title,message,iconId,"error");
    }

    @Override
    public void onPayModeClickListener(int pay) {
        chargeMode=pay;
        mPresenter.noCardCheckIn();
    }

    private void showPayModeDialog() {
        if (payModeDialog == null) {
            payModeDialog = new PayModeDialog(mContext,this);
        }
        payModeDialog.show();
    }

    @Override
    public void onTipDialogDissmiss(Object tag) {
        if (tag.equals("success")){
            addSucc();
        }
    }
    /**
     * Reached from both a successful payment and a success tip; the event carries the presenter's
     * orderId, and finish closes the screen.
     */
    private void addSucc() {
        EventBus.getDefault().post(new CheckInSuccEvent(mPresenter.orderId));
        finish();
    }

    FaceDetectorUtil faceDetectorUtil;
    @Override
    public void onFaceDetectorResulet(int num) {
        if (num > 0) {
            imageLoader.displayImage(mContext, PhotoUtils.currPicUrl, imgPic, R.mipmap.icon_camera_checkin);
            imgPic.setUseProgress(true);
            uploadPic();
        } else {
            showToast("请拍摄清晰的人脸照片");
        }
    }
}

/*
 * Uploads the scene photo and head portrait from the card info, then submits an identification
 * request. The response's first list item is a task id, which starts a 30-second countdown and a
 * poll of the result endpoint. authReturn routes state 1 to the success page and state 2 to the
 * fail page, and repolls on state 3. When the countdown reaches zero, the page opens the fail page
 * instead. onPause stops both the timer and the poll, and onResume restarts them while time
 * remains.
 */
package com.pelvevik.foundation.ui.comparison;

import static com.pelvevik.foundation.ui.comparison.FdtReadCardActivity.BROADCAST_ACTION_COMPARISON_PAGE_FINISH;
import static com.pelvevik.foundation.ui.comparison.FdtReadCardActivity.EXTRA_INTENT_KEY_AUTH_TYPE;
import static com.pelvevik.foundation.ui.comparison.FdtReadCardActivity.EXTRA_INTENT_KEY_CARD_INFO;
import static com.pelvevik.foundation.ui.comparison.FdtReadCardActivity.EXTRA_INTENT_KEY_EMPLOYEE_AUTH;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.caltalin.net.upload.UploadBean;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.foundation.model.FdtCardInfo;
import com.pelvevik.foundation.model.request.AppRentIdCardAuthDTO;
import com.pelvevik.foundation.model.response.AppRentRealNameAuth;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.ui.FdtPicActivity;
import com.pelvevik.foundation.util.FdtJListKit;
import com.pelvevik.foundation.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述： 数据上传中
 */
public class FdtSubmitActivity extends FdtPicActivity {


    /**
     * Each upload item's id is its local path. These fields remember which paths belong to the
     * scene photo and which to the head portrait, so uploaded() can match results back.
     */
    private String mSceneId;
    private String mHeadId;
    private Subscription mSubNet;
    /**
     * Seconds left, decremented once per timer tick. It is never reset, so the countdown only
     * advances while the page is resumed.
     */
    private int mTimer = 30;
    private Subscription mSubTimer;
    public final static String EXTRA_INTENT_KEY_AUTSUCC = "extra.intent.key.autsucc";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the parcel using the key string sent by FdtReadCardActivity. If it is missing, no
        // upload starts and the flow stops here.
        FdtCardInfo model = getIntent().getParcelableExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
        if (model != null) {
            // Empty photo paths are skipped, so the list holds zero, one or two items.
            List<UploadBean> uploadBeanList = new ArrayList<>(2);
            if (!TextUtils.isEmpty(model.url_scene_photo)) {
                UploadBean uploadBean = new UploadBean();
                // 现场照
                uploadBean.id = model.url_scene_photo;
                uploadBean.url = model.url_scene_photo;
                mSceneId = uploadBean.id;
                uploadBeanList.add(uploadBean);
            }
            if (!TextUtils.isEmpty(model.url_head_portrait)) {
                UploadBean uploadBean = new UploadBean();
                // 头像
                uploadBean.id = model.url_head_portrait;
                uploadBean.url = model.url_head_portrait;
                mHeadId = uploadBean.id;
                uploadBeanList.add(uploadBean);
            }
            upload(uploadBeanList);
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_comparison_submit);
    }

    /**
     * Stay null when no uploaded item matches. Kept as fields because the result pages need the
     * scene URL later.
     */
    String urlScene = null;
    String urlHead = null;

    @Override
    protected void uploaded(List<UploadBean> list) {
        // A null list ends the flow without sending the identification request.
        if (list == null) {
            return;
        }
        for (UploadBean item : list) {
            if (!TextUtils.isEmpty(mSceneId) && mSceneId.equals(item.id)) {
                urlScene = item.url;
            }
            if (!TextUtils.isEmpty(mHeadId) && mHeadId.equals(item.id)) {
                urlHead = item.url;
            }
        }
        auth_identification_request(auth_identification_model(urlScene, urlHead));
    }

    private void auth_identification_request(AppRentIdCardAuthDTO model) {
        // The request runs on the io scheduler and delivers on the main thread.
        // TYPE_AUTH_IDENTIFICATION routes its callback. Its subscription is not kept in mSubNet,
        // so releaseSubNet does not cancel it.
        ApiWork.getApiClient()
                .auth_identification(
                        FoundationManager
                                .getInstance()
                                .url_auth_identification(),
                        model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_AUTH_IDENTIFICATION, dataCallbackListener, null));
    }

    /**
     * Maps the card parcel onto the request. It returns null when the parcel is missing. The
     * current address is always empty, type defaults to 1 when the extra is absent, and userId is
     * set only when user info exists.
     */
    private AppRentIdCardAuthDTO auth_identification_model(String urlScene, String mUrlHead) {
        FdtCardInfo model = getIntent().getParcelableExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
        if (model == null) {
            return null;
        }
        AppRentIdCardAuthDTO model1 = new AppRentIdCardAuthDTO();
        model1.setBareheadedPhotoUrl(urlScene);
        model1.setBirthDate(model.birthdate);
        model1.setCurrentAddress("");
        model1.setEthnicityCode(model.nation_code);
        model1.setGenderCode(model.gender_code);
        model1.setIdCardNumber(model.id_number);
        model1.setIdCardSn(model.sn_id);
        model1.setIdentificationType(model.id_type);
        model1.setIdPhotoUrl(mUrlHead);
        model1.setIndustryCode(FoundationManager.getInstance().industryCode());
        model1.setIssuingAuthority(model.issue_authority);
        model1.setName(model.name);
        model1.setPermanentAddress(model.address);
        model1.setType(getIntent().getIntExtra(EXTRA_INTENT_KEY_AUTH_TYPE, 1));
        if (FoundationManager.getInstance().userInfo() != null) {
            model1.setUserId(FoundationManager.getInstance().userInfo().getId());
        }
        model1.setValidityFromDate(model.validity_from);
        model1.setValidityThruDate(model.validity_to);
        return model1;
    }


    /**
     * On failure, hides the progress group and shows the group_success group.
     */
    private void authIdentificationError() {
        findViewById(R.id.group_progress).setVisibility(View.GONE);
        findViewById(R.id.group_success).setVisibility(View.VISIBLE);
    }

    /**
     * An empty list counts as failure. Otherwise the first element is the task id, which starts
     * the countdown and the first poll.
     */
    private void authIdentification(FdtBaseResponse<String> response) {
        List<String> arrayList = response.getList();
        if (FdtJListKit.isEmpty(arrayList)) {
            authIdentificationError();
            return;
        }
        timer(arrayList.get(0));
        taskId = arrayList.get(0);
        auth_identification_result();
    }

    String taskId;

    /**
     * Merges server data into the card parcel. Name, ID number and phone are replaced only when
     * non-empty. Nation, sex and address are always overwritten, even with null.
     */
    private void authReturn(FdtBaseResponse<AppRentRealNameAuth> response) {
        AppRentRealNameAuth model = response.getBean(AppRentRealNameAuth.class);
        FdtCardInfo model2 = getIntent().getParcelableExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
        if (model2 == null) {
            model2 = new FdtCardInfo();
        }
        model2.nation = model.ethnicity;
        model2.sex = model.gender;
        if (!TextUtils.isEmpty(model.name)) {
            model2.name = model.name;
        }
        if (!TextUtils.isEmpty(model.idCardNumber)) {
            model2.id_number = model.idCardNumber;
        }
        model2.address = model.permanentAddress;
        if (!TextUtils.isEmpty(model.phoneNumber)) {
            model2.phone_number = model.phoneNumber;
        }
        switch (model.state) {
            case 1:
                model2.url_scene_photo=urlScene;
                startActivity(new Intent(this, ComparisonSuccessActivity.class)
                        .putExtra(EXTRA_INTENT_KEY_CARD_INFO, getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO))
                        .putExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO), new AuthIdentificationResult(model2, model)));
                finish();
                break;
            case 2:
                Intent intent = new Intent(this, ComparisonFailActivity.class);
                intent.putExtra(EXTRA_INTENT_KEY_AUTH_TYPE, getIntent().getIntExtra(EXTRA_INTENT_KEY_AUTH_TYPE, 1));
                intent.putExtra(EXTRA_INTENT_KEY_CARD_INFO, getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
                model2.url_scene_photo=urlScene;
                intent.putExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, getIntent().getIntExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, -1));
                intent.putExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO), new AuthIdentificationResult(model2, model));
                // 1 marks a failure returned by the server, unlike the 2 the timer sends on
                // timeout.
                intent.putExtra(EXTRA_INTENT_KEY_AUTSUCC, 1);
                startActivity(intent);
                finish();

                break;
            case 3:
                // State 3 repolls at once, but only while time remains and the page is not paused;
                // after onResume, polling restarts from there.
                if (mTimer > 0 && !isFinish) {
                    auth_identification_result_finish();
                }
                break;
            default:
                // An unknown state stops polling, but the timer keeps running and still leads to
                // the fail page when it reaches zero.
                Toast.makeText(this, "服务器响应未知状态 state=" + model.state, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    private void auth_identification_result() {
        // Kept in mSubNet so releaseSubNet can cancel an in-flight poll.
        mSubNet = ApiWork.getApiClient()
                .auth_identification_result(FoundationManager.getInstance().url_auth_identification_result(), taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_AUTH_IDENTIFICATION_RESULT, dataCallbackListener, null));
    }

    private void auth_identification_result_finish() {
        // Cancels any outstanding poll before issuing a new one, so at most one poll subscription
        // is tracked.
        releaseSubNet();
        auth_identification_result();
    }

    private void timer(String taskId) {
        // Ticks each second on the main thread. Starting from 30, the 30th tick takes mTimer to 0
        // and, unless paused, cancels itself and the poll, then opens the fail page.
        mSubTimer = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mTimer--;
                        Util.text(findViewById(R.id.tv_time), mTimer + "s");
                        if (mTimer <= 0 && !isFinish) {
                            mSubTimer.unsubscribe();
                            releaseSubNet();
                            FdtCardInfo model2 = getIntent().getParcelableExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
                            if (model2 == null) {
                                model2 = new FdtCardInfo();
                            }
                            Intent intent = new Intent(FdtSubmitActivity.this, ComparisonFailActivity.class);
                            intent.putExtra(EXTRA_INTENT_KEY_AUTH_TYPE, getIntent().getIntExtra(EXTRA_INTENT_KEY_AUTH_TYPE, 1));
                            intent.putExtra(EXTRA_INTENT_KEY_CARD_INFO, getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO));
                            intent.putExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, getIntent().getIntExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, -1));
                            model2.url_scene_photo=urlScene;
                            Log.d("---------------------", "审核失败2");
                            // The timeout result carries only the task id; all other fields stay
                            // at their defaults.
                            AppRentRealNameAuth mAuthIdentificationResult = new AppRentRealNameAuth();
                            mAuthIdentificationResult.taskId=taskId;
                            intent.putExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO), new AuthIdentificationResult(model2, mAuthIdentificationResult));
                            intent.putExtra(EXTRA_INTENT_KEY_AUTSUCC, 2);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    private void releaseSubNet() {
        if (mSubNet == null) {
            return;
        }
        mSubNet.unsubscribe();
    }


    /**
     * Data-type codes that route both requests through the one shared callback listener.
     */
    private int TYPE_AUTH_IDENTIFICATION = 1001;
    private int TYPE_AUTH_IDENTIFICATION_RESULT = 1002;

    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T baseResponse, int dataType, Object tag) {
            if (dataType == TYPE_AUTH_IDENTIFICATION_RESULT) {
                authReturn((FdtBaseResponse<AppRentRealNameAuth>) baseResponse);
            }
            if (dataType == TYPE_AUTH_IDENTIFICATION) {

                authIdentification((FdtBaseResponse<String>) baseResponse);
            }
        }

        @Override
        public void loadFail(String error, int dataType, Object tag) {
            // Only failures of the submit request are handled; failed polls are ignored and the
            // timer still runs. Errors with the network prefix also set a result and broadcast the
            // finish action, which closes FdtReadCardActivity as well.
            if (dataType == TYPE_AUTH_IDENTIFICATION) {
                authIdentificationError();
                if (error.startsWith("网络连接错误")) {
                    FoundationManager.getInstance().setResult(FdtSubmitActivity.this, new Intent());
                    sendBroadcast(new Intent(BROADCAST_ACTION_COMPARISON_PAGE_FINISH));
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a task id exists and time remains. The old timer subscription is
        // cancelled first, which is non-null because timer() ran when taskId was set.
        isFinish = false;
        if (taskId != null && mTimer > 0) {
            mSubTimer.unsubscribe();
            timer(taskId);
            auth_identification_result_finish();
        }
    }

    /**
     * True between onPause and onResume; blocks the timeout navigation and the state 3 repoll
     * while the page is not in the foreground.
     */
    private boolean isFinish = false;

    @Override
    protected void onPause() {
        super.onPause();
        releaseSubNet();
        if (mSubTimer != null) {
            mSubTimer.unsubscribe();
        }
        // The timer and polling are stopped here and restarted by onResume while time remains.
        isFinish = true;
    }

    @Override
    protected String[] attachActions() {
        return new String[]{BROADCAST_ACTION_COMPARISON_PAGE_FINISH};
    }

    /**
     * Finishes this page when the action listed in attachActions is received.
     */
    @Override
    protected void attachReceive(String action) {
        finish();
    }
}

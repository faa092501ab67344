/*
 * Collects a feedback text, an optional contact phone and pictures chosen through the
 * FdtBasePicActivity grid, then posts them to the feedback endpoint. upload shows a progress
 * dialog before passing control to the base class. uploaded receives a list of strings, checks the
 * inputs and builds the request. Each early return in uploaded, and both callbacks, dismiss that
 * dialog, so any new exit path must do the same or the dialog stays on screen. On success the
 * screen shows a toast and finishes.
 */
package com.pelvevik.foundation.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.adapter.DeletableImagesAdapter;
import com.pelvevik.foundation.model.PhotoBean;
import com.pelvevik.foundation.model.UserInfo;
import com.pelvevik.foundation.model.request.FeedbackReqModel;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 *
 */
public class FdtFeedbackActivity extends FdtBasePicActivity<PhotoBean, DeletableImagesAdapter> {

    /**
     * Tag passed to FdtBaseObserver and compared in the callbacks.
     */
    private int TYPE_FEED_BACK = 1001;
    Dialog mDialog;

    public void showDialog() {
        // The dialog is built once through FoundationManager, which gets the activity only through
        // a weak reference. It may come back null, and then nothing is shown.
        if (mDialog == null) {
            mDialog = FoundationManager.getInstance().dialog(new WeakReference<>(this));
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dissmissDialog() {
        // Does nothing when no dialog exists or it is already hidden, so every exit path can call
        // it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        // Uses the layout fdt_ac_about_help, which must hold gv_pics, et_feedback and et_phone.
        setContentView(R.layout.fdt_ac_about_help);
    }

    @Override
    protected GridView gridView() {
        return (GridView) findViewById(R.id.gv_pics);
    }

    @Override
    protected DeletableImagesAdapter adapter() {
        return new DeletableImagesAdapter(this, 5);
    }

    @Override
    protected PhotoBean createBean(String uri, String photo_url) {
        PhotoBean bean = new PhotoBean();
        bean.photo_url = uri;
        return bean;
    }

    @Override
    public void upload(View view) {
        // The dialog is shown before super.upload, so it stays up through both the upload and the
        // submit.
        showDialog();
        super.upload(view);
    }

    @Override
    protected void uploaded(List<String> list) {
        String text = Util.text((EditText) findViewById(R.id.et_feedback));
        if (TextUtils.isEmpty(text)) {
            Util.showToast(this, "请输入遇到的问题和建议");
            dissmissDialog();
            return;
        }
        // The text is checked here rather than in upload: 400 characters pass and 401 are
        // rejected.
        if (text.length() > 400) {
            Util.showToast(this, "字数超限");
            dissmissDialog();
            return;
        }
        FeedbackReqModel feedbackReqModel = new FeedbackReqModel();
        // The strings received here go into the request unchanged as its file urls.
        feedbackReqModel.setFileUrlList(list);
        feedbackReqModel.setProblemDescribe(text);
        // Without user info nothing is sent; its id and name go into the request.
        UserInfo bean = FoundationManager.getInstance().userInfo();
        if (bean == null) {
            dissmissDialog();
            return;
        }
        feedbackReqModel.setAccountId(bean.getId());
        feedbackReqModel.setAccountName(bean.getName());
        feedbackReqModel.setProductType(FoundationManager.getInstance().productType());
        String phone = Util.text((EditText) findViewById(R.id.et_phone));
        // The phone is optional. An empty value passes and is sent as it is, while a non-empty one
        // must pass Util.isTelNumber.
        if (!TextUtils.isEmpty(phone) && !Util.isTelNumber(phone)) {
            Util.showToast(this, "无效的电话号码");
            dissmissDialog();
            return;
        }
        feedbackReqModel.setContactPhone(phone);
        ApiWork.getApiClient().feedback(FoundationManager.getInstance().url_feedback(), feedbackReqModel)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new FdtBaseObserver(TYPE_FEED_BACK, dataCallbackListener, null));

    }

    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public void loadFail(String msg, int what, Object extra) {
            // The dialog is dismissed before the tag check, so it closes on any failure. The
            // server message is shown as given.
            dissmissDialog();
            if (what == TYPE_FEED_BACK) {
                Toast.makeText(FdtFeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int what, Object extra) {
            dissmissDialog();
            if (what == TYPE_FEED_BACK) {
                Toast.makeText(FdtFeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful feedback request.
                finish();
            }
        }
    };
}

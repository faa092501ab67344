/*
 * Submits a suspect report. submit takes the bean from the view, validates it, shows a progress
 * dialog and posts the bean on the io scheduler. The outcome arrives on the main thread at
 * loadFail or loadSuccessBackData. Both callbacks close the dialog, and then either show a failure
 * tip or tell the view that creation succeeded.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.SuspectReportBean;
import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：可疑上报
 */
public class SuspectReportPresenter extends BasePresenter<ISuspectReportMvpView> implements OnDataCallbackListener {

    /**
     * Holds the pending submission, so a second submit unsubscribes the first before sending.
     */
    private Subscription mSubscription;
    @Inject
    WorkApi workApi;

    @Inject
    public SuspectReportPresenter(ISuspectReportMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public static final int TYPE_CREATE_SUSPECT_REPORT = 1;

    /**
     * Assigned by submit before check runs, because check reads roomId from it.
     */
    SuspectReportBean suspectReportBean;

    /**
     * 前台校验
     */
    private String check() {
        // Returns the first failing message in order, room id first and then report type, or an
        // empty string when both are set. The type is read from the view, not from the bean.
        if (TextUtils.isEmpty(suspectReportBean.roomId)) {
            return "请选择房间号";
        }

        if (TextUtils.isEmpty(mRootView.getSuspectReportType())) {
            return "请选择可疑情况";
        }


        return "";
    }

    public void submit() {
        suspectReportBean = mRootView.getSuspectReportBean();
        //1.校验
        String checkStr = check();
        // A non-empty message means validation failed: it is toasted, and neither the dialog nor
        // the request starts. For example, an empty roomId stops here with the room prompt.
        if (!TextUtils.isEmpty(checkStr)) {
            mRootView.showToast(checkStr);
            return;
        }

        mRootView.showProgressDialog("提交中...");

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        mSubscription = workApi.createSuspectReport(HrefLinksDB.queryUrlByRel(
                "dosser/create/lrs_alarm"), suspectReportBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CREATE_SUSPECT_REPORT, this, null));
    }


    @Override
    public void loadFail(String error, int postType, Object object) {
        if(mRootView!=null){
            // Both callbacks dismiss the dialog opened in submit before they check postType, so it
            // closes for any tag.
            mRootView.dismissProgressDialog();
            if (postType == TYPE_CREATE_SUSPECT_REPORT) {
                // Shows the server's error text in a tip dialog with the failure icon, tagged with
                // postType.
                mRootView.showTipDialog("添加失败",error,postType,R.mipmap.icon_fail);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int postType, Object object) {

        if (mRootView != null) {
            mRootView.dismissProgressDialog();

            if (postType == TYPE_CREATE_SUSPECT_REPORT) {

                // Signals success only; the response body is not read.
                mRootView.createSrSucc();
            }
        }

    }
}

/*
 * Looks up a user from a scanned code for an IScanCodeMvpView. checkErCode shows a progress dialog
 * and sends the scanned text to the endpoint resolved for the practitioner info rel. The result
 * returns on the main thread through a BaseObserver tagged TYPE_CHECK_CODE. Failure closes the
 * dialog and toasts the message; success closes it and, when the response reports success, hands a
 * ChangeAuthUserBean to the view.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.ChangeAuthUserBean;
import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanCodePresenter extends BasePresenter<IScanCodeMvpView> implements OnDataCallbackListener {
    public static final int TYPE_CHECK_CODE = 1;

    @Inject
    MyApi myApi;
    private Subscription mSubscription;

    @Inject
    public ScanCodePresenter(IScanCodeMvpView mRootView) {
        super(mRootView);
    }

    /**
     * The url argument is the scanned content, sent as the lookup parameter. Any earlier lookup is
     * unsubscribed first, so only this one reports.
     */
    public void checkErCode(String url) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("查询中...");
        mSubscription = myApi.getUserInfoByErcode(HrefLinksDB.queryUrlByRel("dosser/show/practitioner_info"),url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHECK_CODE, this, null));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String errorMsg, int postType, Object object) {
        // Callbacks that arrive after the view is gone are dropped.
        if (mRootView == null) {
            return;
        }
        switch (postType) {
            case TYPE_CHECK_CODE: {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }
            break;
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T result, int postType, Object object) {
        if (mRootView == null) {
            return;
        }
        switch (postType) {
            case TYPE_CHECK_CODE: {
                mRootView.dismissProgressDialog();
                getUserInfoSucc(result);
            }
        }
    }

    /**
     * When isSuccess is false nothing more happens: the dialog is already closed and the view
     * receives neither data nor a message.
     */
    private void getUserInfoSucc(BaseResponse<ChangeAuthUserBean> result) {
        if (result.isSuccess()){
            ChangeAuthUserBean bean = result.getBean(ChangeAuthUserBean.class);
            mRootView.getUserInfoSucc(bean);
        }
    }
}

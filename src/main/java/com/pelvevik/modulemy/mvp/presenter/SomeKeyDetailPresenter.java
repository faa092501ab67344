/*
 * Presenter for the key detail screen. It sends a single remove request for the view's info id and
 * reports the outcome to the view. removeSomeKey shows a progress dialog, and both callbacks
 * dismiss it before showing a result, so the dialog closes when a reply or failure arrives while
 * the view still exists.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钥匙详情页
 */
public class SomeKeyDetailPresenter extends BasePresenter<ISomeKeyDetailMvpView>
        implements OnDataCallbackListener {

    public static final int TYPE_DELETE_KEY = 1;

    private Subscription mSubscription;

    @Inject
    MyApi myApi;

    @Inject
    public SomeKeyDetailPresenter(ISomeKeyDetailMvpView rootView) {
        super(rootView);
    }


    /**
     * Any pending removal is cancelled first, so only the latest request reports back.
     */
    public void removeSomeKey() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        mRootView.showProgressDialog("删除中...");

        mSubscription = myApi.removeLockAuth(HrefLinksDB.queryUrlByRel("dosser/remove/lock_auth_v2_apply"), mRootView.getInfoId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_DELETE_KEY, this, null));
    }

    @Override
    public void loadFail(String reason, int postType, Object o) {
        if (mRootView == null) {
            return;
        }
        mRootView.dismissProgressDialog();

        // An empty failure reason falls back to a generic retry message.
        if (TextUtils.isEmpty(reason)) {
            mRootView.showToast("操作失败，请重试！");
        } else {
            mRootView.showToast(reason);
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object o) {
        if (mRootView == null) {
            return;
        }

        mRootView.dismissProgressDialog();

        // A reply that arrives but is not marked successful is shown as a failure rather than as a
        // removal.
        if (response.isSuccess()) {
            mRootView.removeLockAuthSucc();
        } else {
            mRootView.showToast("操作失败，请重试！");
        }

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

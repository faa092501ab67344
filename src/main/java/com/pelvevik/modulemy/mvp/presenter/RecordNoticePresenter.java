/*
 * Marks the filing notice as read for an IRecordNoticeMvpView. submit shows a progress dialog and
 * posts to the URL resolved for the notice rel on the io scheduler. A BaseObserver tagged
 * TYPE_READ brings the result back on the main thread. Success closes the dialog, tells the view
 * through readSucc and stores the read flag with UserAccountInfoUtil; failure only closes the
 * dialog.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.view.IRecordNoticeMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordNoticePresenter extends BasePresenter<IRecordNoticeMvpView> implements OnDataCallbackListener {
    public static final int TYPE_READ = 1;

    @Inject
    MyApi myApi;
    /**
     * A repeated submit unsubscribes the earlier request, so only the latest result reaches the
     * callbacks.
     */
    private Subscription mSubscription;

    @Inject
    public RecordNoticePresenter(IRecordNoticeMvpView rootView) {
        super(rootView);
    }

    public void submit() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        mSubscription = myApi.readRecordNotice(HrefLinksDB.queryUrlByRel("dosser/create/save_lrs_notice"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_READ, this, null));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The error message is not shown; the view only loses its progress dialog.
     */
    @Override
    public void loadFail(String errorMsg, int postType, Object object) {
        if (postType == TYPE_READ) {
            mRootView.dismissProgressDialog();
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T result, int postType, Object object) {
        if (mRootView ==null){
            return;
        }
        if (postType == TYPE_READ) {
            mRootView.dismissProgressDialog();
            mRootView.readSucc();
            //设置是否阅读备案须知的缓存数据
            UserAccountInfoUtil.setHasReadNotice(mRootView.getContext(),true);
        }
    }
}

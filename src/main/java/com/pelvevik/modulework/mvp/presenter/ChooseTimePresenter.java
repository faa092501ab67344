/*
 * Asks the server whether a check-in and check-out date pair is acceptable for the view's room,
 * and reports the result to the choose-time view. verifyCheckInTime cancels any request still held
 * in mSubscription and starts a new one. The outcome returns through loadSuccessBackData or
 * loadFail, both of which drop the reply once the view is gone. Only a successful, non-empty
 * response reaches the view, as a VerifyCheckInTimeBean.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.VerifyCheckInTimeBean;
import com.pelvevik.modulework.mvp.view.IChooseTimeMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseTimePresenter extends BasePresenter<IChooseTimeMvpView> implements OnDataCallbackListener {
    /**
     * Type tag given to BaseObserver and matched in both callbacks.
     */
    public static final int TYPE_VERIFY_TIME = 1;

    @Inject
    WorkApi workApi;
    private Subscription mSubscription;

    @Inject
    public ChooseTimePresenter(IChooseTimeMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The room id is read from the view at call time; the date strings are passed on unchanged.
     */
    public void verifyCheckInTime(String checkInDate, String checkOutDate) {
        // Cancelling the earlier check means a result for previously chosen dates cannot reach the
        // view after the newer request starts.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/show/check_order_verify_time");
        // Runs on the io scheduler and is observed on the main thread, so view calls happen on the
        // UI thread.
        mSubscription = workApi.verifyCheckInTime(url, mRootView.getRoomId(), checkInDate, checkOutDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERIFY_TIME, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object extir) {
        if (mRootView == null) return;

        switch (type) {
            case TYPE_VERIFY_TIME:
                // On failure the server message is toasted first, then the view is told the
                // verification failed.
                mRootView.showToast(msg);
                mRootView.verifyTimeFail();
                break;

        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object extir) {
        if (mRootView == null) return;

        switch (type) {
            case TYPE_VERIFY_TIME:
                verifyTimeSucc(response);
                break;

        }
    }

    //校验入住时间成功且有数据时，回调给界面
    private void verifyTimeSucc(BaseResponse<VerifyCheckInTimeBean> response) {
        // A response flagged unsuccessful, or one with an empty payload, returns quietly. In that
        // case the view gets neither verifyTimeSucc nor verifyTimeFail.
        if (!response.isSuccess()) {
            return;
        }

        if (response.isNull()) {
            return;
        }

        VerifyCheckInTimeBean bean = response.getBean(VerifyCheckInTimeBean.class);
        mRootView.verifyTimeSucc(bean);


    }

}

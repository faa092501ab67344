/*
 * Fetches an authorization QR code link for its view. getErcode resolves the endpoint URL through
 * HrefLinksDB and runs the WorkApi call on the io scheduler, with results observed on the main
 * thread. It passes this presenter to a BaseObserver tagged TYPE_GET_ERCODE. The callbacks
 * loadSuccessBackData and loadFail check that type, dismiss the progress dialog, and either pass
 * the parsed AccreditCodeBean to the view or show the error message.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.AccreditCodeBean;
import com.pelvevik.modulework.mvp.view.IAccreditCodeMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 授权码界面
 * </pre>
 */
public class AccreditCodePresenter extends BasePresenter<IAccreditCodeMvpView> implements OnDataCallbackListener {

    public static final int TYPE_GET_ERCODE = 1;//获取二维码
    /**
     * Holds the latest request. Each new call unsubscribes the previous one first, so an older
     * response is dropped.
     */
    private Subscription mSubscription;

    @Inject
    public AccreditCodePresenter(IAccreditCodeMvpView rootView) {
        super(rootView);
    }

    /**
     * Filled by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    WorkApi workApi;

    /**
     * 获取二维码链接
     */
    public void getErcode() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/show/room_order_info");
        mSubscription = workApi.getAccreditCode(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ERCODE, this, null));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String message, int type, Object data) {
        // Skips all UI work when there is no view.
        if (mRootView != null) {
            if (type == TYPE_GET_ERCODE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(message);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_GET_ERCODE) {
                mRootView.dismissProgressDialog();
                getErcodeSuccess(response);
            }
        }
    }

    private void getErcodeSuccess(BaseResponse<AccreditCodeBean> response) {
        AccreditCodeBean bean = response.getBean(AccreditCodeBean.class);
        mRootView.getErcodeSucc(bean);
    }
}

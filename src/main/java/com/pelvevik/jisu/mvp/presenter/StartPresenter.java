/*
 * Runs the startup step that downloads the app's API link table and reports to the view whether it
 * succeeded. On success, getApiSucc stores the links in ApiLinksDB, dismisses the progress dialog
 * and reports success. It then gives FoundationManager four endpoint URLs looked up by rel key.
 * getAd reads its own URL from ApiLinksDB, the store getApiSucc fills. Its reply reaches the
 * callbacks, but neither callback acts on TYPE_GET_AD.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.view.IStartMvpView;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.PortalsBean;
import com.pelvevik.modulebase.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 程序的入口；
 */

public class StartPresenter extends BasePresenter<IStartMvpView> implements OnDataCallbackListener {

    /**
     * Separate subscriptions let getAd and getPortals run side by side without cancelling each
     * other.
     */
    private Subscription mSubscription;
    private Subscription mAdSubscription;

    @Inject
    AppApi appApi;

    /**
     * Tags returned as requestType. Only TYPE_PORTALS is handled in either callback.
     */
    private static final int TYPE_PORTALS = 1;//获取接口列表
    private static final int TYPE_GET_AD = 2;//dosser/list/banner 获取广告图信息


    @Inject
    public StartPresenter(IStartMvpView mRootView) {
        super(mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * app接口管理 ；
     */
    public void getPortals() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // Unlike the other requests, no rel lookup comes before this call.
        mSubscription = appApi.getPortals()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_PORTALS, this, null));
    }

    /**
     * 获取轮播广告
     */
    public void getAd() {
        if (mAdSubscription != null) {
            mAdSubscription.unsubscribe();
        }
        // Looked up in ApiLinksDB, which getApiSucc fills from the portals reply.
        String externalUrl = ApiLinksDB.queryUrlByRel("dosser/list/banner");
        mAdSubscription = appApi.getAdInfo(externalUrl, "201905070002")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AD, this, null));
    }

    //=============================接口反馈=====================================/
    @Override
    public void loadFail(String err, int requestType, Object obj) {
        // Only a portals failure is reported, with the error text passed to getAppApiState(false,
        // err). An ad failure produces no change in the view.
        if (mRootView == null) {
            return;
        }
        switch (requestType){
            case TYPE_PORTALS:
                mRootView.getAppApiState(false,err);
                break;
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int requestType, Object obj) {
        if (mRootView == null) {
            return;
        }
        switch (requestType) {
            case TYPE_PORTALS:
                getApiSucc(response);
                break;
        }
    }

    /**
     * 获取到 指定 key 的接口列表
     */
    private void getApiSucc(BaseResponse<PortalsBean> response) {

        // A null body skips storage and reports failure to the view.
        if (!response.isNull()) {
            // The links are saved before the view is told of success, so any lookup made in
            // response to getAppApiState(true) finds them.
            PortalsBean apiBean = response.getBean(PortalsBean.class);
            //保存请求下来的列表
            ApiLinksDB.uploadHrefLinksList(apiBean.getLinks());

            //通知界面接口获取成功
            mRootView.dismissProgressDialog();
            mRootView.getAppApiState(true,"");

            // Each setter returns the manager, so the calls chain. Three URLs come from the
            // ApiLinksDB just filled and the manual-check URL from HrefLinksDB.
            FoundationManager.getInstance().url_sms(ApiLinksDB.queryUrlByRel("dosser/create/sms"))
                    .url_auth_identification(ApiLinksDB.queryUrlByRel("dosser/create/identification"))
                    .url_auth_identification_result(ApiLinksDB.queryUrlByRel("dosser/show/identification/result"))
                    .url_auth_manual_check(HrefLinksDB.queryUrlByRel("dosser/create/identification_audit"));
        } else {
            // Unlike loadFail, this failure reports an empty message, and it also dismisses the
            // progress dialog.
            mRootView.dismissProgressDialog();
            mRootView.getAppApiState(false, "");
        }

    }

}

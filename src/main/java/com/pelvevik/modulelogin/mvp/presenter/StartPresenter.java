/*
 * Fetches the portals document through LoginApi and stores its links in the ApiLinks table, where
 * RegPresenter and SetPsdPresenter later look up endpoint URLs by rel name. The view gets
 * getAppApiState(true) after the links are saved, or getAppApiState(false) on failure; an empty
 * success body reports neither.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.PortalsBean;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.view.IStartMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartPresenter extends BasePresenter<IStartMvpView> implements OnDataCallbackListener {

    @Inject
    public StartPresenter(IStartMvpView view) {
        super(view);
    }

    @Inject
    LoginApi appApi;

    private Subscription mSubscription;
    private static final int TYPE_PORTALS = 1;

    public void getPortals() {
        // Calling getPortals again drops the earlier request, so only the latest reply is
        // delivered.
        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
        mSubscription = appApi.getPortals()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_PORTALS,this,null));
    }

    @Override
    public void loadFail(String msg, int type, Object ext) {
        // Reports false for every failure whatever its type; TYPE_PORTALS is the only request this
        // presenter sends.
        mRootView.getAppApiState(false);
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object ext) {
        if (type == TYPE_PORTALS){
            getApiSucc(t);
        }
    }

    private void getApiSucc(BaseResponse<PortalsBean> t) {
        // An empty body returns before the view is called, so no state is reported at all.
        if (t.isNull()){
            return;
        }
        PortalsBean bean = t.getBean(PortalsBean.class);
        //Api存入ApiLinks表
        ApiLinksDB.uploadHrefLinksList(bean.getLinks());
        mRootView.dismissProgressDialog();
        // Reported only after the links are written, so the view can use ApiLinksDB lookups as
        // soon as it receives true.
        mRootView.getAppApiState(true);
    }
}

/*
 * Fetches the list of nearby residential areas for the user's position and passes it to the view.
 * readData reads the position from the view, cancels any earlier request and asks for everything
 * in a single page. The failure callback always notifies the view first. For one exact server
 * message it then hands over an empty list rather than a failure state. The success callback
 * parses the list, or toasts an error when the response is missing or cannot be parsed.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseXqPresenter extends BasePresenter<IChooseXqMvpView>
        implements OnDataCallbackListener {


    @Inject
    MyApi myApi;

    private Subscription mSubscription;
    /**
     * Type code for the area list request, the only one the success callback acts on.
     */
    public static final int TYPE_GET_XQ_LIST = 0x001;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public ChooseXqPresenter(IChooseXqMvpView rootView) {
        super(rootView);
    }

    public void readData() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        PositionBean mPositionBean = mRootView.getPositionBean();
        // Page 1 with size 9999 asks for all results in one request; the coordinates are the GCJ
        // longitude and latitude from the view's position.
        mSubscription = myApi.selectXqByLbsList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_jurisdictions"), 1, 9999, "", mPositionBean.getGcjLon(), mPositionBean.getGcjLat())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_XQ_LIST, this, null));
    }


    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // Called for every failure, before either branch below runs.
        mRootView.loadDataFail();
        if (msg.equals("请重新定位")) {
            // When the message equals this exact text, the view receives an empty list and no
            // load-fail state is shown.
            mRootView.loadDataSucc(new ArrayList<XqListBean>());
        } else {
            if (mRootView != null) {
                mRootView.showLoadFail(msg);
            }
        }


    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        if (type == TYPE_GET_XQ_LIST) {
            getCityCodeSucc(response);
        }
    }

    private void getCityCodeSucc(BaseResponse response) {
        // A missing response leaves the view's list untouched and only shows a toast.
        if (response.isNull()) {
            mRootView.showToast("获取小区失败");
        } else {
            try {
                List<XqListBean> myXqListBeans = response.getList(XqListBean.class);
                mRootView.loadDataSucc(myXqListBeans);
            } catch (Exception e) {
                mRootView.showToast("获取小区失败");
            }
        }
    }
}

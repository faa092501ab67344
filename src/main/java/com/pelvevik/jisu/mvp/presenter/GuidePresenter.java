/*
 * Loads the startup advertisement and tells the guide view either to show the items valid right
 * now or to fall back to its default guide. getAd subscribes a BaseObserver that carries
 * TYPE_GET_AD and uses this presenter as its listener. loadSuccessBackData and loadFail switch on
 * that tag and route to getAdSucc or showDefultGuide. Any response that is not null is also saved
 * as JSON through AdvertSpUtil under the guide key.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.jisu.mvp.view.IGuideMvpView;
import com.pelvevik.jisu.spUtil.AdvertSpUtil;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc:开机广告页Presenter
 */

public class GuidePresenter extends BasePresenter<IGuideMvpView> implements OnDataCallbackListener {
    private static final int TYPE_GET_AD = 2;//广告
    @Inject
    AppApi appApi;

    /**
     * Kept so that a repeated getAd call cancels the earlier request first.
     */
    private Subscription mAdSubscription;

    @Inject
    public GuidePresenter(IGuideMvpView mRootView) {
        super(mRootView);
    }

    /**
     * 开机广告
     */
    public void getAd() {
        if (mAdSubscription != null) {
            mAdSubscription.unsubscribe();
        }
        final String url = ApiLinksDB.queryUrlByRel("dosser/list/banner");
        // Requests run on the io scheduler and results arrive on the Android main thread, so the
        // callbacks can touch the view directly.
        mAdSubscription = appApi
                .getAdInfo(url,"201905080003")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AD, this, null));

    }

    @Override
    public void loadFail(String errMsg, int type, Object obj) {
        if (mRootView != null) {
            switch (type) {
                case TYPE_GET_AD:
                    mRootView.showDefultGuide();
                    break;
            }

        }
    }



    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object obj) {
        if (mRootView != null) {
            switch (type) {
                case TYPE_GET_AD:
                    getAdSucc(data);
                    break;
            }
        }
    }


    private void getAdSucc(BaseResponse<AdvertBean> response) {
        // When isNull reports true, nothing is shown and nothing is cached.
        if (!response.isNull()) {
            AdvertBean advertBean = response.getBean(AdvertBean.class);
            if (JListKit.isEmpty(advertBean.getContentList())) {
                mRootView.showDefultGuide();
            } else {
                List<AdvertBean.ContentListBean.ItemListBean> showList = getNowItem(advertBean.getContentList());
                if (showList != null) {
                        mRootView.showGuides(showList);
                } else {
                    mRootView.showDefultGuide();
                }

            }
            // The reply is cached even after falling back to the default guide, so the stored JSON
            // mirrors the last reply.
            String json=JSON.toJSONString(advertBean);
            AdvertSpUtil.setAdStr(mRootView.getContext(),"WEISU_GUIDE_AD",json);
        }

    }
    /**
     * Returns the items of the first entry whose start-to-end window holds the current time and
     * whose item list is non-empty. An in-window entry without items is skipped, and null means no
     * entry matched.
     */
    public List<AdvertBean.ContentListBean.ItemListBean> getNowItem(List<AdvertBean.ContentListBean> contentListBeans) {
        for (AdvertBean.ContentListBean bean : contentListBeans) {
            if (DateUtils.amongTime(bean.getStartTime(), bean.getEndTime(), DateUtils.getNowTime())) {
                if (!JListKit.isEmpty(bean.getItemList())) {
                    return bean.getItemList();
                }
            }
        }
        return null;
    }


    @Override
    public boolean useEventBus() {
        return false;
    }


}

/*
 * Drives the default home page: it checks the server for a newer app release and loads the home
 * banner ads. appRelease and getAd each start an RxJava request whose BaseObserver carries a type
 * tag. loadSuccessBackData routes by tag to getVersionSucc or getAdSucc. loadFail reacts only to
 * ad failures, by showing the default ad. A higher versionCode on the server opens a release
 * dialog whose positive button downloads the app, and onDetach cancels both pending requests.
 */
package com.pelvevik.jisu.mvp.presenter;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.modulelogin.mvp.model.bean.CheckVersionBean;
import com.pelvevik.jisu.mvp.view.IHomePageMvpView;
import com.pelvevik.jisu.spUtil.AdvertSpUtil;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.okhttp.basehttp.DownloadFile;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc:默认首页的presenter
 */

public class HomePagePresenter extends BasePresenter<IHomePageMvpView> implements OnDataCallbackListener {
    private static final int TYPE_GET_AD = 2;//广告
    /**
     * These tags are given to BaseObserver and switched on in the callbacks. A failed version
     * check matches no case in loadFail, so nothing happens for it.
     */
    private static final int TYPE_GET_APP_REKEASE = 1;//版本检测
    @Inject
    AppApi appApi;
    /**
     * mSubscription tracks the release check and mAdSubscription tracks the banner load. Each is
     * cancelled before a new request of its kind starts and again in onDetach.
     */
    private Subscription mSubscription;

    private Subscription mAdSubscription;


    /**
     * Holds the last parsed release info, read by needUpdate and by the dialog's click listener
     * for the download URL.
     */
    CheckVersionBean versionBean;

    @Inject
    public HomePagePresenter(IHomePageMvpView mRootView) {
        super(mRootView);
    }


    public void appRelease() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The release URL comes from HrefLinksDB, while the banner URL comes from ApiLinksDB, so
        // the two requests use different link lookups.
        final String url = HrefLinksDB.queryUrlByRel("dosser/index/release");

        mSubscription = appApi
                .app_releases(url,versionName(), versionNumber())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_APP_REKEASE, this, null));

    }

    /**
     * Reads versionName for this package from PackageManager. If the lookup throws
     * NameNotFoundException, the string "0" is sent instead.
     */
    private String versionName() {
        try {
            PackageInfo packageInfo = mRootView.getContext()
                    .getPackageManager()
                    .getPackageInfo(mRootView.getContext().getPackageName(), 0);

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Uses the same lookup for versionCode, falling back to 1 on NameNotFoundException.
     */
    private int versionNumber() {
        try {
            PackageInfo packageInfo = mRootView.getContext().getPackageManager()
                    .getPackageInfo(mRootView.getContext().getPackageName(), 0);

            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }



    /**
     * 首页广告
     */
    public void getAd() {
        if (mAdSubscription != null) {
            mAdSubscription.unsubscribe();
        }
        final String url = ApiLinksDB.queryUrlByRel("dosser/list/banner");
        mAdSubscription = appApi
                .getAdInfo(url,"201905070001")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AD, this, null));

    }

    @Override
    public void loadFail(String errMsg, int type, Object obj) {
        if (mRootView != null) {
            switch (type) {
                case TYPE_GET_AD:
                    mRootView.showDefultAd();
                    break;
            }

        }
    }



    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object obj) {
        if (mRootView != null) {
            switch (type) {
                case TYPE_GET_APP_REKEASE:
                    getVersionSucc(data);
                    break;
                case TYPE_GET_AD:
                    getAdSucc(data);
                    break;
            }
        }

    }


    private void getAdSucc(BaseResponse<AdvertBean> response) {
        // Works the same as the guide flow, except for the view methods and the cache key
        // WEISU_HOME_BANNER_AD. A response for which isNull is true caches nothing.
        if (!response.isNull()) {
            AdvertBean advertBean = response.getBean(AdvertBean.class);
            if (JListKit.isEmpty(advertBean.getContentList())) {
                mRootView.showDefultAd();
            } else {
                List<AdvertBean.ContentListBean.ItemListBean> showList = getNowItem(advertBean.getContentList());
                if (showList != null) {
                        mRootView.showAds(showList);
                } else {
                    mRootView.showDefultAd();
                }

            }
            String json=JSON.toJSONString(advertBean);
            AdvertSpUtil.setAdStr(mRootView.getContext(),"WEISU_HOME_BANNER_AD",json);
        }

    }
    /**
     * The first content entry whose time window contains now and whose item list is non-empty
     * wins. A null result makes the caller show the default ad.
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


    private void getVersionSucc(BaseResponse<CheckVersionBean> response) {
        // Both isSuccess and a non-null body are required; otherwise the check ends without a
        // dialog.
        if (response.isSuccess() && !response.isNull()) {
            versionBean = response.getBean(CheckVersionBean.class);
            if (versionBean != null) {
                if (needUpdate()) {
                    // The title and body come from the server's change log. Only BUTTON_POSITIVE
                    // starts DownloadFile with appUrl, so other buttons trigger nothing here.
                    ComUtils.showReleaseDialog(mRootView.getContext(),versionBean.getChangeLogTitle(), versionBean.getChangeBody(), "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DownloadFile.setDownLoad(versionBean.getAppUrl(),mRootView.getContext());
                            }
                        }
                    }).show();
                }
            }
        }
    }


    /**
     * Compares the installed versionCode with the server's versionNumber. For example, installed
     * 12 against server 13 returns true, and 13 against 13 returns false. A missing bean or a
     * failed package lookup also returns false, so no dialog appears.
     */
    private boolean needUpdate() {
        if (versionBean == null) {
            return false;
        }
        try {
            PackageInfo packageInfo = mRootView.getContext().getPackageManager()
                    .getPackageInfo(mRootView.getContext().getPackageName(), 0);
            if (packageInfo.versionCode < versionBean.getVersionNumber()) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onDetach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mAdSubscription != null) {
            mAdSubscription.unsubscribe();
        }
        // Subscriptions are cancelled before super.onDetach, so no result is delivered to a view
        // that is being detached.
        super.onDetach();
    }


    @Override
    public boolean useEventBus() {
        //控制当前界面是否需要使用EventBus
        return false;
    }


}

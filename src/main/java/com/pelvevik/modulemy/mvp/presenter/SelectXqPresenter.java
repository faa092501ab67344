/*
 * Presenter for the community search screen. It reads the search text, location mode, position and
 * city code from the view, then pages through matching results twenty at a time over the injected
 * API. It also resolves a located city name to a city record. readData and getCodeByCityName share
 * one subscription field, so starting either request cancels whichever one is still pending. Every
 * reply comes back through loadSuccessBackData or loadFail with the post type given to
 * BaseObserver, and that type decides whether the results replace the list, extend it or only
 * raise a toast. pageNum carries the next page from one call to the next.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectXqPresenter  extends BasePresenter<ISelectXqMvpView> implements OnDataCallbackListener {

    /**
     * Post types handed to BaseObserver and returned in the callbacks. The first three mark list
     * requests and the fourth marks the city lookup; READLIST and REFRESH restart at page 1, while
     * LOADMORE continues.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int TYPE_GET_CITY_CODE = 4;

    private Subscription mSubscription;

    /**
     * Next page to request, counted from 1. It is reset to 1 for first loads and refreshes, and it
     * advances only after a full page of 20 rows arrives.
     */
    private int pageNum = 1;

    @Inject
    MyApi myApi;

    @Inject
    public SelectXqPresenter(ISelectXqMvpView rootView) {
        super(rootView);
    }

    /**
     * The list is cleared before the first-page request, so old rows do not stay above the new
     * ones.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }

    public void readData(int postType) {
        // With no search text nothing is sent, and any loading indicator is hidden.
        if (TextUtils.isEmpty(mRootView.getSearchStr())) {
            mRootView.hideLoading();
            mRootView.showToast("请输入小区搜索");
            return;
        }

        // A load-more request keeps the current pageNum, which getListSuccess advanced after the
        // last full page.
        if (postType == POST_TYPE_READLIST_REFRESH || postType == POST_TYPE_READLIST) {
            pageNum = 1;
        }
        // Cancelling the earlier request stops a late reply from landing after this one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        //定位模式下按位置查询，否则按城市代码查询
        if (mRootView.isLocation()) {
            PositionBean positionBean = mRootView.getPositionBean();
            // Without a position no request is sent; a toast is shown and the loading state is cleared.
            if (positionBean == null) {
                mRootView.hideLoading();
                mRootView.setRefreshFalse();
                mRootView.showToast("定位为空");
                return;
            }
            // The page size of 20 must match the size check in getListSuccess, which decides
            // whether another page exists.
            mSubscription = myApi.selectXqByLbsList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_jurisdictions"),pageNum,20 ,
                    mRootView.getSearchStr(),positionBean.getGcjLon(), positionBean.getGcjLat())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        } else {
            // Unlike the location branch, this path reports the missing code through showLoadFail
            // instead of a toast.
            if (TextUtils.isEmpty(mRootView.getCityCode())) {
                mRootView.showLoadFail("城市code为空");
                return;
            }
            mSubscription = myApi.selectXqByCityList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_jurisdictions"),pageNum,20 ,
                    mRootView.getSearchStr(), mRootView.getCityCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        }
    }

    public void getCodeByCityName() {
        if (TextUtils.isEmpty(mRootView.getLocationCity())){
            mRootView.showToast("定位失败");
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The base URL comes from the jisu.division system property when it is set, otherwise from
        // a fixed default. The located city name is sent as the query.
        mSubscription = myApi.getAllCities(System.getProperty("jisu.division", "https://service.example/picasso-wan/") + "governance-api/v1/division/city_names.json", mRootView.getLocationCity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CITY_CODE, this, null));
    }

    @Override
    public void loadFail(String reason, int postType, Object o) {
        // The view may be gone by the time a reply arrives, so nothing is touched then.
        if (mRootView == null) {
            return;
        }
        // A failed city lookup only shows a toast; list failures also switch the view to its
        // failure state.
        if (postType == TYPE_GET_CITY_CODE){
            mRootView.showToast(reason);
            return;
        }
        mRootView.showToast(reason);
        mRootView.showLoadFail(reason,"");
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object o) {
        if (mRootView == null) {
            return;
        }
        // Any list reply ends the pull-to-refresh state before the results are applied.
        if (postType == POST_TYPE_READLIST
                || postType == POST_TYPE_READLIST_LOADMORE
                || postType == POST_TYPE_READLIST_REFRESH) {
            mRootView.setRefreshFalse();
            getListSuccess(response, postType);
        } else if (postType == TYPE_GET_CITY_CODE ) {
            getCityCodeSucc(response);
        }

    }

    private void getCityCodeSucc(BaseResponse response) {
        // An empty response, an empty list and a parse exception all end in the same toast.
        // Otherwise only the first city found is passed on.
        if (response.isNull()) {
            mRootView.showToast("获取城市代码失败");
            return;
        }
        try {
            List<CityBean> results = response.getList(CityBean.class);
            if (JListKit.isEmpty(results)) {
                mRootView.showToast("获取城市代码失败");
                return;
            }
            mRootView.getCityCodeSucc(results.get(0));
        }catch(Exception e) {
            mRootView.showToast("获取城市代码失败");
        }
    }

    private void getListSuccess(BaseResponse response, int postType) {
        List<XqListBean> results = response.getList(XqListBean.class);

        // A refresh clears the list only once new data arrives, so the old rows stay visible while
        // it loads.
        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        // No rows ends paging. The empty message appears only for first loads and refreshes, so an
        // empty later page leaves the earlier rows in place.
        if (JListKit.isEmpty(results)) {
            mRootView.setRecyclerViewLoadmore(false);
            if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData("暂无结果，换个词试试吧");
            }
            return;
        }
        mRootView.showLoadSuccess();
        // Example: with pageNum 1, a page of 20 rows moves pageNum to 2 and allows load-more; 13
        // rows turn off load-more and leave pageNum at 1.
        if (results.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }

        mRootView.loadDataSucc(results);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Loads a paged list of authorization change records and drives the view's progress, empty,
 * refresh and load-more states. Three public entry points set the page counter and then call one
 * private request method, which tags the request with a type code. The success and failure
 * callbacks branch on that code to choose the view updates. The page and perPage fields are shared
 * between requests and callbacks: load-more advances page before its request, and the callbacks
 * step it back when that request fails or comes back empty. Starting a request unsubscribes the
 * previous one, so at most one is live.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;
import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeAuthRecordPresenter extends BasePresenter<IChangeAuthRecordMvpView>
        implements OnDataCallbackListener {


    @Inject
    MyApi myApi;

    /**
     * Type codes for the initial load, a pull-to-refresh and a load-more; the callbacks compare
     * against these to decide which view state to update.
     */
    public static final int TYPE_GET_RECORD_LIST = 0x001;
    //数据刷新
    public static final int TYPE_REFRESH_RECORD_LIST = 0x002;
    //数据加载更多
    public static final int TYPE_ADD_RECORD_LIST = 0x003;
    /**
     * The request currently in flight, kept so the next request can cancel it.
     */
    private Subscription mSubscription;
    //分页
    private int page = 1;
    /**
     * Page size sent with every request, and also the load-more threshold: a page shorter than
     * this is treated as the last one.
     */
    private int perPage = 20;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public ChangeAuthRecordPresenter(IChangeAuthRecordMvpView rootView) {
        super(rootView);
    }

    public void refreshAuthChangeRecordList() {
        // Refresh always restarts from the first page, whatever page load-more had reached.
        page = 1;
        getAuthChangeRecordList(TYPE_REFRESH_RECORD_LIST);
    }

    public void loadMoreAuthChangeRecordList() {
        // Incremented before the request so it fetches the next page, e.g. 1 becomes 2; the
        // callbacks undo this if that page fails or is empty.
        page++;
        getAuthChangeRecordList(TYPE_ADD_RECORD_LIST);
    }

    public void getAuthChangeRecordList() {
        getAuthChangeRecordList(TYPE_GET_RECORD_LIST);
    }

    private void getAuthChangeRecordList(int type) {
        // Cancelling the older request keeps a late response from an earlier page from reaching
        // the view after a newer request was issued.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Only the initial load shows a progress dialog; refresh and load-more show none.
        if (type == TYPE_GET_RECORD_LIST) {
            mRootView.showProgressDialog("加载中...");
        }

        // The endpoint is looked up by its rel string; the call runs on the io scheduler and
        // results are observed on the Android main thread, so the callbacks may touch the view
        // directly.
        mSubscription = myApi.getChangeAuthRecordList(HrefLinksDB.queryUrlByRel("dosser/index/change/room_change"), page, perPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }


    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        if (type == TYPE_GET_RECORD_LIST) {
            mRootView.dismissProgressDialog();
            mRootView.showNoData("加载失败");
        } else if (type == TYPE_ADD_RECORD_LIST) {
            // Stepping back means the next load-more asks for the same page again: a failed page 2
            // leaves page at 1, and the next load-more requests 2.
            page--;
        } else if (type == TYPE_REFRESH_RECORD_LIST) {
            mRootView.setRefreshFalse();
        }
        // Any non-empty failure message is toasted, whichever request type failed.
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // Responses tagged with any other type code are ignored.
        if (type == TYPE_GET_RECORD_LIST || type == TYPE_ADD_RECORD_LIST || type == TYPE_REFRESH_RECORD_LIST) {
            getChangeAuthRecordListSucc(type, response);
        }
    }

    private void getChangeAuthRecordListSucc(int type, BaseResponse response) {
        List<ChangeAuthRecordBean> authRecordBeans = response.getList(ChangeAuthRecordBean.class);
        if (!JListKit.isEmpty(authRecordBeans)) {
            if (type == TYPE_GET_RECORD_LIST) {
                mRootView.dismissProgressDialog();
                mRootView.showLoadSuccess();
                // The initial load clears the list before the rows are passed on; load-more skips
                // clearing, so its rows are added to what is shown.
                mRootView.clearRecyclerView();
            } else if (type == TYPE_REFRESH_RECORD_LIST) {
                mRootView.clearRecyclerView();
                mRootView.setRefreshFalse();
            }

            // With perPage 20, a full page of 20 keeps load-more enabled, while a page of 13
            // disables it as the last page.
            if (authRecordBeans.size() < perPage) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                mRootView.setRecyclerViewLoadmore(true);
            }
            mRootView.getChangeAuthRecordListSucc(authRecordBeans);
        } else {
            if (type == TYPE_GET_RECORD_LIST) {
                mRootView.dismissProgressDialog();
                mRootView.showNoData("暂无数据");
            } else if (type == TYPE_ADD_RECORD_LIST) {
                // An empty load-more page rolls page back, so page keeps pointing at the last page
                // that returned rows.
                page--;
            } else if (type == TYPE_REFRESH_RECORD_LIST) {
                // An empty refresh clears the list rather than leaving old rows on screen.
                mRootView.clearRecyclerView();
                mRootView.setRefreshFalse();
            }
        }
    }
}

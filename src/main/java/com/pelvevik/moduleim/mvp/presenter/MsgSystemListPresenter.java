/*
 * Drives a paged system-message list. loadDate resets to page 1, readData requests the page held
 * in pageNum through ImApi on an IO thread, and a BaseObserver tagged with the request type calls
 * back into loadSuccessBackData or loadFail on the main thread. At most one list request is live,
 * because each readData cancels the previous mSubscription. Unlike MsgListPresenter there is no
 * date-range check, and an empty first page shows the no-data state.
 */
package com.pelvevik.moduleim.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;
import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgSystemListPresenter extends BasePresenter<IMsgSystemListMvpView> implements OnDataCallbackListener {

    private Subscription mSubscription;

    @Inject
    ImApi imApi;

    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    /**
     * Next page to request, starting at 1; reset by loadDate and refresh, and advanced only after
     * a full page of 20 items.
     */
    private int pageNum = 1;

    @Inject
    public MsgSystemListPresenter(IMsgSystemListMvpView rootView) {
        super(rootView);
    }

    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        pageNum = 1;
        readData(POST_TYPE_READLIST);
    }

    public void readData(int type) {
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The page size 20 must match the threshold in getListSuccess. The message type is read
        // from the view, while the boolean and trailing empty string are always passed fixed.
        mSubscription =  imApi.getMsgSystemList(
                HrefLinksDB.queryUrlByRel("dosser/load/message"), pageNum, 20, false,
                mRootView.getMsgType(),"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String msg, int postTag, Object pars) {
        if (mRootView == null) {
            return;
        }
        // List failures stop the refresh indicator only for refresh, then show a toast and the
        // failure state.
        if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_LOADMORE || postTag == POST_TYPE_READLIST_REFRESH) {
            if (postTag == POST_TYPE_READLIST_REFRESH) {
                mRootView.setRefreshFalse();
            }
            mRootView.showToast(msg);
            mRootView.showLoadFail(msg);
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int postTag, Object pars) {
        if (mRootView == null) {
            return;
        }
        if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_LOADMORE || postTag == POST_TYPE_READLIST_REFRESH) {
            getListSuccess(t, postTag);
        }
    }

    //消息列表
    private void getListSuccess(BaseResponse t, int postTag) {
        List<MsgSystemBean> list = t.getList(MsgSystemBean.class);
        // Refresh stops the indicator and clears the old items only once data arrives; load-more
        // and first load leave the indicator alone.
        if (postTag == POST_TYPE_READLIST_REFRESH) {
            mRootView.setRefreshFalse();
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        // An empty page turns load-more off, and for first load or refresh it shows the no-data
        // state.
        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
            if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData();
            }
            return;
        }
        mRootView.showLoadSuccess();
        // For example, 20 items on page 1 move pageNum to 2 and enable load-more, while fewer than
        // 20 leave pageNum unchanged and disable it.
        if (list.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(list);
    }
}

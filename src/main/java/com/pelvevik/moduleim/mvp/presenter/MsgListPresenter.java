/*
 * Drives a paged message list, a message detail view and two summary lists (xctb and hyxx),
 * fetching each through ImApi on an IO thread and receiving results on the main thread. Every
 * request hands this presenter to a BaseObserver with an integer tag, and that tag routes the
 * callback in loadSuccessBackData or loadFail to the matching handler. List and detail requests
 * share mSubscription, so starting either cancels the other in flight, while xctb and hyxx each
 * keep their own subscription. readData and getListSuccess share pageNum: reads request it, and
 * full pages advance it.
 */
package com.pelvevik.moduleim.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleim.api.ImApi;
import com.pelvevik.moduleim.mvp.model.MsgDeatailBean;
import com.pelvevik.moduleim.mvp.model.MsgListBean;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;
import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgListPresenter extends BasePresenter<IMsgListMvpView> implements OnDataCallbackListener {

    /**
     * Shared by list and detail requests; each new list or detail call unsubscribes the previous
     * one, so a late response from it is not delivered.
     */
    private Subscription mSubscription;

    @Inject
    ImApi imApi;

    /**
     * Tags passed to BaseObserver and returned as postTag in the callbacks; they must stay
     * distinct because the callbacks dispatch by comparing against them.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int TYPE_MSG_DETAIL = 4;
    public static final int TYPE_XCTB = 5;
    public static final int TYPE_HYXX = 6;
    /**
     * Next page to request, starting at 1; reset on first load and refresh, and advanced only
     * after a page returns a full 20 items.
     */
    private int pageNum = 1;
    private Subscription mxctb;
    private Subscription mhyxx;

    @Inject
    public MsgListPresenter(IMsgListMvpView rootView) {
        super(rootView);
    }

    /**
     * Validates the date range before touching the view, then clears the list and resets pageNum
     * so page 1 is requested. Because validation happens here, readData skips it for
     * POST_TYPE_READLIST.
     */
    public void loadDate() {
        String errorMsg = check();
        if (!TextUtils.isEmpty(errorMsg)) {
            mRootView.showToast(errorMsg);
            return;
        }
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        pageNum = 1;
        readData(POST_TYPE_READLIST);
    }

    public void readData(int type) {
        // First loads were already validated in loadDate, so only load-more, refresh and any other
        // tag check the range here.
        if (type != POST_TYPE_READLIST) {
            String errorMsg = check();
            if (!TextUtils.isEmpty(errorMsg)) {
                mRootView.showToast(errorMsg);
                return;
            }
        }

        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The page size 20 must match the threshold in getListSuccess that decides whether more
        // pages exist. The message type and time range are read from the view at call time.
        mSubscription = imApi.getMsgList(HrefLinksDB.queryUrlByRel("dosser/page/message")
                , pageNum, 20, mRootView.getMsgType(), mRootView.getStartTime(), mRootView.getEndTime())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));

    }

    public void getMsgDetail(String mid) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // The detail URL is looked up by rel, and its {id} placeholder is replaced with mid.
        String url = HrefLinksDB.queryUrlByRel("dosser/show/message").replace("{id}", mid);
        mSubscription = imApi.getMsgDetail(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MSG_DETAIL, this, null));
    }

    /**
     * Always requests the first page of 20 with type 2; the TYPE_XCTB tag routes the result to
     * getXctbSucc.
     */
    public void getxctb() {
       if(null != mxctb)
           mxctb.unsubscribe();
        mxctb =  imApi.getMsgSystemList(
                HrefLinksDB.queryUrlByRel("dosser/load/message"), 1, 20, false,
                2,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_XCTB, this, null));
    }

    /**
     * Same request as getxctb but with type 0; the TYPE_HYXX tag routes the result to getHyxxSucc.
     */
    public void getHyxx() {
        if(null != mhyxx)
            mhyxx.unsubscribe();
        mhyxx = imApi.getMsgSystemList(
                HrefLinksDB.queryUrlByRel("dosser/load/message"), 1, 20, false,
                0,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_HYXX, this, null));
    }

    private String check() {
        // Returns a non-empty message when the interval between the view's start and end times is
        // above 30, otherwise an empty string; callers abort on any non-empty result. An interval
        // of exactly 30 passes.
        int dateInterval = DateUtils.getTwoDateInterval(mRootView.getStartTime(), mRootView.getEndTime());
        if (dateInterval > 30) {
            return "查询时间间隔不能大于30天";
        }
        return "";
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
        // failure state. Failures tagged TYPE_XCTB or TYPE_HYXX match no branch and change nothing
        // on screen.
        if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_LOADMORE || postTag == POST_TYPE_READLIST_REFRESH) {
            if (postTag == POST_TYPE_READLIST_REFRESH) {
                mRootView.setRefreshFalse();
            }
            mRootView.showToast(msg);
            mRootView.showLoadFail(msg);
        }

        if (postTag == TYPE_MSG_DETAIL) {
            mRootView.showToast("读取失败");
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int postTag, Object pars) {
        if (mRootView == null) {
            return;
        }
        if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_LOADMORE || postTag == POST_TYPE_READLIST_REFRESH) {
            // The refresh indicator is cleared for every list tag on success, not only for
            // refresh.
            mRootView.setRefreshFalse();
            getListSuccess(t, postTag);
        }
        if (postTag == TYPE_MSG_DETAIL) {
            //消息详情
            getDetailSucc(t);
        }
        if (postTag == TYPE_XCTB || postTag == TYPE_HYXX){
            getMsgSuccess(t, postTag);
        }
    }

    private void getMsgSuccess(BaseResponse t, int postTag) {
        // A response that is flagged null, is unsuccessful, or whose bean parses to null is
        // ignored without notifying the view.
        if (t.isNull() || !t.isSuccess()) {
            return;
        }
        MsgSystemBean bean = (MsgSystemBean) t.getBean(MsgSystemBean.class);
        if (bean == null) {
            return;
        }
        if(postTag == TYPE_XCTB){
            mRootView.getXctbSucc(bean);
        }else if(postTag == TYPE_HYXX){
            mRootView.getHyxxSucc(bean);
        }
    }

    //消息详情
    private void getDetailSucc(BaseResponse t) {
        if (t.isNull() || !t.isSuccess()) {
            return;
        }

        // The parsed bean goes straight to the view with no null check, unlike getMsgSuccess.
        MsgDeatailBean msgDeatailBean = (MsgDeatailBean) t.getBean(MsgDeatailBean.class);
        mRootView.getDetailSucc(msgDeatailBean);
    }

    //消息列表
    private void getListSuccess(BaseResponse t, int postTag) {
        List<MsgListBean> list = t.getList(MsgListBean.class);
        // On refresh the list is cleared only now, once the new page has arrived, so the old items
        // stay visible while the request runs.
        if (postTag == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }

        // An empty page turns load-more off; first load and refresh still show the success state,
        // while an empty load-more just stops.
        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
            if (postTag == POST_TYPE_READLIST || postTag == POST_TYPE_READLIST_REFRESH) {
                mRootView.showLoadSuccess();
            }
            return;
        }
        mRootView.showLoadSuccess();
        // A full page means more may exist. For example, pageNum 1 with 20 items becomes 2 and
        // load-more is enabled, while 19 items leaves pageNum at 1 and disables it.
        if (list.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(list);
    }
}

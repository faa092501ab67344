/*
 * Loads a paged list of RecordListBean rows and changes the state of single records for an
 * IRecordListMvpView. Each request resolves its URL through HrefLinksDB.queryUrlByRel, runs on the
 * io scheduler and reports on the main thread through a BaseObserver tagged with a post type.
 * loadSuccessBackData and loadFail branch on that tag. One mSubscription is shared, so starting
 * any request cancels the one in flight. pageNum and mPageSize link readData to getListSuccess,
 * which advances the page only after a full page arrives.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.RecordEditStateBean;
import com.pelvevik.modulemy.mvp.model.RecordListBean;
import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordListPresenter extends BasePresenter<IRecordListMvpView> implements OnDataCallbackListener {
    //我的备案列表
    public static final int POST_TYPE_READLIST = 1;
    //加载更多
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    //刷新
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    //修改备案状态
    public static final int TYPE_RECORD_STATE = 4;

    @Inject
    MyApi myApi;
    private Subscription mSubscription;
    /**
     * Next page to request. loadDate and refreshes set it back to 1, and getListSuccess raises it
     * only when a full page arrives.
     */
    private int pageNum = 1;
    private int mPageSize = 20;
    /**
     * Row of the record being edited, -1 until editRecordState runs; it is handed back to the view
     * with the edit result.
     */
    int editPosition = -1;

    @Inject
    public RecordListPresenter(IRecordListMvpView rootView) {
        super(rootView);
    }

    /**
     * Empties the list and rewinds to page 1 before the first load, so rows from an earlier load
     * are not kept.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        pageNum = 1;
        readData(POST_TYPE_READLIST);
    }

    /**
     * Requests page pageNum with 20 rows. A refresh rewinds to page 1 first, while load-more uses
     * the page that getListSuccess advanced. If getState() returns -1 no state value is sent;
     * otherwise that value is passed as an extra argument.
     */
    public void readData(int postType) {
        mPageSize = 20;
        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mRootView.getState()==-1){
            mSubscription = myApi.getRecordList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_rooms"),pageNum, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        }else {
            mSubscription = myApi.getRecordList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_rooms"),pageNum, 20,mRootView.getState())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        }
    }

    /**
     * 自己传页数
     * @param postType
     * @param pageSize
     */
    public void readData(int postType,int pageSize) {
        // Storing the caller's size makes getListSuccess judge the last page against it: with
        // pageSize 50, 50 rows keep load-more on and 49 turn it off.
        mPageSize = pageSize;
        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mRootView.getState()==-1){
            mSubscription = myApi.getRecordList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_rooms"),pageNum, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        }else {
            mSubscription = myApi.getRecordList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_rooms"),pageNum, pageSize,mRootView.getState())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(postType, this, null));
        }
    }

    /**
     * Fills {placeId} into the URL template and wraps stateType in a RecordEditStateBean for the
     * request. stateType also rides on the observer as its extra object, and editPosition is
     * stored first, because editSucc and editFail need both to report to the view.
     */
    public void editRecordState(int editPosition, int stateType, String placeId) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        this.editPosition = editPosition;
        RecordEditStateBean bean = new RecordEditStateBean(stateType);
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/destroy/lrs_rooms").replace("{placeId}", placeId);
        mSubscription = myApi.editRecordState(url, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_RECORD_STATE, this, Integer.valueOf(stateType)));
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * A failed list load shows a toast and the view's failure state, and a refresh also stops its
     * indicator. A failed edit closes the dialog and passes the state type to editFail. Callbacks
     * after the view is gone are dropped.
     */
    @Override
    public void loadFail(String errorMsg, int postType, Object object) {
        if (mRootView == null) {
            return;
        }
        if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_LOADMORE ||
                postType == POST_TYPE_READLIST_REFRESH) {
            if (postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.setRefreshFalse();
            }
            mRootView.showToast(errorMsg);
            mRootView.showLoadFail(errorMsg);
        } else if (postType == TYPE_RECORD_STATE) {
            mRootView.dismissProgressDialog();
            editFail((Integer) object, errorMsg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T result, int postType, Object object) {
        if (mRootView == null) {
            return;
        }
        if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_LOADMORE ||
                postType == POST_TYPE_READLIST_REFRESH) {
            mRootView.setRefreshFalse();
            getListSuccess(result, postType);
        } else if (postType == TYPE_RECORD_STATE) {
            mRootView.dismissProgressDialog();
            editSucc((Integer) object);
        }
    }

    /**
     * Only state types 4 and 7 get a toast, but every type is reported to the view as a success
     * for editPosition.
     */
    private void editSucc(int stateType) {
        if (stateType == 4) {
            mRootView.showToast("重新审核提交成功");
        } else if (stateType == 7) {
            mRootView.showToast("注销成功");
        }
        mRootView.editStateResult(editPosition, stateType, true);
    }

    /**
     * Types 4 and 7 get their own dialog title and other types get a generic one; the server
     * message is shown with it before failure is reported for editPosition.
     */
    private void editFail(int stateType, String msg) {
        String title;
        if (stateType == 4) {
            title = "重新审核提交失败";
        } else if (stateType == 7) {
            title = "注销失败";
        } else {
            title = "提交失败";
        }
        mRootView.showTipDialog(title, msg, R.mipmap.icon_fail, null);

        mRootView.editStateResult(editPosition, stateType, false);
    }

    /**
     * A refresh clears the list only once its response arrives, so old rows stay shown while it
     * loads. An empty result turns load-more off and shows the empty state for a first load or
     * refresh. After an empty load-more the rows already shown stay in place.
     */
    private void getListSuccess(BaseResponse result, int postType) {
        List<RecordListBean> list = result.getList(RecordListBean.class);

        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
            if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData();
            }
            return;
        }
        mRootView.showLoadSuccess();
        // Fewer rows than the requested page size marks the last page. For example, with pages of
        // 20, 20 rows on page 1 move pageNum to 2 and keep load-more on; 13 rows leave it at 1 and
        // turn load-more off.
        if (list.size() < mPageSize) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(list);
    }
}

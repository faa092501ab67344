/*
 * Loads a paged list of door-access records for the room and date range the view supplies, 20 per
 * page, and drives the list's loading, empty, failure and load-more states. loadDate resets to
 * page 1 and starts the first load. readData requests the current pageNum, reading the room id and
 * dates from the view at call time. Results return through loadSuccessBackData or loadFail with
 * the post type as tag. getListSuccess advances pageNum only when a full page arrives, so the next
 * LOADMORE asks for the following page.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenDoorInfoPresenter extends BasePresenter<IOpenDoorInfoMvpView> implements OnDataCallbackListener {

    /**
     * REFRESH resets the page and clears the list. READLIST and REFRESH show the no-data state on
     * an empty reply, while LOADMORE leaves the shown rows alone.
     */
    public static final int POST_TYPE_READLIST = 1;//加载列表(页面初次加载)
    public static final int POST_TYPE_READLIST_LOADMORE = 2;//加载获取到新的数据
    public static final int POST_TYPE_READLIST_REFRESH = 3;//加载列表刷新


    private Subscription mSubscription;
    @Inject
    AppApi appApi;

    /**
     * The next 1-based page to request. Example: a first load returning 20 rows moves it to 2. A
     * LOADMORE then returning 7 rows leaves it at 2 and switches load-more off.
     */
    private int pageNum = 1;

    @Inject
    public OpenDoorInfoPresenter(IOpenDoorInfoMvpView mRootView) {
        super(mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The view is cleared before the request so rows from an earlier query are not mixed in.
     * pageNum is reset before readData because readData sends its current value.
     */
    public void loadDate(){
        //加载进度显示
        mRootView.showLoading();
        //初始化列表状态
        mRootView.clearRecyclerView();
        //加载数据
        pageNum = 1;
        readData(POST_TYPE_READLIST);
    }
    /**
     * 查询Data
     */
    public void readData(int postType) {

        // Resetting here makes the refresh request ask for page 1. getListSuccess resets it again
        // when the reply arrives.
        if (postType ==POST_TYPE_READLIST_REFRESH){
            pageNum =1;
        }
        // Unsubscribing means only the most recent request delivers a result, so for example a
        // refresh started during a load-more replaces the load-more.
        if (mSubscription != null)
            mSubscription.unsubscribe();

        String url = HrefLinksDB.queryUrlByRel("dosser/index/door/door_access_log");

        // The last two arguments are page number and page size. The 20 here must match the
        // full-page test in getListSuccess.
        mSubscription = appApi.getOpenDoorInfoList(url, mRootView.getRoomId(),mRootView.getBegin(),mRootView.getend(),pageNum,20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));

    }



    //=============================接口反馈=====================================/
    @Override
    public void loadFail(String err, int requestType, Object obj) {
        // A detached view drops the failure. pageNum is left unchanged, so retrying LOADMORE asks
        // for the same page again. Only a refresh stops the refresh indicator here, while a
        // success stops it for every type.
        if (mRootView == null) {
            return;
        }
        switch (requestType) {
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
            case POST_TYPE_READLIST_REFRESH:
                if (requestType == POST_TYPE_READLIST_REFRESH) {
                    mRootView.setRefreshFalse();
                }
                mRootView.showToast(err);
                mRootView.showLoadFail(err);
                break;
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int requestType, Object obj) {
        if (mRootView == null) {
            return;
        }
        // The refresh indicator is stopped for all three list types before the rows are handled.
        switch (requestType) {
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
            case POST_TYPE_READLIST_REFRESH:
                mRootView.setRefreshFalse();
                getListSuccess(response, requestType);
                break;
        }
    }

    /**
     * 获取带分页的开门记录的成功方法
     *
     * @param response    统一的返回实体 类
     * @param requestType 请求类型
     */
    private void getListSuccess(BaseResponse response, int requestType) {
        List<OpenDoorInfoBean> list = response.getList(OpenDoorInfoBean.class);

        //若是 刷新, 清空页面
        if (requestType == POST_TYPE_READLIST_REFRESH) {
            pageNum =1;
            mRootView.clearRecyclerView();
        }
        // An empty reply turns load-more off for every type. For LOADMORE the rows already shown
        // stay and no empty state appears.
        if (JListKit.isEmpty(list)) {//加载不到数据
            mRootView.setRecyclerViewLoadmore( false);//设置不在加载
            switch (requestType) {
                case POST_TYPE_READLIST_REFRESH:
                case POST_TYPE_READLIST:
                    mRootView.showNoData();//无数据
                    break;
            }
        } else {
            mRootView.showLoadSuccess();//有数据
            // 如果数据不足一页（20条）, 就隐藏加载更多
            if (list.size() < 20) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                // Exactly 20 rows counts as a full page. A last page of exactly 20 therefore
                // triggers one more LOADMORE, which returns empty and switches load-more off in
                // the branch above.
                pageNum +=1;//加载更多
                mRootView.setRecyclerViewLoadmore(true);
            }

            mRootView.loadDataSucc(list);
        }
    }


}

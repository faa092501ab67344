/*
 * Loads the booking order list in pages of 20 and feeds it to the view, with first load, refresh
 * and load-more all sharing one request path. loadDate and readData start a request with the
 * current pageNum and tag it with a post type. The result returns through loadFail or
 * loadSuccessBackData, which branch on that tag. getListSuccess uses the page size to decide
 * whether another page exists and advances pageNum, so pageNum is the state carried from one
 * response to the next request.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookingOrderPresenter extends BasePresenter<IBookingOrderMvpView> implements OnDataCallbackListener {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    EquApi equApi;

    /**
     * These tags travel with each request and pick the branch in the callbacks, which ignore any
     * other value.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;

    private Subscription mSubscription;
    /**
     * A 1-based page index sent with the next request. It is advanced only after a full page of 20
     * arrives and is reset to 1 on refresh.
     */
    private int pageNum = 1;

    @Inject
    public BookingOrderPresenter(IBookingOrderMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * For the initial load, the loading state is shown and the rows are emptied before a page is
     * requested with pageNum as it stands.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }

    public void readData(int postType) {
        // The reset happens before the request so that a refresh always fetches the first page.
        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        // Cancels an in-flight page request so that only the newest request reports back.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/read_order_list/base_orders");
        // The page size 20 must match the full-page check in getListSuccess. Network work runs on
        // the io scheduler and the callbacks arrive on the main thread.
        mSubscription = equApi.getBookingOrderList(url, pageNum, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object o) {
        // The view may already be gone when a late response arrives.
        if (mRootView == null) {
            return;
        }
        // Only a refresh needs its pull indicator stopped. Unknown types return before any toast
        // is shown.
        switch (type) {
            case POST_TYPE_READLIST: {
                break;
            }
            case POST_TYPE_READLIST_LOADMORE: {
                break;
            }
            case POST_TYPE_READLIST_REFRESH: {
                mRootView.setRefreshFalse();
                break;
            }
            default:
                return;
        }
        mRootView.showToast(msg);
        mRootView.showLoadFail(msg);
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        switch (type) {
            case POST_TYPE_READLIST: {
                break;
            }
            case POST_TYPE_READLIST_LOADMORE: {
                break;
            }
            case POST_TYPE_READLIST_REFRESH: {
                break;
            }
            default:
                return;
        }
        // Stops the refresh indicator for every known type, then hands the response to
        // getListSuccess.
        mRootView.setRefreshFalse();
        getListSuccess(data, type);
    }

    private void getListSuccess(BaseResponse data, int type) {
        List<BookingOrderBean> list = data.getList(BookingOrderBean.class);
        // A refresh replaces the rows, so the old rows are cleared only once the new page has
        // arrived.
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        // An empty page turns off load-more. A first load or refresh then shows the empty state,
        // while an empty load-more keeps the rows already shown.
        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
            switch (type) {
                case POST_TYPE_READLIST: {
                    break;
                }
                case POST_TYPE_READLIST_REFRESH: {
                    break;
                }

                /**
                 * 加载更多接口数据为空
                 */
                case POST_TYPE_READLIST_LOADMORE: {
                    return;
                }

                default:
                    return;

            }
            mRootView.showNoData();
            return;
        }
        mRootView.showLoadSuccess();
        // Fewer than 20 rows marks the last page. For example, with pageNum 1, a page of 20 rows
        // sets pageNum to 2 and enables load-more. A page of 7 rows leaves pageNum at 1 and
        // disables load-more.
        if (list.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(list);
    }

}

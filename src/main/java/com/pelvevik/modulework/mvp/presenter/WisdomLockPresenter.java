/*
 * Drives a room's smart-lock screen: a paged door-open log filtered by the view's dates, the
 * lock's details, unbinding the lock, a device wifi password and room wifi authorization. Each
 * endpoint is looked up by rel key through HrefLinksDB. Every request first cancels the previous
 * one through the shared mSubscription, runs on the io scheduler and delivers on the main thread
 * to a BaseObserver. That observer calls loadSuccessBackData or loadFail with the request's type
 * constant and an optional extra object, and the callbacks choose the view update from that
 * constant. pageNum carries paging state from readData to getListSuccess.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.mvp.model.DeviceWifiPsdBean;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.LockInfoBean;
import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WisdomLockPresenter extends BasePresenter<IWisdomLockMvpView> implements OnDataCallbackListener {

    /**
     * Set by field injection after the constructor has run, so it cannot be used inside the
     * constructor.
     */
    @Inject
    WorkApi workApi;

    /**
     * One subscription shared by every request method. Starting any request unsubscribes the
     * pending one, so a lock-info call made during a list load cancels the list load, and its
     * result is no longer delivered.
     */
    private Subscription mSubscription;

    /**
     * List request types. They travel through BaseObserver and return as postType, which selects
     * the list branch in both callbacks.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int POST_TYPE_READLIST_QUERY = 4;

    /**
     * Non-list request types. The callbacks test every constant in separate if blocks, so these
     * values must stay distinct from the list types and from each other.
     */
    public static final int TYPE_AUTH = 5;
    public static final int TYPE_GET_WIFI_CODE= 6;
    public static final int TYPE_GET_LOCK_INFO = 7;
    public static final int TYPE_REFRESH_LOCK_INFO = 8;
    public static final int TYPE_UNBIND = 9;

    /**
     * Next page to request, starting at 1. It is reset to 1 by every request but load more and
     * advanced only after a full page of 20 rows arrives.
     */
    private int pageNum = 1;

    @Inject
    public WisdomLockPresenter(IWisdomLockMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Shows the full-screen loading state and empties the list before asking for page 1. Both
     * callbacks call showLoadSuccess for this type to end that state.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }

    /**
     * Like loadDate, but it uses a progress dialog, which both callbacks dismiss for the query
     * type.
     */
    public void queryDate() {
        mRootView.showProgressDialog("");
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST_QUERY);
    }

    public void readData(int postType) {
        // Every type except load more restarts from the first page. Load more requests the current pageNum.
        if (postType != POST_TYPE_READLIST_LOADMORE) {
            pageNum = 1;
        }

        // Cancels whatever request is still pending, whether it is a list request or not.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Asks for page pageNum with a page size of 20, using the view's room id and begin/end
        // values. The 20 must match the full-page check in getListSuccess.
        mSubscription = workApi.getOpenDoorInfoList(
                HrefLinksDB.queryUrlByRel("dosser/index/door/door_access_log"),
                mRootView.getRoomId(),
                mRootView.getBegin(),
                mRootView.getend(),
                pageNum, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));
    }

    /**
     * The row position is handed to BaseObserver as its extra object. It comes back as oject and
     * is cast to Integer in both callbacks to tell the view which row the password belongs to.
     */
    public void getDeviceWifiPsd(String deviceId, int position) {

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        mSubscription = workApi.getDeviceWifiPsd(
                HrefLinksDB.queryUrlByRel("dosser/show/lock_tool_password")
                , deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_WIFI_CODE, this, position));
    }

    /**
     * Posts the bean as it is. The callbacks answer with a fixed toast and do not read the
     * response body.
     */
    public void roomWifiAuth(RoomWifiAuthBean bean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        mSubscription = workApi.roomWifiAuth(
                HrefLinksDB.queryUrlByRel("dosser/create/lrs_room_wifi_auth"),
                bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_AUTH, this, null));

    }

    /**
     * Refreshes without a progress dialog, so the callbacks dismiss the dialog only for
     * TYPE_GET_LOCK_INFO.
     */
    public void refreshLockInfo() {
        getLockInfo(TYPE_REFRESH_LOCK_INFO);
    }

    public void getLockInfo() {
        mRootView.showProgressDialog("");
        getLockInfo(TYPE_GET_LOCK_INFO);
    }

    private void getLockInfo(int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = workApi.getLockInfo(
                HrefLinksDB.queryUrlByRel("dosser/show/roomLock"),
                mRootView.getRoomId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }

    public void unbindLock() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("解绑中...");
        // The looked-up URL is a template whose "{roomId}" placeholder is replaced by the view's
        // room id.
        String url = HrefLinksDB.queryUrlByRel("dosser/unbind/lock").replace("{roomId}", mRootView.getRoomId());
        mSubscription = workApi.unbindLock(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UNBIND, this, null));

    }

    /**
     * For list types, REFRESH stops the refresh indicator, READLIST ends the loading state, QUERY
     * closes the dialog and LOADMORE only shows the toast. pageNum is left unchanged, so a retried
     * load more asks for the same page.
     */
    @Override
    public void loadFail(String msg, int postType, Object oject) {
        if (mRootView != null) {
            if (postType == POST_TYPE_READLIST
                    || postType == POST_TYPE_READLIST_LOADMORE
                    || postType == POST_TYPE_READLIST_REFRESH
                    || postType == POST_TYPE_READLIST_QUERY) {
                if (postType == POST_TYPE_READLIST_REFRESH) {
                    mRootView.setRefreshFalse();
                }

                if (postType == POST_TYPE_READLIST) {
                    mRootView.showLoadSuccess();
                }

                if (postType == POST_TYPE_READLIST_QUERY) {
                    mRootView.dismissProgressDialog();
                }
                mRootView.showToast(msg);
            }

            if (postType == TYPE_AUTH) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("设置失败");
            }

            if (postType == TYPE_GET_WIFI_CODE) {
                mRootView.dismissProgressDialog();
                // Only getDeviceWifiPsd issues this type, so oject here is always the Integer row
                // position it passed.
                mRootView.getConfigWifiAutFail(msg, (Integer) oject);
            }

            if (postType == TYPE_GET_LOCK_INFO || postType == TYPE_REFRESH_LOCK_INFO) {
                if (postType == TYPE_GET_LOCK_INFO) {
                    mRootView.dismissProgressDialog();
                }
                // Both lock-info types show the empty state with a retry label and tell the view
                // the lookup failed.
                mRootView.showNoData(msg, "刷新");
                mRootView.getLockInfoFail();
            }

            if (postType == TYPE_UNBIND) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }
        }
    }

    /**
     * Mirrors loadFail by type. setRefreshFalse is called for every list type, not only REFRESH,
     * before the rows are handed on.
     */
    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object oject) {
        if (mRootView != null) {
            if (postType == POST_TYPE_READLIST
                    || postType == POST_TYPE_READLIST_LOADMORE
                    || postType == POST_TYPE_READLIST_REFRESH
                    || postType == POST_TYPE_READLIST_QUERY) {
                if (postType == POST_TYPE_READLIST) {
                    mRootView.showLoadSuccess();
                }

                if (postType == POST_TYPE_READLIST_QUERY) {
                    mRootView.dismissProgressDialog();
                }
                mRootView.setRefreshFalse();
                getListSuccess(response, postType);
            }

            if (postType == TYPE_AUTH) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("设置成功");
                mRootView.roomWifiAuthSucc();
            }

            if (postType == TYPE_GET_WIFI_CODE) {
                mRootView.dismissProgressDialog();
                getConfigWifiAutSucc(response, (Integer) oject);
            }

            if (postType == TYPE_GET_LOCK_INFO || postType == TYPE_REFRESH_LOCK_INFO) {
                if (postType == TYPE_GET_LOCK_INFO) {
                    mRootView.dismissProgressDialog();
                }
                getLockInfoSucc(response);
            }

            if (postType == TYPE_UNBIND) {
                mRootView.dismissProgressDialog();
                // Unbinding checks the response's own success flag. On success it reloads the lock
                // info through getLockInfo(), which opens a progress dialog again.
                if (response.isSuccess()) {
                    mRootView.showToast("解绑成功");
                    getLockInfo();
                } else {
                    mRootView.showToast("解绑失败");
                }
            }
        }
    }

    /**
     * Only the first lock in the response is used. An empty list is passed to the view as null.
     */
    private void getLockInfoSucc(BaseResponse response) {
        List<LockInfoBean> list = response.getList(LockInfoBean.class);
        if (JListKit.isEmpty(list)) {
            mRootView.getLockInfoSucc(null);
        } else {
            mRootView.getLockInfoSucc(list.get(0));
        }
    }

    /**
     * Paging works like this: page 1 returns 20 rows, so pageNum becomes 2 and load more is
     * enabled. The next LOADMORE returns 7 rows, so pageNum stays 2 and load more is turned off.
     */
    private void getListSuccess(BaseResponse response, int type) {
        List<OpenDoorInfoBean> list = response.getList(OpenDoorInfoBean.class);

        if (type == POST_TYPE_READLIST_REFRESH) {
            // For REFRESH, the list is cleared only now that the response has arrived, so the old
            // rows stay visible while the request runs. readData has already set pageNum to 1.
            pageNum = 1;
            mRootView.clearRecyclerView();
        }

        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            mRootView.showLoadSuccess();
            if (list.size() < 20) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        }

        // Called even when the list is empty, so the view must accept an empty or absent list.
        mRootView.loadDataSucc(list);
    }

    /**
     * 密码
     * @param response
     * @param position
     */
    private void getConfigWifiAutSucc(BaseResponse<DeviceWifiPsdBean> response, int position) {
        // Without the success flag, nothing reaches the view. The caller has already dismissed the
        // dialog.
        if (response.isSuccess()) {
            DeviceWifiPsdBean psdBean = response.getBean(DeviceWifiPsdBean.class);
            mRootView.getConfigWifiAutSucc(psdBean.getPassword(), position);
        }
    }
}

/*
 * Drives an order list screen: it validates the view's date range and state filter, pages through
 * orders 20 at a time, and runs order actions against URLs looked up by rel in HrefLinksDB. These
 * actions are state edits, stay extensions, NFC cards, SMS passwords and closing unpaid check-ins.
 * Every request is subscribed on the io scheduler and observed on the main thread through a
 * BaseObserver tagged with one of the type constants, and loadFail and loadSuccessBackData
 * dispatch on that tag. Most requests share mSubscription, so starting one cancels whichever was
 * in flight, while stay extensions use their own subscription. Closing unpaid check-ins runs on a
 * CloseNoPayOrderThread that reports back through closeHandler.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeResultBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.view.IOrderListMvpView;
import com.pelvevik.modulework.util.CheckInUtil;
import com.pelvevik.modulework.util.CloseNoPayOrderThread;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends BasePresenter<IOrderListMvpView> implements OnDataCallbackListener {
    /**
     * Callback tags passed to BaseObserver, numbered 1 to 8 in declaration order; the dispatchers
     * compare against these values, so each must stay distinct. The three list tags mean first
     * load, load more and refresh.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = POST_TYPE_READLIST + 1;
    public static final int POST_TYPE_READLIST_REFRESH = POST_TYPE_READLIST_LOADMORE + 1;
    public static final int TYPE_EDIT_ORDER_STATE = POST_TYPE_READLIST_REFRESH + 1;
    public static final int TYPE_DELAY_CHECK = TYPE_EDIT_ORDER_STATE + 1;
    public static final int TYPE_MACK_CARD_SMSCODE = TYPE_DELAY_CHECK + 1;
    // 发NFC卡密
    public static final int TYPE_MACK_CARD_NFC = TYPE_MACK_CARD_SMSCODE + 1;
    // 发短信电子密码
    public static final int TYPE_GET_SMSCODE = TYPE_MACK_CARD_NFC + 1;

    /**
     * Assigned by OrderListPresenter_MembersInjector after construction, so it is still null
     * inside the constructor and usable only once injection has finished.
     */
    @Inject
    WorkApi workApi;

    /**
     * Shared by list reads, state edits, lock authorisations, SMS sending and NFC card requests;
     * each of these unsubscribes the previous one before storing its own, so only the latest of
     * them delivers a callback.
     */
    private Subscription mSubscription;

    /**
     * Starts at 1 and is reset to 1 on a new load or refresh. getListSuccess advances it only after
     * a full page of 20 rows.
     */
    private int pageNum = 1;// 此值自动维护

    @Inject
    public OrderListPresenter(IOrderListMvpView rootView) {
        super(rootView);
    }

    /**
     * 加载最初数据
     */
    public void loadDate() {
        // 入离时间是否有效性检查
        String checkRs = check();
        // A non-empty message means validation failed; the toast replaces the load and the current
        // rows are left untouched.
        if (!TextUtils.isEmpty(checkRs)) {
            mRootView.showToast(checkRs);
            return;
        }
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        // Resetting to page 1 after clearing the rows makes the first read start over; readData
        // skips its own check for POST_TYPE_READLIST because it was already done above.
        pageNum = 1;
        readData(POST_TYPE_READLIST);
    }

    /**
     * 读取数据
     */
    public void readData(int type) {
        // The first-load tag is exempt because loadDate has already validated; load-more and
        // refresh tags are validated here.
        if (type != POST_TYPE_READLIST) {
            // 入离时间是否有效性检查
            String checkRs = check();
            if (!TextUtils.isEmpty(checkRs)) {
                mRootView.showToast(checkRs);
                return;
            }
        }
        // 重置页码
        if (type == POST_TYPE_READLIST_REFRESH) {
            // Only refresh restarts at page 1; load more reuses pageNum, which getListSuccess
            // already advanced after the last full page.
            pageNum = 1;
        }
        // 结束之前请求
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The filters are read from the view at call time. The page size of 20 matches the
        // full-page test in getListSuccess, and the observer carries the type back to the
        // callbacks with a null extra object.
        mSubscription = workApi.getOrderList(
                HrefLinksDB.queryUrlByRel("dosser/index/check_in_order"),
                pageNum,
                20,
                mRootView.getOrderState(),
                mRootView.getStartTime(),
                mRootView.getEndTime(),
                mRootView.getMatchSearch(),
                mRootView.getOrderType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }

    /**
     * 读取数据
     */
    public void readData(int type, int pageSize) {
        if (type != POST_TYPE_READLIST) {
            // 入离时间是否有效性检查
            String checkRs = check();
            if (!TextUtils.isEmpty(checkRs)) {
                mRootView.showToast(checkRs);
                return;
            }
        }

        // 重置页码
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }

        // 结束之前请求
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // Same flow as readData(int) but with a caller-chosen page size; getListSuccess still
        // compares against 20, so a page shorter than 20 turns load-more off and a page of 20 or
        // more advances pageNum.
        mSubscription = workApi.getOrderList(
                HrefLinksDB.queryUrlByRel("dosser/index/check_in_order"),
                pageNum,
                pageSize,
                mRootView.getOrderState(),
                mRootView.getStartTime(),
                mRootView.getEndTime(),
                mRootView.getMatchSearch(),
                mRootView.getOrderType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }

    /**
     * 入离时间时间是否有效性检查
     */
    private String check() {
        // Returns the first failing rule's message, or an empty string when the interval from
        // DateUtils.getTwoDateInterval is at most 30 and at least one order state is selected;
        // callers treat only a non-empty result as an error.
        if (DateUtils.getTwoDateInterval(mRootView.getStartTime(), mRootView.getEndTime()) > 30) {
            return "查询时间间隔不能大于30天";
        }
        if (JListKit.isEmpty(mRootView.getOrderState())) {
            return "筛选状态不能为空";
        }
        return "";
    }

    /**
     * 修改订单状态
     *
     * @param orderId
     * @param e       状态码
     */
    public void editOrderState(String orderId, int e) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // The update URL is a template whose {id} placeholder is replaced with the order id.
        String param = HrefLinksDB.queryUrlByRel("dosser/update/check_in_order").replace("{id}", orderId);
        // The state code e travels as the observer's extra object, so loadSuccessBackData can cast
        // it back to int for editOrderStateSucc.
        mSubscription = workApi.editOrderState(param, new OrderEditStateBean(e))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_ORDER_STATE, this, e));
    }

    /**
     * 入住延住
     */
    public void checkInDelay(CheckInDedayBean checkInDedayBean, String checkInId) {
        // Uses its own subscription, so a stay extension neither cancels nor is cancelled by list
        // reads or the other actions.
        if (mDelayCheckSubscription != null) {
            mDelayCheckSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // The {orderId} placeholder is filled with the check-in id.
        String param = HrefLinksDB.queryUrlByRel("dosser/update/check_order_delay").replace("{orderId}", checkInId);
        mDelayCheckSubscription = workApi.checkInDeday(param, checkInDedayBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_DELAY_CHECK, this, null));
    }

    private Subscription mDelayCheckSubscription;

    /**
     * 发短信电子密码
     */
    private void sendSmsCode(MackCardCodeBean mackCardCodeBean) {
        // Reached only from the last lock authorisation's success; the progress dialog opened by
        // mackCardBySmsCode stays up until TYPE_MACK_CARD_SMSCODE is handled in
        // loadSuccessBackData or loadFail.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_password_notice");
        mSubscription = workApi.mackCardByPhoneCode(url, mackCardCodeBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_SMSCODE, this, null));
    }

    /**
     * 发电子短信密码
     */
    public void mackCardBySmsCode(MackCardCodeBean mackCardCodeBean) {
        // The bean is kept in a field because the authorisation chain reads its id list across
        // several asynchronous callbacks; the list must hold at least one id, since get(0) is read
        // right away.
        this.mackCardCodeBean = mackCardCodeBean;
        mRootView.showProgressDialog("提交中...");
        addLockAuth(mackCardCodeBean.getEntryPassengerIds().get(0), 0);
    }

    /**
     * Written by mackCardBySmsCode and read by the authorisation callbacks and by sendSmsCode.
     */
    MackCardCodeBean mackCardCodeBean;

    /**
     * 授权
     */
    private void addLockAuth(String lockEntryId, int flag) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        // Authorises one id per request; flag is the index of lockEntryId in the bean's list and
        // comes back as obj in the listener below.
        mSubscription = workApi.mackCardAddLock(url, new MackCardAddLockBean(2, lockEntryId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SMSCODE, new OnDataCallbackListener() {
                    @Override
                    public void loadFail(String errorInfo, int type, Object obj) {
                        // A failure ends the chain: later ids are not authorised and no SMS
                        // request is sent.
                        mRootView.dismissProgressDialog();
                        mRootView.showTipDialog("短信电子密码发送失败", errorInfo, R.mipmap.icon_tip, null);
                    }

                    @Override
                    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object obj) {
                        if (mRootView == null) return;
                        int flag1 = (int) obj;
                        // Example with three ids: indexes 0 and 1 each start the next
                        // authorisation, and index 2 equals size - 1, so the SMS request follows.
                        if (flag1 == mackCardCodeBean.getEntryPassengerIds().size() - 1) {
                            // 全部授权完成后发送短信
                            sendSmsCode(mackCardCodeBean);
                        } else {
                            int next = flag1 + 1;
                            addLockAuth(mackCardCodeBean.getEntryPassengerIds().get(next), next);
                        }
                    }
                }, flag));
    }

    /**
     * nfc制卡
     */
    public void mackCardByNFC(MackCardAddLockBean lockBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Unlike the SMS path, the caller supplies the whole lock bean and a single request is
        // made, reported as TYPE_MACK_CARD_NFC.
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        mSubscription = workApi.mackCardAddLock(url, lockBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_NFC, this, null));
    }

    /**
     * 加载异常
     *
     * @param errorInfo
     */
    @Override
    public void loadFail(String errorInfo, int type, Object object) {
        if (mRootView != null) {
            // The three list tags share failure handling, and only refresh also stops the refresh
            // indicator; the action tags close the progress dialog their request opened.
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_LOADMORE
                    || type == POST_TYPE_READLIST_REFRESH) {
                if (type == POST_TYPE_READLIST_REFRESH)
                    mRootView.setRefreshFalse();
                mRootView.showToast(errorInfo);
                mRootView.showLoadFail(errorInfo);
            } else if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorInfo);
            } else if (type == TYPE_DELAY_CHECK) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorInfo);
            } else if (type == TYPE_MACK_CARD_SMSCODE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorInfo);
            } else if (type == TYPE_MACK_CARD_NFC) {
                mRootView.dismissProgressDialog();
                // An NFC failure is shown in a tip dialog with the server's error rather than as a
                // toast.
                mRootView.showTipDialog("制卡失败", errorInfo, com.pelvevik.jisu.R.mipmap.icon_fail, null);
            }
        }
    }

    /**
     * 加载成功
     */
    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object object) {
        if (mRootView != null) {
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_LOADMORE
                    || type == POST_TYPE_READLIST_REFRESH) {
                // Every list success stops the refresh indicator, whichever list tag it carries.
                mRootView.setRefreshFalse();
                getListSuccess(t, type);
            } else if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                editOrderStateSucc((int) object);
            } else if (type == TYPE_DELAY_CHECK) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("延住成功");
                // After a stay extension the list is re-read from page 1, which runs the
                // validation check again.
                readData(POST_TYPE_READLIST_REFRESH);
            } else if (type == TYPE_MACK_CARD_SMSCODE) {
                mRootView.dismissProgressDialog();
                mackCardSmsCodeSucc(t);
            } else if (type == TYPE_MACK_CARD_NFC) {
                mRootView.dismissProgressDialog();
                mRootView.showTipDialog("制卡成功", "", com.pelvevik.jisu.R.mipmap.icon_succ, null);
                // On NFC success the card dialog is closed as well.
                mRootView.dismissMackCardDialog();
            }
        }
    }

    private void mackCardSmsCodeSucc(BaseResponse<MackCardCodeResultBean> data) {
        // Checks every per-item result, and the send counts as successful only if none failed.
        // With several failures, failBean ends as the last failing item and its message is shown;
        // an empty result list counts as success.
        boolean isSucc = true;
        MackCardCodeResultBean failBean = null;
        List<MackCardCodeResultBean> resultBeans = data.getList(MackCardCodeResultBean.class);
        for (MackCardCodeResultBean item : resultBeans) {
            if (!item.isSuccess()) {
                isSucc = false;
                failBean = item;
            }
        }
        if (isSucc) {
            mRootView.showTipDialog("短信电子密码发送成功", "", com.pelvevik.jisu.R.mipmap.icon_succ, null);
            // 刷新数据
            mRootView.optionSuccRefresh();
        } else {
            mRootView.showTipDialog("短信电子密码发送失败", failBean.getMessage(),
                    com.pelvevik.jisu.R.mipmap.icon_fail, null);
        }
    }

    /**
     * 编辑状态成功
     *
     * @param editState
     */
    private void editOrderStateSucc(int editState) {
        // Codes 3 and 2 each get their own toast and any other code gets none, but the view is
        // notified in every case so it can refresh.
        if (editState == 3) {
            mRootView.showToast("取消订单成功");
        } else if (editState == 2) {
            mRootView.showToast("退房成功");
        }
        // 刷新数据
        mRootView.editOrderStateSucc(editState);
    }

    /**
     * 成功
     *
     * @param baseResponse
     * @param type         类型
     */
    private void getListSuccess(BaseResponse baseResponse, int type) {
        List<OrderInfoBean> list = baseResponse.getList(OrderInfoBean.class);
        // Refresh clears the old rows only once new data has arrived, so a failed refresh keeps
        // the previous list.
        if (type == POST_TYPE_READLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        // The total count from the response is shown even when this page is empty.
        int count = baseResponse.getSize();
        mRootView.setCount(count);
        if (JListKit.isEmpty(list)) {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more page keeps the existing rows; only a first load or a refresh
            // shows the empty state.
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH)
                mRootView.showNoData();
            return;
        }
        mRootView.showLoadSuccess();
        // A page shorter than 20 is treated as the last one. Example with 45 orders: the first two
        // pages of 20 move pageNum to 2 and then 3 and keep load-more on, and the page of 5 turns
        // it off.
        if (list.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;// 页码自增长
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(list);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    //-------------------------------------------------------手续处理--------------------------------------------------------------------------

    // 关闭未支付订单
    Handler closeHandler = new Handler() {
        // Receives CloseNoPayOrderThread's result: an arg1 of 0 shows the response message, and
        // any other value checks the response's success flag. On success it uses the orderInfoBean
        // and editState that closeNoPayOrder stored before starting the thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRootView.dismissProgressDialog();
            int result = msg.arg1;
            BaseResponse data = (BaseResponse) msg.obj;
            if (result == 0) {
                mRootView.showToast(data.getMessage());
            } else {
                if (data.isSuccess()) {
                    // The state edit is sent only if getNoCancleList returns entries.
                    // Otherwise editOrderStateSucc runs right away.
                    if (JListKit.isNotEmpty(CheckInUtil.getNoCancleList(orderInfoBean.getEntrypassengerVOList())))
                        editOrderState(orderInfoBean.getOrderId(), editState);
                    else
                        editOrderStateSucc(editState);
                } else
                    mRootView.showToast(data.getMessage());
            }
        }
    };
    /**
     * Holds the most recently started thread; a new one is created for each close that finds
     * unpaid check-ins.
     */
    CloseNoPayOrderThread closeNoPayOrderThread;

    /**
     * Written by closeNoPayOrder and read later by closeHandler, which uses whatever values were
     * stored last.
     */
    OrderInfoBean orderInfoBean;
    int editState;

    /**
     * 关闭未支付订单
     */
    public void closeNoPayOrder(OrderInfoBean orderInfoBean, int editState) {
        this.orderInfoBean = orderInfoBean;
        this.editState = editState;
        // Unpaid check-ins are closed first on a background thread whose result continues in
        // closeHandler; with none, the order state is edited directly.
        List<CheckInInfoBean> cIds = CheckInUtil.getNoPayCheckIn(orderInfoBean.getEntrypassengerVOList());
        if (JListKit.isNotEmpty(cIds)) {
            closeNoPayOrderThread = new CloseNoPayOrderThread(mRootView.getContext(), closeHandler, cIds);
            closeNoPayOrderThread.start();
        } else {
            editOrderState(orderInfoBean.getOrderId(), editState);
        }
    }
}

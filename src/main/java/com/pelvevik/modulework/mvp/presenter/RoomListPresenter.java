/*
 * Runs the room list screen and the order actions started from it: loading and filtering rooms,
 * changing an order's state, extending a stay, and making key cards by SMS code or by NFC. Each
 * request looks up its URL in HrefLinksDB by rel name, runs on the IO scheduler and reports on the
 * main thread through BaseObserver. BaseObserver then calls loadFail or loadSuccessBackData with a
 * postType code, and that code selects the view update. List reads, order edits and both key-card
 * flows share mSubscription, so starting any of them cancels whichever is still pending; stay
 * extension and room-type loading each have their own subscription.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeResultBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.view.IRoomListMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;
import com.pelvevik.modulework.util.CheckInUtil;
import com.pelvevik.modulework.util.CloseNoPayOrderThread;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomListPresenter extends BasePresenter<IRoomListMvpView> implements OnDataCallbackListener {

    /**
     * Request codes handed to BaseObserver and returned as postType. TYPE_GET_SMSCODE goes to the
     * separate listener in addLockAuth, not to this class's callbacks.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int TYPE_EDIT_ORDER_STATE = 4;
    public static final int TYPE_DELAY_CHECK = 5;
    public static final int TYPE_MACK_CARD_SMSCODE = 6;
    public static final int TYPE_GET_SMSCODE = 7;
    public static final int TYPE_MACK_CARD_NFC = 8;
    public static final int GET_ROOM_TYPE_LIST = 9;

    @Inject
    WorkApi workApi;
    private Subscription mSubscription;
    private Subscription mDelayCheckSubscription;
    private Subscription mRoomTypescription;
    CloseNoPayOrderThread closeNoPayOrderThread;
    /**
     * editState and roomListBean are set by closeNoPayOrder and read back in closeHandler, because
     * the worker thread's message carries only a flag and a response.
     */
    int editState;
    /**
     * Stored by mackCardBySmsCode so that each step of the lock-auth chain can read the next
     * passenger id.
     */
    MackCardCodeBean mackCardCodeBean;
    RoomListBean roomListBean;
    /**
     * Filled by a successful loadRoomTypes, with a fixed entry at index 0. getRoomTypeBeanList
     * returns this same list, and it is null until the first success.
     */
    List<RoomTypeBean> roomTypeBeanList;

    public List<RoomTypeBean> getRoomTypeBeanList() {
        return roomTypeBeanList;
    }

    @Inject
    public RoomListPresenter(IRoomListMvpView rootView) {
        super(rootView);
    }

    /**
     * A first load clears the list here up front, so getListSuccess clears it again only for
     * refreshes.
     */
    public void loadDate() {
        mRootView.showLoading();
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }
    //读取房间列表数据
    public void readData(final int postType) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/room_check_info");
        // The date, room types and order state are read from the view at call time. getListSuccess
        // caches the rows only when the last two are empty.
        mSubscription = workApi.getCheckInRooms(url,mRootView.getDate(),mRootView.getRoomTypes(),
                mRootView.getOrderState())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType,this,null));
    }
    //修改订单状态
    public void editOrderState(String orderId,int state) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_in_order");
        url = url.replace("{id}",orderId);
        OrderEditStateBean editStateBean = new OrderEditStateBean(state);
        // The target state goes in as BaseObserver's extra value and comes back as o. The success
        // path uses it to pick the toast and to tell the view.
        mSubscription = workApi.editOrderState(url,editStateBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_ORDER_STATE,this,state));
    }
    //延住
    public void checkInDelay(CheckInDedayBean dedayBean,String orderId) {
        // Has its own subscription, so a list read or order edit does not cancel an extension, and
        // an extension does not cancel them.
        if (mDelayCheckSubscription != null) {
            mDelayCheckSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_order_delay");
        url = url.replace("{orderId}", orderId);
        mDelayCheckSubscription = workApi.checkInDeday(url,dedayBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_DELAY_CHECK,this,null));
    }


    //请求发送动态密码
    private void sendSmsCode(MackCardCodeBean mackCardCode) {
        // Final step of the SMS flow, reached only after every lock auth has succeeded. Its result
        // is handled by mackCardSmsCodeSucc.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_password_notice");
        mSubscription = workApi.mackCardByPhoneCode(url,mackCardCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_SMSCODE,this,null));
    }
    //发送验证码制作钥匙卡
    public void mackCardBySmsCode(MackCardCodeBean mackCardCode) {
        // Expects at least one entry passenger id, because the chain starts from get(0). The bean
        // is stored so that addLockAuth's callback can walk the rest of the list.
        mackCardCodeBean = mackCardCode;
        mRootView.showProgressDialog("提交中...");
        addLockAuth(mackCardCode.getEntryPassengerIds().get(0),0);
    }
    //添加开锁权限
    private void addLockAuth(String entryPassengerId,int index) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        // Grants lock access to one passenger per request and chains to the next one on success.
        // The index travels as BaseObserver's extra value and returns as o. A dedicated listener
        // keeps these steps out of the shared callbacks.
        mSubscription = workApi.mackCardAddLock(url,new MackCardAddLockBean(2,entryPassengerId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SMSCODE, new OnDataCallbackListener() {
                    @Override
                    public void loadFail(String s, int postType, Object o) {
                        // Any failed step ends the chain: later passengers get no lock auth and no
                        // SMS is requested.
                        mRootView.dismissProgressDialog();
                        mRootView.showTipDialog("短信电子密码发送失败",s,R.mipmap.icon_tip,null);
                    }

                    @Override
                    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object o) {
                        // Example with ids [a, b]: a succeeds with o = 0, which is not size - 1 =
                        // 1, so b is sent with index 1. b then succeeds with o = 1, which equals
                        // 1, so sendSmsCode runs.
                        int i = (int)o;
                        if (i == mackCardCodeBean.getEntryPassengerIds().size() - 1) {
                            sendSmsCode(mackCardCodeBean);
                        } else {
                            int index = i + 1;
                            addLockAuth(mackCardCodeBean.getEntryPassengerIds().get(index),index);
                        }
                    }
                },index));
    }
    //NFC制作钥匙卡
    public void mackCardByNFC(MackCardAddLockBean mackCardAddLock) {
        // Shares mSubscription with the SMS chain, so starting NFC card making cancels a chain
        // step that is still pending.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        mSubscription = workApi.mackCardAddLock(url,mackCardAddLock)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_NFC,this,null));
    }
    //加载房间类型
    public void loadRoomTypes() {
        // Uses its own subscription, so a room-type load and a list read can be pending at the
        // same time.
        if (mRoomTypescription != null) {
            mRoomTypescription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_room_type");
        mRoomTypescription = workApi.getRoomTypesList(url).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(GET_ROOM_TYPE_LIST,this,null));
    }
    @Override
    public void loadFail(String s, int postType, Object o) {
        if (mRootView == null) {
            return;
        }
        if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
            // On failure only the refresh code stops the refresh indicator; on success both list
            // codes stop it.
            if (postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.setRefreshFalse();
            }
            mRootView.showToast(s);
            mRootView.showLoadFail(s);
        } else if (postType == TYPE_EDIT_ORDER_STATE) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(s);
        } else if (postType == TYPE_DELAY_CHECK) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(s);
        } else if (postType == TYPE_MACK_CARD_SMSCODE) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(s);
        } else if (postType == TYPE_MACK_CARD_NFC) {
            mRootView.dismissProgressDialog();
            // A card-making failure is shown in a tip dialog instead of a toast.
            mRootView.showTipDialog("制卡失败",s, com.pelvevik.jisu.R.mipmap.icon_fail,null);
        } else if (postType == GET_ROOM_TYPE_LIST) {
            mRootView.showToast(s);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int postType, Object o) {
        if (mRootView == null) {
            return;
        }
        if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
            if (mRootView == null) return;
            mRootView.setRefreshFalse();
            getListSuccess(response,postType);
        } else if (postType == TYPE_EDIT_ORDER_STATE) {
            mRootView.dismissProgressDialog();
            editOrderStateSucc((int)o);
        } else if (postType == TYPE_DELAY_CHECK) {
            mRootView.dismissProgressDialog();
            mRootView.showToast("延住成功");
            // Reloads with the refresh code so that getListSuccess clears the old rows before
            // adding the new ones.
            readData(POST_TYPE_READLIST_REFRESH);
        } else if (postType == TYPE_MACK_CARD_SMSCODE) {
            mRootView.dismissProgressDialog();
            mackCardSmsCodeSucc(response);
        } else if (postType == TYPE_MACK_CARD_NFC) {
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("制卡成功","", com.pelvevik.jisu.R.mipmap.icon_succ,null);
            mRootView.dismissMackCardDialog();
        } else if (postType == GET_ROOM_TYPE_LIST) {
            getRoomTypeSucc(response);
        }
    }

    private void getRoomTypeSucc(BaseResponse<RoomTypeBean> baseResponse) {
        // A fixed entry built from "0" and a label goes ahead of the server's types, in the same
        // list that getRoomTypeBeanList exposes.
        roomTypeBeanList = baseResponse.getList(RoomTypeBean.class);
        roomTypeBeanList.add(0,new RoomTypeBean("0","未配置"));
        if (!JListKit.isEmpty(roomTypeBeanList)) {
            mRootView.loadRoomTypesSucc(roomTypeBeanList);
        }
    }


    private void mackCardSmsCodeSucc(BaseResponse<MackCardCodeResultBean> baseResponse) {
        List<MackCardCodeResultBean> dataList = baseResponse.getList(MackCardCodeResultBean.class);
        MackCardCodeResultBean failBean = null;
        boolean isSuccess = true;
        // If any entry failed, the whole send counts as failed, and the dialog shows the message
        // of the last failed entry. With no entries, isSuccess stays true and success is shown.
        for (MackCardCodeResultBean data : dataList) {
            if (!data.isSuccess()) {
                isSuccess = false;
                failBean = data;
            }
        }
        if (isSuccess) {
            mRootView.showTipDialog("短信电子密码发送成功","", com.pelvevik.jisu.R.mipmap.icon_succ,null);
        } else {
            mRootView.showTipDialog("短信电子密码发送失败",failBean.getMessage(), com.pelvevik.jisu.R.mipmap.icon_fail,null);
        }
    }

    //操作订单状态响应
    private void editOrderStateSucc(int editState) {
        // Codes 3 and 2 get their own toasts; any other state only reaches the view's
        // editOrderStateSucc.
        if (editState == 3) {
            mRootView.showToast("取消订单成功");
        } else if (editState == 2) {
            mRootView.showToast("退房成功");
        }
        mRootView.editOrderStateSucc(editState);
    }
    //请求列表数据响应
    private void getListSuccess(BaseResponse baseResponse,int postType) {
        //获取数据
        List<RoomListBean> dataList = baseResponse.getList(RoomListBean.class);
        // A refresh clears the old rows only after data has arrived, so a failed refresh leaves
        // them on screen.
        if (postType == POST_TYPE_READLIST_REFRESH) {
            mRootView.clearRecyclerView();
        }
        // An empty result shows the no-data view and returns before showLoadSuccess and
        // loadDataSucc run.
        if (JListKit.isEmpty(dataList)) {
            if (postType == POST_TYPE_READLIST || postType == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData();
            }
            return;
        } else {
            //不是筛选数据
            if (JListKit.isEmpty(mRootView.getOrderState()) && JListKit.isEmpty(mRootView.getRoomTypes())) {
                // Only an unfiltered list is cached as JSON through RoomListSpUtil, so a filtered
                // result never overwrites the cached full list.
                RoomListSpUtil.saveRoomList(mRootView.getContext(),JSON.toJSONString(dataList));
            }
        }
        mRootView.showLoadSuccess();
        mRootView.loadDataSucc(dataList);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * handleMessage runs there, not on CloseNoPayOrderThread. obj must be a BaseResponse; an arg1
     * of 0 only shows its message.
     */
    Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRootView.dismissProgressDialog();
            int success = msg.arg1;
            BaseResponse baseResponse = (BaseResponse) msg.obj;
            if (success == 0) {
                mRootView.showToast(baseResponse.getMessage());
            } else {
                if (baseResponse.isSuccess()) {
                    // Once the unpaid guests are handled, the state request goes out only if some
                    // guest is not cancelled. When every guest is cancelled, editOrderStateSucc
                    // reports success without sending a request.
                    List<CheckInInfoBean> noCancleList = CheckInUtil.getNoCancleList(roomListBean.getEntrypassengerVOList());
                    if (JListKit.isNotEmpty(noCancleList)) {
                        editOrderState(roomListBean.getOrderId(),editState);
                    } else {
                        editOrderStateSucc(editState);
                    }
                } else {
                    mRootView.showToast(baseResponse.getMessage());
                }
            }
        }
    };

    @Override
    public boolean useEventBus() {
        return false;
    }


    /**
     * 订单处理
     * 订单办理退房、办理退房、取消订单时，先将订单下住客线上线下房费先处理，再办理其余操作。
     */
    public void closeNoPayOrder(RoomListBean roomListBean,int editState) {
        // Order and state are stored first because closeHandler reads them when the thread
        // replies.
        this.roomListBean = roomListBean;
        this.editState = editState;
        List<CheckInInfoBean> noPayCheckInList = CheckInUtil.getNoPayCheckIn(roomListBean.getEntrypassengerVOList());
        // With no unpaid guests, the thread is skipped and the state change is sent at once.
        if (JListKit.isNotEmpty(noPayCheckInList)) {
            closeNoPayOrderThread = new CloseNoPayOrderThread(mRootView.getContext(),closeHandler,noPayCheckInList);
            closeNoPayOrderThread.start();
        } else {
            editOrderState(roomListBean.getOrderId(),editState);
        }
    }


}

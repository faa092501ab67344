/*
 * Drives a check-in screen over the network. Each public method looks up an endpoint URL in
 * HrefLinksDB by its relation name, fills in any path placeholder, and sends one WorkApi request
 * on the io scheduler. Results come back on the Android main thread through a BaseObserver tagged
 * with one of the TYPE_ constants. loadFail and loadSuccessBackData branch on that tag to update
 * ICheckInMvpView, and often reload the order through getCheckinInfo. All requests share
 * mSubscription, so starting one cancels any request still running. Card-making by SMS is a chain:
 * a lock authorization is added for each passenger in turn, and then the SMS notice is sent.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.ChangeRoomBean;
import com.pelvevik.modulework.mvp.model.CheckInBean;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.CheckInStateBean;
import com.pelvevik.modulework.mvp.model.CheckOrderIdNumBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeResultBean;
import com.pelvevik.modulework.mvp.model.OrderEditStateBean;
import com.pelvevik.modulework.mvp.model.QrCodesBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.view.ICheckInMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInPresenter extends BasePresenter<ICheckInMvpView> implements OnDataCallbackListener {
    public static final int TYPE_GET_CHECKIN_INFO = 1;
    public static final int TYPE_CHECK_IN = 2;
    public static final int TYPE_UPLOAD_PIC = 3;
    public static final int TYPE_UPDATE_STATE = 4;
    public static final int TYPE_DELAY_CHECK = 5;
    public static final int TYPE_CHANGE_ROOM = 6;
    public static final int TYPE_CLOSE_PAY = 7;
    public static final int TYPE_GET_ROOM_CONFIG = 8;
    public static final int TYPE_CHECK_ORDER_IDNUM = 9;

    public static final int TYPE_MACK_CARD_SMSCODE = 16;
    public static final int TYPE_MACK_CARD_NFC = 17;
    public static final int TYPE_GET_SMSCODE = 18;
    public static final int TYPE_EDIT_ORDER_STATE = 19;
    /**
     * Holds the one in-flight request. Every request method unsubscribes it before replacing it,
     * so a new call cancels any earlier request still pending, including follow-up requests
     * started from the success handlers.
     */
    private Subscription mSubscription;
    /**
     * Set by checkInByCard and read by checkIn. It stays in place, so checkIn can send it again
     * after an ID photo upload succeeds.
     */
    CheckInByCardBean checkInByCardBean;
    /**
     * Kept by mackCardBySmsCode so that the addLockAuth chain can walk its passenger ids and
     * finally pass the same bean to sendSmsCode.
     */
    MackCardCodeBean mackCardCodeBean;
    /**
     * Filled after construction by CheckInPresenter_MembersInjector, so it is still null inside
     * the constructor and can only be used once injection is done.
     */
    @Inject
    WorkApi workApi;

    @Inject
    public CheckInPresenter(ICheckInMvpView rootView) {
        super(rootView);
    }


    /**
     * 获取入住信息
     */
    public void getCheckinInfo() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The order id is read from the view each time this runs, so a refresh always targets the
        // view's current order.
        String url = HrefLinksDB.queryUrlByRel("dosser/show/room_order_info");
        // The work runs on the io scheduler and the callback is delivered on the main thread, so
        // the handlers can touch the view directly.
        mSubscription = workApi.getCheckInInfoByOrderId(url, mRootView.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CHECKIN_INFO, this, null));
    }


    /**
     * 读取入住数据并显示提交进度
     */
    public void checkInByCard() {
        // Copies the view's form data into the field that checkIn sends. The dialog shown here is
        // closed by the TYPE_CHECK_IN success or failure handling.
        checkInByCardBean = mRootView.getCheckInByCardBean();
        mRootView.showProgressDialog("提交中");
        checkIn();
    }

    /**
     * 同住入住
     */
    private void checkIn() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/check_in_all_combine");
        mSubscription = workApi.checkInByCard(url, checkInByCardBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHECK_IN, this, null));
    }


    /**
     * 上传身份证照片
     */
    private void uploadIdPic(String id) {
        // Progress is ignored. On success the stored checkInByCardBean is submitted through
        // checkIn. On failure the dialog closes and checkInError receives false and no order id,
        // the same as the TYPE_CHECK_IN failure path.
        UploadFileOSS.upladFileOSS(mRootView.getContext(), id, 3, null, new OnUploadOssCallbackListener() {
            @Override
            public void uploadPercent(int percent) {

            }

            @Override
            public void uploadFail(String fail, String url) {
                mRootView.dismissProgressDialog();
                mRootView.checkInError(false, null, fail);
            }

            @Override
            public void uploadSuccessBackData(int index, String url, String filename, Object obj) {
                checkIn();

            }
        });
    }


    /**
     * 更新入住状态
     */
    public void updateCheckState(String passengerId, int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/entry_passenger");
        // The link holds an {entryId} placeholder, which is replaced by the passenger id. type is
        // also passed as the observer's extra value, so updateStateSucc can choose its toast from
        // it.
        url = url.replace("{entryId}", passengerId);
        mSubscription = workApi.updateCheckInState(url, new CheckInStateBean(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_STATE, this, type));
    }

    /**
     * 延期
     */
    public void checkInDelay(CheckInDedayBean body) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_order_delay");
        // Replaces the {orderId} placeholder with the view's current order id. The body is sent
        // unchanged, and success toasts and then reloads the order.
        url = url.replace("{orderId}", mRootView.getOrderId());
        mSubscription = workApi.checkInDeday(url, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_DELAY_CHECK, this, null));
    }

    /**
     * Sends the room change body as given. Success shows a toast and reloads the order.
     */
    public void changeRoom(ChangeRoomBean body) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/order_change_room");
        mSubscription = workApi.changeRoom(url, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHANGE_ROOM, this, null));
    }

    /**
     * Deletes the payment QR codes listed in the bean's qrCodeInfo. The bean is passed as the
     * observer's extra value so the success handler can follow up with
     * updateCheckState(bean.getEntryId(), 3). That follow-up replaces this request in
     * mSubscription and ends with a reload.
     */
    public void closePay(CheckInInfoBean bean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("取消支付中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/delete/qr_codes");
        mSubscription = workApi.closePayOrder(url, getOrderIds(bean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CLOSE_PAY, this, bean));
    }

    /**
     * 检查身份证号
     */
    public void checkOrderIdNumber(String idNum) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("验证中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/check_order_id_number");
        // Sends the id number together with the view's current order id. On success the view is
        // told whether the number is a repeat.
        mSubscription = workApi.checkOrderIdNumber(url, idNum, mRootView.getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHECK_ORDER_IDNUM, this, null));
    }

    /**
     * Parses qrCodeInfo as a JSON array of QrCodesBean and collects each id in order. For example,
     * two entries with ids a and b give the list [a, b].
     */
    private List<String> getOrderIds(CheckInInfoBean bean) {
        List<QrCodesBean> qrCodeList = JSON.parseArray(bean.getQrCodeInfo(), QrCodesBean.class);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < qrCodeList.size(); i++) {
            ids.add(qrCodeList.get(i).getId());
        }
        return ids;
    }


    /**
     * 获取房屋无证配置
     */
    public void getRoomConfig() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取无证服务...");
        String url = HrefLinksDB.queryUrlByRel("dosser/show/identity_auth_config");
        // Uses the view's place id. A successful, non-empty response passes the config to the
        // view; otherwise a toast is shown.
        mSubscription = workApi.getRoomIdAuthConfig(url, mRootView.getPlaceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_CONFIG, this, null));
    }

    /**
     * Last step of the SMS card chain, reached only after the final passenger's lock authorization
     * succeeds. Its TYPE_MACK_CARD_SMSCODE result closes the dialog opened in mackCardBySmsCode.
     */
    private void sendSmsCode(MackCardCodeBean bean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_password_notice");
        mSubscription = workApi.mackCardByPhoneCode(url, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_SMSCODE, this, null));
    }

    public void mackCardBySmsCode(MackCardCodeBean bean) {
        this.mackCardCodeBean = bean;
        mRootView.showProgressDialog("提交中...");
        // Starts the chain at index 0, so the bean must hold at least one entry passenger id; with
        // an empty list, get(0) throws.
        addLockAuth(bean.getEntryPassengerIds().get(0), 0);
    }

    /**
     * Uses its own listener instead of this presenter, and passes num as the observer's extra
     * value so the success handler knows which index has finished.
     */
    private void addLockAuth(String id, int num) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        mSubscription = workApi.mackCardAddLock(url, new MackCardAddLockBean(2, id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SMSCODE, new OnDataCallbackListener() {
                    @Override
                    public void loadFail(String msg, int type, Object o) {
                        mRootView.dismissProgressDialog();
                        mRootView.showTipDialog("短信电子密码发送失败", msg, R.mipmap.icon_tip, null);
                    }

                    @Override
                    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
                        int number = (int) o;
                        // With three ids, requests run for indexes 0, 1 and 2. When 2 equals size
                        // minus 1, the SMS notice is sent instead of another authorization.
                        if (number == mackCardCodeBean.getEntryPassengerIds().size() - 1) {
                            sendSmsCode(mackCardCodeBean);
                            return;
                        }
                        number += 1;
                        addLockAuth(mackCardCodeBean.getEntryPassengerIds().get(number), number);
                    }
                }, num));
    }


    /**
     * Adds one lock authorization using the caller's bean. Success shows a tip and closes the card
     * dialog.
     */
    public void mackCardByNFC(MackCardAddLockBean bean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        mSubscription = workApi.mackCardAddLock(url, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_NFC, this, null));
    }

    public void editOrderState(String id, int state) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/check_in_order");
        // The link's {id} placeholder is replaced by the order id passed in. Success shows a toast
        // but does not reload the order.
        url = url.replace("{id}", id);
        mSubscription = workApi.editOrderState(url, new OrderEditStateBean(state))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_ORDER_STATE, this, state));
    }

    /**
     * Routes failures by the observer's type tag. Results that arrive while mRootView is null are
     * dropped. Most branches only close the dialog and show msg.
     */
    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView != null) {
            if (type == TYPE_GET_CHECKIN_INFO) {
                mRootView.setRefreshFalse();
                mRootView.showToast(msg);
            } else if (type == TYPE_CHECK_IN) {
                mRootView.dismissProgressDialog();
                mRootView.checkInError(false, null, msg);
            } else if (type == TYPE_UPDATE_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
                // Only a failure message that equals this exact text triggers a reload of the
                // order; any other message only shows the toast.
                if (msg.equals("该旅客已入住/已取消")) {
                    getCheckinInfo();
                }
            } else if (type == TYPE_DELAY_CHECK) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            } else if (type == TYPE_CHANGE_ROOM) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            } else if (type == TYPE_CLOSE_PAY) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            } else if (type == TYPE_GET_ROOM_CONFIG) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            } else if (type == TYPE_CHECK_ORDER_IDNUM) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }
            // A second chain of checks for the card-making tags. Each tag matches only one
            // constant, so at most one branch across both chains runs.
            if (type == TYPE_MACK_CARD_SMSCODE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            } else if (type == TYPE_MACK_CARD_NFC) {
                mRootView.dismissProgressDialog();
                mRootView.showTipDialog("制卡失败", msg, com.pelvevik.jisu.R.mipmap.icon_fail, "");
            } else if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
        if (mRootView != null) {
            if (type == TYPE_GET_CHECKIN_INFO) {
                getCheckinInfoSuccess(response);
            } else if (type == TYPE_CHECK_IN) {
                mRootView.dismissProgressDialog();
                checkInSucc(response);
            } else if (type == TYPE_UPDATE_STATE) {
                mRootView.dismissProgressDialog();
                // o is the type that updateCheckState passed as the extra value, so it must be a
                // boxed int for this cast to succeed.
                int state = (int) o;
                updateStateSucc(state);
            } else if (type == TYPE_DELAY_CHECK) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("修改成功");
                getCheckinInfo();
            } else if (type == TYPE_CHANGE_ROOM) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("换房成功");
                getCheckinInfo();
            } else if (type == TYPE_CLOSE_PAY) {
                mRootView.dismissProgressDialog();
                CheckInInfoBean bean = (CheckInInfoBean) o;
                // Closing payment continues with state 3 on the same entry. That request shows its
                // own dialog and ends in a reload.
                updateCheckState(bean.getEntryId(), 3);
            } else if (type == TYPE_GET_ROOM_CONFIG) {
                mRootView.dismissProgressDialog();
                getRoomConfigSucc(response);
            } else if (type == TYPE_CHECK_ORDER_IDNUM) {
                mRootView.dismissProgressDialog();
                checkOrderIdNumberSucc(response);
            }

            if (type == TYPE_MACK_CARD_SMSCODE) {
                mRootView.dismissProgressDialog();
                mackCardSmsCodeSucc(response);
            } else if (type == TYPE_MACK_CARD_NFC) {
                mRootView.dismissProgressDialog();
                mRootView.showTipDialog("制卡成功", "", com.pelvevik.jisu.R.mipmap.icon_succ, "");
                mRootView.dismissMackCardDialog();
            } else if (type == TYPE_EDIT_ORDER_STATE) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("退房成功，可继续办理入住");
            }
        }
    }


    /**
     * The send counts as successful only if every returned item succeeds, and an empty list counts
     * as success. When several items fail, the message of the last failing one is shown.
     */
    private void mackCardSmsCodeSucc(BaseResponse<MackCardCodeResultBean> response) {
        boolean success = true;
        MackCardCodeResultBean resultBean = null;
        List<MackCardCodeResultBean> beanList = response.getList(MackCardCodeResultBean.class);
        for (MackCardCodeResultBean bean : beanList) {
            if (!bean.isSuccess()) {
                success = false;
                resultBean = bean;
            }
        }
        if (success) {
            mRootView.showTipDialog("短信电子密码发送成功", "", com.pelvevik.jisu.R.mipmap.icon_succ, "");
        } else {
            mRootView.showTipDialog("短信电子密码发送失败", resultBean.getMessage(), com.pelvevik.jisu.R.mipmap.icon_fail, "");
        }
    }

    private void checkOrderIdNumberSucc(BaseResponse<CheckOrderIdNumBean> response) {
        // Only a successful, non-empty response reaches the view; otherwise the dialog is closed
        // and nothing is reported.
        if (response.isSuccess() && !response.isNull()) {
            CheckOrderIdNumBean bean = response.getBean(CheckOrderIdNumBean.class);
            mRootView.checkOrderIdNum(bean.isRepeated());


        } else mRootView.dismissProgressDialog();
    }

    private void getRoomConfigSucc(BaseResponse<RoomIdAuthConfigBean> response) {
        if (response.isSuccess() && !response.isNull()) {
            RoomIdAuthConfigBean roomIdAuthConfigBean = response.getBean(RoomIdAuthConfigBean.class);
            mRootView.getRoomIdAuthConfigSucc(roomIdAuthConfigBean);
        } else {
            mRootView.dismissProgressDialog();
            mRootView.showToast("获取房屋无证服务配置失败");
        }
    }

    /**
     * States 1, 2 and 3 each choose a toast and any other value shows none, but the order is
     * reloaded in every case.
     */
    private void updateStateSucc(int state) {
        if (state == 1) {
            mRootView.showToast("授予入住成功");
        } else if (state == 2) {
            mRootView.showToast("退房成功");
        } else if (state == 3) {
            mRootView.showToast("删除成功");
        }
        getCheckinInfo();
    }

    private void checkInSucc(BaseResponse<CheckInBean> response) {
        mRootView.dismissProgressDialog();
        CheckInBean bean = response.getBean(CheckInBean.class);
        // State 1 reports success with the order id. State 2 reports an error with true and the
        // order id. State 3 reports an error only when a message exists. A null bean, any other
        // state, or state 3 with an empty message leaves only the closed dialog.
        if (bean != null && bean.getState() == 1) {
            //入住成功
            mRootView.checkInSucc(bean.getOrderId());
        } else if (bean != null && bean.getState() == 2) {
            mRootView.checkInError(true, bean.getOrderId(), bean.getMessage());
        } else if (bean != null && bean.getState() == 3 && !TextUtils.isEmpty(bean.getMessage())) {
            mRootView.checkInError(false, null, bean.getMessage());
        }
    }

    /**
     * The refresh indicator is cleared before the data is handed to the view, even when the bean
     * is null.
     */
    private void getCheckinInfoSuccess(BaseResponse<RoomListBean> response) {
        RoomListBean roomListBean = response.getBean(RoomListBean.class);
        mRootView.setRefreshFalse();
        mRootView.loadCheckInInfoSucc(roomListBean);
    }

    /**
     * Maps each room to its place name in list order; an empty list gives an empty list.
     */
    public List<String> getAllRoomsStr(List<RoomListBean> roomListBeans) {
        List<String> strRoom = new ArrayList<>();
        for (RoomListBean bean : roomListBeans) {
            strRoom.add(bean.getPlaceName());
        }
        return strRoom;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Presenter for registering a guest who has no ID card. submit() validates the form read from the
 * view, then either sends a remote check-in straight away or, for on-site check-in (type 3), loads
 * the room's no-card service config, picks a charge mode and sends the on-site check-in. All three
 * requests share mSubscription, so starting one cancels any pending one. Each request passes this
 * presenter and a TYPE_ constant to its observer, so the two callbacks below can route responses.
 * roomIdAuthConfigBean caches the config across submits, and orderId keeps the order id from the
 * last successful check-in.
 */
package com.pelvevik.modulework.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CheckInNoCardBean;
import com.pelvevik.modulework.mvp.model.CheckInNoCardResultBean;
import com.pelvevik.modulework.mvp.model.CheckInNoFaceBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.view.ICheckInNoCardMvpView;
import com.pelvevik.modulework.util.IDCard;
import com.pelvevik.modulework.util.IdCardNumUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInNoCardPresenter extends BasePresenter<ICheckInNoCardMvpView> implements OnDataCallbackListener {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    WorkApi workApi;
    /**
     * Holds the one in-flight request. Each request method unsubscribes it first, so a superseded
     * request no longer delivers its result.
     */
    private Subscription mSubscription;

    @Inject
    public CheckInNoCardPresenter(ICheckInNoCardMvpView mRootView) {
        super(mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Entry point for the form. On a validation error only a toast is shown, before any progress
     * dialog opens.
     */
    public void submit(){
        String msg = check();
        if (!TextUtils.isEmpty(msg)){
            mRootView.showToast(msg);
            return;
        }
        // The dialog stays up across the config fetch and the check-in call. It is closed by the
        // callbacks, or by showCheckinMode when it stops to show a dialog.
        mRootView.showProgressDialog("提交中...");
        //入住类型：3 为到场无证入住，其余为远程无证入住
        int checkType = mRootView.getCheckInType();
        // A cached config skips the network fetch, so repeated on-site submits reuse the first
        // config loaded.
        if (checkType == 3) {
            //查询是否开启收费无证服务
            if (roomIdAuthConfigBean != null) {
                showCheckinMode();
            } else {
                getRoomConfig();
            }
        } else {
            noFaceCheckIn();
        }
    }

    /**
     * Returns the first failing message, checking in order ID number, name, then phone. An empty
     * string means everything passed. For example, an empty name plus a bad phone yields only the
     * name message.
     */
    private String check() {
        if (TextUtils.isEmpty(mRootView.getIdCardNum())) {
            return "身份证号不能为空";
        } else {
            //校验证件号
            IDCard idCard = new IDCard(mRootView.getIdCardNum());
            if (!idCard.validate()) {
                return "请输入正确的证件号码";
            }
        }
        if (TextUtils.isEmpty(mRootView.getCheckInName())) {
            return "姓名不能为空";
        }
        if (TextUtils.isEmpty(mRootView.getPhoneNum())) {
            return "联系手机不能为空";
        } else {
            if (!StringUtils.isMobileNO(mRootView.getPhoneNum())) {
                return "请输入正确的手机号码";
            }
        }
        return "";
    }

    //1:到场无证入住
    public static final int TYPE_NOCARD_CHECKIN = 0x01;
    //2:远程无证入住
    public static final int TYPE_NOFACE_CHECKIN = 0x02;
    //3:获取房屋无证服务配置
    public static final int TYPE_GET_ROOM_CONFIG = 0x03;
    //房屋无证服务配置（含收费信息）
    public RoomIdAuthConfigBean roomIdAuthConfigBean;

    /**
     * 到场无证入住
     */
    public void noCardCheckIn() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The endpoint is looked up by relation name in HrefLinksDB rather than fixed in code.
        String apiUrl = HrefLinksDB.queryUrlByRel("dosser/create/without_certificate_on_the_scene");
        // The network call runs on the IO scheduler and results come back on the main thread,
        // where the view is touched.
        mSubscription = workApi.checkInNoCard(apiUrl,getCheckInNoCard())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_NOCARD_CHECKIN, this, null));
    }


    /**
     * Dates and order id come from the selected room, guest fields from the view. The charge mode
     * is whatever showCheckinMode last set on the view, so this must run after that choice.
     */
    private CheckInNoCardBean getCheckInNoCard() {
        RoomListBean roomListBean = mRootView.getRoomBean();
        CheckInNoCardBean bean = new CheckInNoCardBean();

        bean.setCheckOutDate(roomListBean.getCheckOutDate());
        bean.setEnterDate(roomListBean.getEnterDate());
        bean.setOrderId(roomListBean.getOrderId());

        CheckInNoCardBean.QrCodesCreateDTOBean qrCodesCreateDTOBean = new CheckInNoCardBean.QrCodesCreateDTOBean();
        // Birth date and gender are derived from the same number that check() validated.
        qrCodesCreateDTOBean.setBirthDate(IdCardNumUtil.getBrithDayByIdCardNum(mRootView.getIdCardNum()));
        qrCodesCreateDTOBean.setGenderCode(IdCardNumUtil.getGenderCode(mRootView.getIdCardNum()));
        qrCodesCreateDTOBean.setChargeMode(mRootView.getChargeMode());
        qrCodesCreateDTOBean.setIdentificationNumber(mRootView.getIdCardNum());
        qrCodesCreateDTOBean.setMobilePhoneNumber(mRootView.getPhoneNum());
        qrCodesCreateDTOBean.setName(mRootView.getCheckInName());
        qrCodesCreateDTOBean.setLrsRoomId(roomListBean.getRoomId());
        qrCodesCreateDTOBean.setPhotoUrl(mRootView.getPhotoUrl());
        bean.setQrCodesCreateDTO(qrCodesCreateDTOBean);

        return bean;
    }

    /**
     * Public and empty until a check-in response arrives, so the view can read it after a success
     * callback.
     */
    public String orderId = "";

    /**
     * 远程无证入住
     */
    private void noFaceCheckIn() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String apiUrl = HrefLinksDB.queryUrlByRel("dosser/create/without_certificate_remote");

        CheckInNoFaceBean bean = getCheckInNoFace();
        mSubscription = workApi.checkInNoFace(apiUrl,bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_NOFACE_CHECKIN, this, null));

    }

    /**
     * Unlike the on-site request, this carries no birth date, gender, charge mode or photo.
     */
    private CheckInNoFaceBean getCheckInNoFace() {
        RoomListBean roomListBean = mRootView.getRoomBean();
        CheckInNoFaceBean bean = new CheckInNoFaceBean();

        bean.setCheckOutDate(roomListBean.getCheckOutDate());
        bean.setEnterDate(roomListBean.getEnterDate());
        bean.setIdentificationNumber(mRootView.getIdCardNum());
        bean.setMobilePhoneNumber(mRootView.getPhoneNum());
        bean.setName(mRootView.getCheckInName());
        bean.setOrderId(roomListBean.getOrderId());
        bean.setRoomId(roomListBean.getRoomId());
        return bean;
    }

    //获取房屋无证服务配置
    public void getRoomConfig() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/show/identity_auth_config");
        mSubscription = workApi.getRoomIdAuthConfig(url,mRootView.getPlaceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_CONFIG, this, null));

    }

    /**
     * Config failures show only a toast. Check-in failures show a tip dialog that is passed the
     * type, so the view can tell the two kinds apart.
     */
    @Override
    public void loadFail(String message, int dataType, Object object) {
        // Guards the case where the view has been detached before the response arrives.
        if (null == this.mRootView) {
            return;
        }
        mRootView.dismissProgressDialog();
        if (dataType == TYPE_GET_ROOM_CONFIG) {
            mRootView.showToast(message);
        } else if (dataType == TYPE_NOCARD_CHECKIN) {
            mRootView.showTipDialog(dataType, "添加失败", message, R.mipmap.icon_fail);
        } else if (dataType == TYPE_NOFACE_CHECKIN){
            mRootView.showTipDialog(dataType, "添加失败", message, R.mipmap.icon_fail);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int dataType, Object object) {
        if (null == this.mRootView) {
            return;
        }
        mRootView.dismissProgressDialog();
        // The unchecked casts hold because each type constant is used by exactly one request
        // method with a matching response type.
        if (dataType == TYPE_GET_ROOM_CONFIG) {
            getRoomConfigSucc((BaseResponse<RoomIdAuthConfigBean>) t);
        } else if (dataType == TYPE_NOCARD_CHECKIN) {
            noCardCheckInSucc((BaseResponse<CheckInNoCardResultBean>) t);
        } else if (dataType == TYPE_NOFACE_CHECKIN) {
            noFaceCheckInSucc((BaseResponse<IDBean>) t);
        }
    }

    private void noFaceCheckInSucc(BaseResponse<IDBean> bean) {
        mRootView.dismissProgressDialog();
        // Stores the returned order id for the view before notifying it.
        orderId = bean.getBean(IDBean.class).getOrderId();
        mRootView.noFaceCheckinSucc();
    }

    private void noCardCheckInSucc(BaseResponse<CheckInNoCardResultBean> bean) {
        mRootView.dismissProgressDialog();
        // If the body is empty, the dialog closes but the view gets no success or pay callback.
        if (!bean.isNull()) {
            CheckInNoCardResultBean cardResultBean = bean.getBean(CheckInNoCardResultBean.class);
            orderId = cardResultBean.getOrderId();

            // States 0, 1 and 3 succeed with no note, and 2 succeeds with a note that the free
            // uses are used up. Any other value, such as 4 or -1, hands the whole result to the
            // view as needing payment.
            if (cardResultBean.getState() == 0
                    || cardResultBean.getState() == 1
                    || cardResultBean.getState() == 3) {
                mRootView.noCardCheckInSucc("");
            } else if (cardResultBean.getState() == 2) {
                mRootView.noCardCheckInSucc("免费次数已用完");

            } else {
                //需要付费
                mRootView.noCardCheckInNeedPay(cardResultBean);
            }
        }

    }

    private void getRoomConfigSucc(BaseResponse<RoomIdAuthConfigBean> bean) {
        // Both a success flag and a non-empty body are needed. Otherwise the cache stays null, so
        // the next submit fetches again.
        if (bean.isSuccess() && !bean.isNull()) {
            roomIdAuthConfigBean = bean.getBean(RoomIdAuthConfigBean.class);
            //弹出收费的方式选择
            showCheckinMode();
        } else {
            mRootView.dismissProgressDialog();
            mRootView.showToast("获取房屋无证服务配置失败");
        }
    }

    /**
     * Decision order: service disabled blocks with a tip. Charging off or no modes submits free
     * (mode 0). One mode submits with it, e.g. [2] sets 2. Two or more show a choice dialog and
     * submit nothing here.
     */
    private void showCheckinMode() {
        // 是否启用无证服务（0:否）
        if (roomIdAuthConfigBean.getIsUsed() == 0) {
            //不让过
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("提示", "当前房屋未启用无证服务\n请联系管理员", com.pelvevik.modulebase.R.mipmap.icon_tip, "");
            return;
        }
        //是否启用收费（0:否）
        if (roomIdAuthConfigBean.getIsUsed() == 0 || roomIdAuthConfigBean.getIsCharge() == 0) {
            mRootView.setChargeMode(0);
            noCardCheckIn();
            return;
        }
        if (JListKit.isEmpty(roomIdAuthConfigBean.getChargeMode())) {
            //没有收费方式 就免费
            mRootView.setChargeMode(0);
            noCardCheckIn();
        } else if (roomIdAuthConfigBean.getChargeMode().size() == 1) {
            //只有一种方式，不需要选择
            mRootView.setChargeMode(roomIdAuthConfigBean.getChargeMode().get(0));
            noCardCheckIn();
        } else if (roomIdAuthConfigBean.getChargeMode().size() > 1) {
            //多种方式，需要选择
            mRootView.dismissProgressDialog();
            ((ICheckInNoCardMvpView) mRootView).showChargeDialog(roomIdAuthConfigBean.getChargeMode());
        }
    }

}

/*
 * Runs the card and lock authorization flow for one employee. It fetches the card types available,
 * then the rooms available for the chosen type, and finally submits an authorization for the
 * selected room ids. Request parameters are read from the view at call time: employee id, chosen
 * card type, card name, number and password. Each request runs on the IO scheduler, answers on the
 * main thread, and is routed by its type constant. The three requests share one subscription, so
 * starting one cancels any request still pending.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.LockAuthV2Params;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MackCardTypePresenter extends BasePresenter<IMackCardTypeMvpView> implements OnDataCallbackListener {
    @Inject
    MyApi myApi;

    private Subscription mSubscription;

    public static final int TYPE_GET_MACK_CARD_TYPE = 1;
    public static final int TYPE_GET_ROOM_BY_CARD_TYPE = 2;
    public static final int TYPE_LOCK_AUTH = 3;

    @Inject
    public MackCardTypePresenter(IMackCardTypeMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 开始授权
     */
    public void lockAuth(List<String> ids) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("正在授权...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lock_auth_v2_apply");
        // Parameters are built from the view's current values at call time, so the view must
        // already hold the chosen type, card data and password.
        mSubscription = myApi.lockAuthV2(url, getLockAuthParams(ids))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_LOCK_AUTH, this, null));
    }

    private LockAuthV2Params getLockAuthParams(List<String> ids) {
        LockAuthV2Params lockAuthV2Params = new LockAuthV2Params();
        lockAuthV2Params.setAuthType(mRootView.getAuthType());
        lockAuthV2Params.setCardName(mRootView.getCardName());
        // The card number comes from the view's getSsin value.
        lockAuthV2Params.setCardNumber(mRootView.getSsin());
        lockAuthV2Params.setOwnerId(mRootView.getEmployeeId());
        lockAuthV2Params.setOwnerType(mRootView.getOwnerType());
        lockAuthV2Params.setPassword(mRootView.getPsd());
        lockAuthV2Params.setRoomIdList(ids);
        return lockAuthV2Params;
    }

    public void getMackCardType() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_lock_available_auth_type");
        // Card types are requested for the employee id the view holds at this moment.
        mSubscription = myApi.getMackCardType(url, mRootView.getEmployeeId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_MACK_CARD_TYPE, this, null));
    }

    public void getRoomByCardType() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_lock_available_room");
        // Rooms depend on both the employee id and the card type chosen in the view, so the view
        // must have a type selected before this call.
        mSubscription = myApi.getRoomByEmployee(url, mRootView.getEmployeeId(), mRootView.getMackCardType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_BY_CARD_TYPE, this, null));
    }


    @Override
    public void loadFail(String msg, int iType, Object object) {
        if (mRootView == null) return;
        // Load failures for card types and rooms show fixed messages and ignore the server text.
        if (iType == TYPE_GET_MACK_CARD_TYPE) {
            mRootView.showToast("获取开门方式失败");
        } else if (iType == TYPE_GET_ROOM_BY_CARD_TYPE) {
            mRootView.showToast("获取可用房间失败");
        } else if (iType == TYPE_LOCK_AUTH) {
            mRootView.dismissProgressDialog();
            // With no server message, only a retry toast appears and lockAuthFail is not called.
            // With a message, the view shows it and also gets lockAuthFail.
            if (TextUtils.isEmpty(msg)) {
                mRootView.showToast("授权失败 请重试！");
            } else {
                mRootView.showToast(msg);
                mRootView.lockAuthFail();
            }

        }
    }


    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int iType, Object extra) {
        if (mRootView == null) return;

        if (iType == TYPE_GET_MACK_CARD_TYPE) {
            getCardTypeSucc(baseResponse);
        }
        if (iType == TYPE_GET_ROOM_BY_CARD_TYPE) {
            getRoomListSucc(baseResponse);
        }
        if (iType == TYPE_LOCK_AUTH) {
            mRootView.dismissProgressDialog();
            // A delivered response whose isSuccess is false is treated as a failure: it shows the
            // retry toast and does not call lockAuthSucc.
            if (baseResponse.isSuccess()) {
                mRootView.showToast("授权成功！");
                mRootView.lockAuthSucc();
            } else {
                mRootView.showToast("授权失败 请重试！");
            }
        }

    }

    //获取制卡类型
    private void getCardTypeSucc(BaseResponse baseResponse) {
        List<Integer> typeList = baseResponse.getList(Integer.class);
        // An empty type list shows the no-data view with its own message instead of passing an
        // empty list on.
        if (JListKit.isEmpty(typeList)) {
            mRootView.showNoData("无可用的开门方式");
            return;
        }
        mRootView.showLoadSuccess();
        mRootView.getMackCardTypeSucc(paixu(typeList));
    }

    //制卡类型的排序
    private List<Integer> paixu(List<Integer> typeList) {
        // Moves the entry equal to 2 from its position to the end, changing the list in place. For
        // example, [2, 1, 3] becomes [1, 3, 2], while a list without 2 is returned unchanged.
        boolean b = false;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i) == 2) {
                typeList.remove(i);
                b = true;
            }
        }
        if (b) {
            typeList.add(2);
        }
        return typeList;
    }

    //获取房间列表
    private void getRoomListSucc(BaseResponse baseResponse) {
        // The room list is passed to the view as received, with no empty check.
        List<RoomBean> roomList = baseResponse.getList(RoomBean.class);
        mRootView.getRoomListSucc(roomList);
    }


}

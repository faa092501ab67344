/*
 * Fetches the signed-in user's profile, the business information and the ethnicity dictionary, and
 * stores each result locally instead of passing it to the view. Each public getter looks up its
 * endpoint by a rel key in HrefLinksDB and cancels its own earlier call. It then runs the AppApi
 * request on the io scheduler and delivers the result on the Android main thread through a
 * BaseObserver tagged with a request-type constant. That observer calls back into
 * loadSuccessBackData, which picks the matching private handler by the tag. The handlers use
 * mRootView only for its Context.
 */
package com.pelvevik.jisu.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.jisu.mvp.model.DictBean;
import com.pelvevik.jisu.mvp.model.EthnicityBean;
import com.pelvevik.jisu.mvp.model.UserInfBean;
import com.pelvevik.jisu.mvp.view.IHomeMvpView;
import com.pelvevik.jisu.spUtil.EthnicitySpUtil;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.eventbus.UserInfoChangeEvent;
import com.pelvevik.modulebase.mvp.model.bean.MyUserInfoBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.mvp.model.InformationBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<IHomeMvpView> implements OnDataCallbackListener {

    /**
     * Each request has its own subscription, so a new one cancels only its own pending call.
     */
    private Subscription mSubscription, mInfoSubscription, mDictSubscription;
    /**
     * Set by field injection after the constructor has returned, so it is not available inside the
     * constructor.
     */
    @Inject
    AppApi appApi;

    /**
     * Tags handed to BaseObserver come back as requestType in the callbacks, so the three values
     * must stay distinct for the switch in loadSuccessBackData to route correctly.
     */
    private static final int TYPE_GET_LOGIN_INFO = 1;
    public static final int TYPE_GET_INFORMATION = 2;
    public static final int TYPE_GET_SYSDIC = 3;


    @Inject
    public HomePresenter(IHomeMvpView mRootView) {
        super(mRootView);
    }

    /**
     * Posting UserInfoChangeEvent in getLoginInfoSucc goes through EventBus.getDefault() directly
     * and does not depend on this flag.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    //获取用户信息
    public void getUserInfo() {
        // Cancelling the earlier call keeps two overlapping login-info responses from both
        // rewriting the stored account.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/show/rent_stay/session");

        // subscribeOn(io) runs the request off the main thread wherever it sits in the chain.
        // observeOn(main) makes the callbacks, which use the view's Context, run on the main
        // thread.
        mSubscription = appApi.getLoginInfo(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_LOGIN_INFO, this, null));
    }

    public void getInformation() {
        if (mInfoSubscription != null) {
            mInfoSubscription.unsubscribe();
        }

        String theUrlInf = HrefLinksDB.queryUrlByRel("dosser/show/business_information");

        mInfoSubscription = appApi.getInformation(theUrlInf)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_INFORMATION, this, null));
    }
    public void getSysDict() {
        if (mDictSubscription != null) {
            mDictSubscription.unsubscribe();
        }

        // Only "ethnicity" is requested, and getSysDictSucc reads only the ethnicity field of the
        // reply.
        List<String> dicName = new ArrayList<>();
        dicName.add("ethnicity");

        mDictSubscription = appApi.getSysDictDisplays(HrefLinksDB.queryUrlByRel("dosser/index/lrs_sys_dict_display"), dicName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_SYSDIC, this, null));
    }


    /**
     * For every request type, a failure leaves the stored data as it was and shows nothing to the
     * view.
     */
    @Override
    public void loadFail(String err, int requestType, Object obj) {
        if (mRootView == null) {
            return;
        }
    }

    /**
     * A detached view discards the result, which lets the handlers call mRootView.getContext()
     * without their own null check. Unknown tags are ignored.
     */
    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int requestType, Object obj) {
        if (mRootView == null) {
            return;
        }
        switch (requestType) {
            case TYPE_GET_LOGIN_INFO:
                getLoginInfoSucc(response);//用户信息
                break;
            case TYPE_GET_INFORMATION:
                getInformationSucc(response);
                break;
            case TYPE_GET_SYSDIC:
                getSysDictSucc(response);
                break;
        }
    }

    /**
     * A null body stores nothing and posts no event. Otherwise seven fields from the server bean
     * are copied onto the stored AccountBean and saved. After that, the account JSON is read back
     * under "USER_ACCOUNT_JSON" and handed to FoundationManager. The event is posted last, after
     * both stores have been updated.
     */
    private void getLoginInfoSucc(BaseResponse<UserInfBean>response){
        if (!response.isNull()){
            UserInfBean userInfBean = response.getBean(UserInfBean.class);

            AccountBean account= UserAccountInfoUtil.getUserInfo(mRootView.getContext());

            account.setHead_photo_url(userInfBean.getHeadPhotoUrl());
            account.setName(userInfBean.getName());
            account.setRealNameAuth(userInfBean.isRealNameAuth());

            account.setNfc(userInfBean.isIsNfc());

            account.setState(userInfBean.getState());
            account.setHasAddress(userInfBean.isHasAddress());
            account.setHasPassword(userInfBean.isHasPassword());
            UserAccountInfoUtil.saveAccount(mRootView.getContext(), account);


            String json = SharedPreferencesUtil.getString(mRootView.getContext(), "USER_ACCOUNT_JSON", "");
            MyUserInfoBean userInfoBean = JSON.parseObject(json, MyUserInfoBean.class);
            userInfoBean.setIdentification_number(userInfoBean.getIdentification_number());

            FoundationManager.getInstance().userInfo(
                    userInfoBean, true);

            EventBus.getDefault().post(new UserInfoChangeEvent());
        }
    }

    /**
     * Requires both isSuccess and a non-null body, while the login handler checks only isNull. The
     * whole bean is stored as JSON together with its business name.
     */
    private void getInformationSucc(BaseResponse<InformationBean> response){
        if (response.isSuccess()&&!response.isNull()){
            InformationBean informationBean = response.getBean(InformationBean.class);
            UserAccountInfoUtil.saveBusiness(mRootView.getContext(), JSON.toJSONString(informationBean),
                    informationBean.getBusinessName());
        }
    }

    /**
     * A null bean or an empty list skips the write, so an empty dictionary reply keeps the
     * previously stored ethnicity list rather than replacing it with nothing.
     */
    private void getSysDictSucc(BaseResponse<EthnicityBean> response){
        EthnicityBean ethnicityBean = response.getBean(EthnicityBean.class);
        List<DictBean> ethnicity = ethnicityBean == null ? null : ethnicityBean.ethnicity;
        if (!JListKit.isEmpty(ethnicity)) {
            EthnicitySpUtil.setEthnicityList(mRootView.getContext(), JSON.toJSONString(ethnicity));
        }

    }

}

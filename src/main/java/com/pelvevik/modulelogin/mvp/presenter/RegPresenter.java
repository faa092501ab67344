/*
 * Drives the registration screen. It checks the phone number and verification code read from the
 * view, then sends either an SMS code request or a registration request through the injected
 * LoginApi. Both replies come back through the one loadFail/loadSuccessBackData pair, and the
 * TYPE_ tag passed to each BaseObserver is how those callbacks tell the two apart. Both requests
 * share one Subscription field, so starting either one unsubscribes any call still pending.
 * Endpoint URLs are looked up by rel name in ApiLinksDB. After a successful registration the
 * returned account and link list are saved before the view is told.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginAndRegBean;
import com.pelvevik.modulelogin.mvp.model.bean.PinCodeRequestBean;
import com.pelvevik.modulelogin.mvp.model.bean.RegRequestBean;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.mvp.model.enums.PinCodeTypeEnum;
import com.pelvevik.modulelogin.mvp.view.IRegMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;
import com.pelvevik.modulelogin.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegPresenter extends BasePresenter<IRegMvpView> implements OnDataCallbackListener {

    @Inject
    public RegPresenter(IRegMvpView view) {
        super(view);
    }

    /**
     * Set by field injection after the constructor has run (see RegPresenter_MembersInjector), so
     * it is still null inside the constructor.
     */
    @Inject
    LoginApi loginApi;

    /**
     * Request tags handed to BaseObserver and passed back as the type argument of loadFail and
     * loadSuccessBackData; they only need to differ from each other.
     */
    private static final int TYPE_REG = 1;
    private static final int TYPE_GET_PINCODE = 2;

    /**
     * Shared by getPinCode and register, so at most one of their calls is followed at a time.
     */
    private Subscription mSubscription;

    public void getPinCode() {
        // An empty string means the phone passed the checks; any other value is the message to
        // show, and then no request is sent.
        String result = checkPinCode();
        if (!TextUtils.isEmpty(result)){
            mRootView.showToast(result);
            return;
        }

        // Cancels a code or registration request that is still running, so its reply cannot reach
        // the callbacks after this new one starts.
        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        // The URL comes from the ApiLinks table by rel name, so it relies on that table having
        // been filled, which StartPresenter does when it gets the portals reply.
        mSubscription = loginApi.getPinCode(ApiLinksDB.queryUrlByRel("dosser/create/sms"),getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PINCODE,this,null));
    }

    /**
     * Returns the first check that fails: an empty phone, then a phone that StringUtils.isMobileNO
     * rejects. Returns an empty string when both pass.
     */
    private String checkPinCode() {
        String msg = "";
        if (TextUtils.isEmpty(mRootView.getPhone())){
            msg = "请输入手机号";
        }else {
            if (!StringUtils.isMobileNO(mRootView.getPhone())){
                msg = "请输入正确手机号";
            }
        }

        return msg;
    }

    /**
     * Builds the SMS request with the REGISTER code type, plus the industry id and package name
     * held by LoginManager.
     */
    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean requestBean = new PinCodeRequestBean();
        requestBean.setPhone(mRootView.getPhone());
        requestBean.setType(PinCodeTypeEnum.REGISTER.getIndex());
        requestBean.setIndustryId(LoginManager.getInstance().industryId());
        requestBean.setPackageName(LoginManager.getInstance().package_name());
        return requestBean;
    }

    public void register() {
        String result = checkRegister();
        if (!TextUtils.isEmpty(result)){
            mRootView.showToast(result);
            return;
        }

        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        mSubscription = loginApi.regAccount(ApiLinksDB.queryUrlByRel("dosser/create/practitioner"),getRegParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_REG,this,null));
    }

    /**
     * The checks run in a fixed order and the first failure wins: protocol agreement, empty phone,
     * phone format, then empty code. The code is looked at only once the phone is valid, and an
     * empty string means every check passed.
     */
    private String checkRegister() {
        String msg = "";

        if (!mRootView.agreeProtocol()){
            msg = "请先查阅并同意《用户协议》及《隐私政策》";
            return msg;
        }else if (TextUtils.isEmpty(mRootView.getPhone())){
            msg = "请输入手机号";
        }else {
            if (!StringUtils.isMobileNO(mRootView.getPhone())){
                msg = "请输入正确手机号";
                return msg;
            }else if (TextUtils.isEmpty(mRootView.getPinCode())){
                msg = "请输入验证码";
                return msg;
            }
        }

        return msg;
    }

    /**
     * Besides the phone and code, the request carries the LoginManager device token and the device
     * name, model and IMEI read through DeviceInfoUtil; reading the IMEI needs the view's Context.
     */
    private RegRequestBean getRegParam(){
        RegRequestBean requestBean = new RegRequestBean();
        requestBean.setPhone(mRootView.getPhone());
        requestBean.setCode(mRootView.getPinCode());
        requestBean.setIndustryId(LoginManager.getInstance().industryId());
        requestBean.setPackageName(LoginManager.getInstance().package_name());
        requestBean.setDevice_token(LoginManager.getInstance().device_token());

        requestBean.setDeviceName(DeviceInfoUtil.getDeviceName());
        requestBean.setDeviceType(DeviceInfoUtil.getDeviceModel());
        requestBean.setImei(DeviceInfoUtil.getIMEI(mRootView.getContext()));
        return requestBean;
    }

    @Override
    public void loadFail(String msg, int type, Object ext) {
        // When a failed code request's message contains the text saying the phone already has an
        // account, the user is sent to LoginActivity with the activities above it cleared, and the
        // current activity is finished. The toast is shown in both cases.
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE){
            if (msg.indexOf("该手机号已有账号") != -1){
                ActTo.toActClearTop(mRootView.getContext(), LoginActivity.class);
                AppManager.getAppManager().finishActivity();
            }
            mRootView.showToast(msg);
        }else if (type == TYPE_REG){
            mRootView.showToast(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object ext) {
        // A successful code request goes straight to the view, while a registration reply goes
        // through regSucc, which reads the response body first.
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE){
            mRootView.pinCodeSucc();
        }else if (type == TYPE_REG){
            regSucc(t);
        }
    }

    /**
     * Returns without telling the view when the response body is empty. Otherwise it saves the
     * account bean, remembers the phone with an empty password, and writes the returned links into
     * HrefLinksDB, the table SetPsdPresenter later reads its URL from.
     */
    private void regSucc(BaseResponse<LoginAndRegBean> t) {
        if (t.isNull()){
            return;
        }
        mRootView.showToast("注册成功");
        LoginAndRegBean bean = t.getBean(LoginAndRegBean.class);
        List<HrefLinksDBBean> links = bean.getLinks();
        UserAccountInfoUtil.saveAccount(mRootView.getContext(), bean);
        //此处只保存用户名，不保存密码
        UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(),mRootView.getPhone(),"");
        //Api存入HrefLinks表
        HrefLinksDB.uploadHrefLinksList(links);
        mRootView.dismissProgressDialog();
        mRootView.regSucc();

    }
}

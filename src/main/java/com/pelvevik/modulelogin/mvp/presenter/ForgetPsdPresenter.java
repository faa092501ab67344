/*
 * Signs a user in by phone number and SMS code for a forgotten-password flow, using the phone and
 * code the view holds. It validates that input, then sends either an SMS-code request or a
 * code-based login request. Both requests share mSubscription, so starting one cancels whichever
 * of the two is still pending. Requests run on the io scheduler, and results come back on the
 * Android main thread through loadFail or loadSuccessBackData, which branch on the type constant
 * given to each BaseObserver. A successful verification stores the account and links before the
 * view is told recovery succeeded.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginAndRegBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginRequestBean;
import com.pelvevik.modulelogin.mvp.model.bean.PinCodeRequestBean;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.mvp.model.enums.LoginTypeEnum;
import com.pelvevik.modulelogin.mvp.model.enums.PinCodeTypeEnum;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;
import com.pelvevik.modulelogin.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPsdPresenter extends BasePresenter<IForgetPsdMvpView> implements OnDataCallbackListener {

    /**
     * Holds the one pending request; getPinCode and verfiyCode both unsubscribe it before
     * replacing it.
     */
    private Subscription mSubscription;
    /**
     * Tags handed to BaseObserver; the callbacks compare the returned type with these to tell the
     * verification result from the SMS-code result.
     */
    private final static int TYPE_VERIFY_CODE = 1;
    private final static int TYPE_GET_PINCODE = 2;
    /**
     * Set by field injection after construction, so it stays null until the factory or members
     * injector has run.
     */
    @Inject
    LoginApi loginApi;


    @Inject
    public ForgetPsdPresenter(IForgetPsdMvpView mRootView) {
        super(mRootView);
    }

    //    //─────────────────────────────获取验证码─────────────────────────────────────────────
    public void getPinCode() {
        // A non-empty message means the input is rejected: it is shown as a toast and no dialog or
        // request follows.
        String releaseMassage = checkPinCode();
        if (!TextUtils.isEmpty(releaseMassage)) {
            mRootView.showToast(releaseMassage);
            return;
        }
        // Cancels any earlier request, including a pending verification, so only the latest result
        // reaches the callbacks.
        if (mSubscription != null) mSubscription.unsubscribe();
        mRootView.showProgressDialog("获取中...");
        // The endpoint URL is looked up by its rel name in ApiLinksDB; network work runs on io and
        // the result is delivered on the main thread.
        mSubscription = loginApi.getPinCode(ApiLinksDB.queryUrlByRel("dosser/create/sms"),
                getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PINCODE, this, null));
    }

    /**
     * Returns an empty string when the phone passes. Otherwise it returns the first failing
     * prompt, with the empty-phone test made before the StringUtils.isMobileNO format test.
     */
    private String checkPinCode() {
        String mMessage = "";
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mMessage = "请输入手机号";
        } else {
            if (!StringUtils.isMobileNO(mRootView.getPhone())) {
                mMessage = "请输入正确手机号";
            }
        }

        return mMessage;
    }

    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean bean = new PinCodeRequestBean();
        bean.setPhone(mRootView.getPhone());
        // The FORGET_PSD index marks this SMS request as a password-recovery code, unlike the
        // LOGIN index used by LoginPresenter.
        bean.setType(PinCodeTypeEnum.FORGET_PSD.getIndex());
        bean.setIndustryId(LoginManager.getInstance().industryId());
        bean.setPackageName(LoginManager.getInstance().package_name());
        return bean;
    }

    //    //─────────────────────────────验证码登录─────────────────────────────────────────────
    public void verfiyCode() {
        // The request is sent only when check returns an empty message.
        String releaseMassage = check();
        if (!TextUtils.isEmpty(releaseMassage)) {
            mRootView.showToast(releaseMassage);
            return;
        }
        if (mSubscription != null) mSubscription.unsubscribe();
        mRootView.showProgressDialog("验证中...");
        // Uses the same session endpoint as normal login, with the entered SMS code sent in the
        // password field.
        mSubscription = loginApi.login(ApiLinksDB.queryUrlByRel("dosser/create/rent_stay/session"),
                getLoginParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERIFY_CODE, this, null));
    }

    /**
     * Fixes the login type to PHONE_CODE and sends the code as password. Owner type comes from
     * LoginManager rather than the view, and device model, name and IMEI come from DeviceInfoUtil.
     */
    private LoginRequestBean getLoginParam() {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setLogin_name(mRootView.getPhone());
        bean.setLogin_type(LoginTypeEnum.PHONE_CODE.getIndex() + "");
        bean.setPassword(mRootView.getPinCode());
        bean.setPusher_code(LoginManager.getInstance().pusher_code());
        bean.setDevice_token(LoginManager.getInstance().device_token());
        bean.setIndustry_code(LoginManager.getInstance().industryCode());
        bean.setPackageName(LoginManager.getInstance().package_name());
        bean.setOwnerType(LoginManager.getInstance().owenr_type() + "");
        bean.setDeviceType(DeviceInfoUtil.getDeviceModel());
        bean.setDeviceName(DeviceInfoUtil.getDeviceName());
        bean.setImei(DeviceInfoUtil.getIMEI(mRootView.getContext()));
        return bean;
    }

    /**
     * Checks in order: empty phone, phone format, then empty code. The first failure wins, so a
     * valid phone with an empty code gives the enter-code prompt, and an empty result means all
     * checks passed.
     */
    private String check() {
        String mMessage = "";
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            mMessage = "请输入手机号";
        } else {
            if (!StringUtils.isMobileNO(mRootView.getPhone())) {
                mMessage = "请输入正确手机号";
            } else {
                if (TextUtils.isEmpty(mRootView.getPinCode())) {
                    mMessage = "请输入验证码";
                }
            }
        }
        return mMessage;
    }

    @Override
    public void loadFail(String errorMessage, int type, Object tag) {
        // The dialog is dismissed for every failure; both known types then toast the error message
        // they received.
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE) {
            mRootView.showToast(errorMessage);
        } else if (type == TYPE_VERIFY_CODE) {
            mRootView.showToast(errorMessage);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int type, Object tag) {
        // The dialog is dismissed for every success. An SMS result only notifies the view, while a
        // verification result goes through verfiyCodeSucc.
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE) {
            mRootView.pinCodeSucc();
        } else if (type == TYPE_VERIFY_CODE) {
            verfiyCodeSucc(baseResponse);
        }
    }

    private void verfiyCodeSucc(BaseResponse<LoginAndRegBean> base) {
        // An empty response body produces no success callback; the caller has already dismissed
        // the dialog.
        if (!base.isNull()) {
            LoginAndRegBean bean = base.getBean(LoginAndRegBean.class);
            List<HrefLinksDBBean> links = bean.getLinks();
            //保存
            UserAccountInfoUtil.saveAccount(mRootView.getContext(), bean);
            // Stores the phone as the saved login name with an empty password.
            UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getPhone(), "");
            // The response links are handed to HrefLinksDB before forgetPsdSucc runs.
            HrefLinksDB.uploadHrefLinksList(links);
            mRootView.forgetPsdSucc();
        }
    }
}

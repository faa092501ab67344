/*
 * Drives the phone verification screen: it asks the server to send an SMS code, then logs in with
 * that code, and on success stores the account, role and returned links locally. Both requests
 * share one subscription field and one pair of callback methods, which tell them apart by the
 * integer key handed to BaseObserver. The view supplies phone, login name and code and receives
 * toasts, progress dialogs and success calls. Requests run on the IO scheduler and results are
 * observed on the Android main thread, so the view calls in the callbacks happen on the UI thread.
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
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.mvp.view.IVerifyPhoneMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPhonePresenter extends BasePresenter<IVerifyPhoneMvpView> implements OnDataCallbackListener {
    /**
     * Keys given to BaseObserver and compared in loadFail and loadSuccessBackData to route each
     * response; they only need to differ from each other.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_GET_PINCODE = 2;
    /**
     * 网络请求
     */
    private Subscription mSubscription;
    /**
     * Set by field injection after the constructor returns (see
     * VerifyPhonePresenter_MembersInjector), so it is still null inside the constructor.
     */
    @Inject
    LoginApi loginApi;

    @Inject
    public VerifyPhonePresenter(IVerifyPhoneMvpView iVerifyPhoneMvpView) {
        super(iVerifyPhoneMvpView);

    }

    /**
     * 验证密码
     */
    public void verifyCheckCode() {
        // An empty result means the input passed; any other string is shown as a toast and no
        // request is sent.
        String errorMsg = checkCode();
        if (!TextUtils.isEmpty(errorMsg)) {
            mRootView.showToast(errorMsg);
            return;
        }
        // One field holds both the login and the code request, so starting either one unsubscribes
        // whichever earlier request is still pending, and that request's result is no longer
        // delivered here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("登录中...");
        String rel = "dosser/create/rent_stay/session";
        // The rel string is resolved to a URL through ApiLinksDB before the call.
        mSubscription = loginApi
                .login(ApiLinksDB.queryUrlByRel(rel), getLoginParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new BaseObserver(TYPE_LOGIN, this, null)
                );

    }

    /**
     * 获取登录请求参数
     */
    private LoginRequestBean getLoginParam() {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setDeviceName(DeviceInfoUtil.getDeviceName());
        loginRequestBean.setDeviceType(DeviceInfoUtil.getDeviceModel());
        loginRequestBean.setDevice_token(LoginManager.getInstance().device_token());
        loginRequestBean.setImei(DeviceInfoUtil.getIMEI(mRootView.getContext()));

        //自定义个人信息
        loginRequestBean.setIndustry_code(LoginManager.getInstance().industryCode());

        // Employees log in with their login name and login type "6"; every other owner type logs
        // in with the phone number and type "2".
        if (LoginManager.getInstance().owenr_type() == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()) {
            loginRequestBean.setLogin_type("6");
            loginRequestBean.setLogin_name(mRootView.getLoginName());
        } else {
            loginRequestBean.setLogin_type("2");
            loginRequestBean.setLogin_name(mRootView.getPhone());
        }
        // The SMS code is sent in the password field for both kinds of login.
        loginRequestBean.setPassword(mRootView.getCode());
        // The int owner type is sent as its decimal string, e.g. 3 becomes "3".
        loginRequestBean.setOwnerType(LoginManager.getInstance().owenr_type() + "");
        loginRequestBean.setPackageName(LoginManager.getInstance().package_name());
        loginRequestBean.setPusher_code(LoginManager.getInstance().pusher_code());
        return loginRequestBean;
    }

    /**
     * 验证密码
     */
    private String checkCode() {
        // Only emptiness is checked; the format and length of the code are left to the server. The
        // view must not return null here.
        if (mRootView.getCode().isEmpty()) {
            return "请输入验证码";
        }
        return "";
    }

    /**
     * 获取验证密码
     */
    public void getCheckCode() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        String rel = "dosser/create/sms";
        mSubscription = loginApi
                .getPinCode(ApiLinksDB.queryUrlByRel(rel), getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new BaseObserver(TYPE_GET_PINCODE, this, null)
                );

    }

    /**
     * 获取验证码请求的参数
     */
    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean pinCodeRequestBean = new PinCodeRequestBean();
        // Only the phone number is sent, even for employees who log in by name; the request type
        // is a fixed 7.
        pinCodeRequestBean.setPhone(mRootView.getPhone());
        pinCodeRequestBean.setType(7);
        pinCodeRequestBean.setIndustryId(LoginManager.getInstance().industryId());
        pinCodeRequestBean.setPackageName(LoginManager.getInstance().package_name());
        return pinCodeRequestBean;
    }

    @Override
    public void loadFail(String errorMsg, int dataKey, Object extendData) {
        // The dialog is dismissed for any key; both known keys simply toast the message passed in.
        mRootView.dismissProgressDialog();

        if (dataKey == TYPE_LOGIN) {
            mRootView.showToast(errorMsg);
        } else if (dataKey == TYPE_GET_PINCODE) {
            mRootView.showToast(errorMsg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int successCode, Object extendData) {
        // A success with any other key is ignored and leaves the progress dialog open.
        if (successCode == TYPE_LOGIN) {
            mRootView.dismissProgressDialog();
            // Relies on the login response carrying a LoginAndRegBean payload.
            checkCodeSucc(data);

        } else if (successCode == TYPE_GET_PINCODE) {
            mRootView.dismissProgressDialog();

            mRootView.getCodeSucc();
        }
    }

    /**
     * 验证密码成功后的处理
     */
    private void checkCodeSucc(BaseResponse<LoginAndRegBean> data) {
        // An empty response does nothing further: no toast, nothing stored, and the view's
        // checkCodeSucc is not called, though the caller has already closed the dialog.
        if (!data.isNull()) {
            mRootView.showToast("登录成功");
            LoginAndRegBean bean = data.getBean(LoginAndRegBean.class);
            List<HrefLinksDBBean> links = bean.getLinks();
            UserAccountInfoUtil.saveAccount(mRootView.getContext(), bean);
            // The name saved matches what getLoginParam sent as login_name for the same owner
            // type, with an empty password since the login used a one-time code.
            if (LoginManager.getInstance().owenr_type() == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()) {
                //员工登录
                UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getLoginName(), "");
            } else {
                UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getPhone(), "");
            }

            UserAccountInfoUtil.setLoginRole(mRootView.getContext(), LoginManager.getInstance().owenr_type());
            HrefLinksDB.uploadHrefLinksList(links);
            mRootView.dismissProgressDialog();
            setFoundationManager();
            // All storage is done before this call, so the view already finds the saved account
            // and role when it reacts.
            mRootView.checkCodeSucc();

        }
    }

    /**
     * 读取已保存的账号信息
     */
    private void setFoundationManager() {
        SharedPreferencesUtil.getString(mRootView.getContext(), "USER_ACCOUNT_JSON", "");
    }
}

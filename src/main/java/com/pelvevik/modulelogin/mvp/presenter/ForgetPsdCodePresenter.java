/*
 * Handles a phone-plus-SMS-code step: getPinCode validates the phone and asks the server to send a
 * code, and verfiyCode validates phone and code and sends a code-based login. Both requests run on
 * the io scheduler and are observed on the Android main thread. The presenter hands itself to
 * BaseObserver, and loadFail and loadSuccessBackData branch on the type constant given there. A
 * successful login stores the account, the saved login name and role, replaces the link table in
 * HrefLinksDB and tells the view the flow finished.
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
import com.pelvevik.modulelogin.mvp.model.enums.LoginTypeEnum;
import com.pelvevik.modulelogin.mvp.model.enums.PinCodeTypeEnum;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdCodeMvpView;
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

/**
 * 验证码验证
 */
public class ForgetPsdCodePresenter extends BasePresenter<IForgetPsdCodeMvpView> implements OnDataCallbackListener {

    /**
     * Type tags handed to BaseObserver and compared in the callbacks to tell which request
     * completed.
     */
    private static final int TYPE_VERIFY_CODE = 1;//验证登录
    private static final int TYPE_GET_PINCODE = 2;//获取验证码

    /**
     * Shared by both requests: starting either one unsubscribes the previous, so a pending code
     * request is dropped when verification starts and vice versa.
     */
    private Subscription mSubscription;
    @Inject
    LoginApi loginApi;

    @Inject
    public ForgetPsdCodePresenter(IForgetPsdCodeMvpView mRootView) {
        super(mRootView);
    }

    /**
     * 获取验证码
     */
    public void getPinCode() {
        String checkMsg = checkPinCode();
        // A non-empty message means validation failed; it is shown and no request is sent.
        if (!TextUtils.isEmpty(checkMsg)) {
            mRootView.showToast(checkMsg);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        // The endpoint URL is the href stored under the send_sms rel; if none is stored the lookup
        // yields an empty string.
        mSubscription = loginApi.getPinCode(ApiLinksDB.queryUrlByRel(ApiLinksDB.send_sms),
                this.getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PINCODE, this, null));

    }

    /**
     * 检查获取验证码的信息
     *
     * @return 校验返回信息
     */
    private String checkPinCode() {
        // Checks run in order and the first failure wins: an empty phone reports the missing
        // number before the format check.
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            return "请输入手机号";
        } else if (!StringUtils.isMobileNO(mRootView.getPhone())) {
            return "请输入正确手机号";
        } else {
            return "";
        }
    }

    /**
     * 获取验证码参数
     *
     * @return 请求参数
     */
    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean pinCodeRequestBean = new PinCodeRequestBean();
        pinCodeRequestBean.setPhone(mRootView.getPhone());
        // FORGET_PSD sets the kind of code request, unlike ForgetPsdEmployePresenter, which sends
        // FORGET_EMPLOYEE.
        pinCodeRequestBean.setType(PinCodeTypeEnum.FORGET_PSD.getIndex());
        pinCodeRequestBean.setIndustryId(LoginManager.getInstance().industryId());
        pinCodeRequestBean.setPackageName(LoginManager.getInstance().package_name());
        return pinCodeRequestBean;
    }


    /**
     * 验证登录
     */
    public void verfiyCode() {
        String checkMsg = check();
        if (!TextUtils.isEmpty(checkMsg)) {
            mRootView.showToast(checkMsg);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("验证中...");

        // Uses the URL stored under the login rel.
        mSubscription = loginApi.login(ApiLinksDB.queryUrlByRel(ApiLinksDB.login), getLoginParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERIFY_CODE, this, null));

    }

    /**
     * 获取登录参数
     *
     * @return 请求参数LoginRequestBean
     */
    private LoginRequestBean getLoginParam() {
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setDeviceName(DeviceInfoUtil.getDeviceName());
        loginRequestBean.setDeviceType(DeviceInfoUtil.getDeviceModel());
        loginRequestBean.setDevice_token(LoginManager.getInstance().device_token());
        loginRequestBean.setImei(DeviceInfoUtil.getIMEI(mRootView.getContext()));
        // The login name comes from the view's user name field, while check only validates the
        // phone and code.
        loginRequestBean.setLogin_name(mRootView.getUserName());
        //手机验证码登录方式
        loginRequestBean.setLogin_type(LoginTypeEnum.PHONE_CODE_EMPLOAY.getIndex() + "");
        //密码框的值即验证码的值
        loginRequestBean.setPassword(mRootView.getPinCode());
        loginRequestBean.setPusher_code(LoginManager.getInstance().pusher_code());
        loginRequestBean.setDevice_token(LoginManager.getInstance().device_token());
        loginRequestBean.setIndustry_code(LoginManager.getInstance().industryCode());
        loginRequestBean.setPackageName(LoginManager.getInstance().package_name());//包名
        // The owner type is sent as text by appending an empty string.
        loginRequestBean.setOwnerType(LoginManager.getInstance().owenr_type() + "");
        return loginRequestBean;
    }

    /**
     * 检查登录的信息
     *
     * @return 校验返回信息
     */
    private String check() {
        if (TextUtils.isEmpty(mRootView.getPhone())) {
            return "请输入手机号";
        } else if (!StringUtils.isMobileNO(mRootView.getPhone())) {
            return "请输入正确手机号";
        } else if (TextUtils.isEmpty(mRootView.getPinCode())) {
            // Unlike checkPinCode, login also needs a non-empty code.
            return "请输入验证码";
        } else {
            return "";
        }
    }

    @Override
    public void loadFail(String errorMsg, int type, Object object) {
        // The dialog is closed before branching so it goes away for every type; both types show
        // the server's message.
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE) {
            mRootView.showToast(errorMsg);
        } else if (type == TYPE_VERIFY_CODE) {
            mRootView.showToast(errorMsg);
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int type, Object object) {
        mRootView.dismissProgressDialog();
        if (type == TYPE_GET_PINCODE) {
            mRootView.pinCodeSucc();
        } else if (type == TYPE_VERIFY_CODE) {
            verfiyCodeSucc(baseResponse);
        }
    }

    /**
     * 验证登录的数据
     *
     * @param baseResponse 返回信息
     */
    private void verfiyCodeSucc(BaseResponse<LoginAndRegBean> baseResponse) {
        // An empty response skips all saving and leaves the view without a success call.
        if (!baseResponse.isNull()) {
            LoginAndRegBean loginAndRegBean = baseResponse.getBean(LoginAndRegBean.class);
            List<HrefLinksDBBean> list = loginAndRegBean.getLinks();
            UserAccountInfoUtil.saveAccount(mRootView.getContext(), loginAndRegBean);
            // The saved login name depends on the configured owner type: for the employee role it
            // is the user name field, otherwise the phone number; the password is stored as empty.
            if (LoginManager.getInstance().owenr_type() == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()) {
                UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getUserName(), "");
            } else {
                UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getPhone(), "");
            }
            //保存登录角色
            UserAccountInfoUtil.setLoginRole(mRootView.getContext(), LoginManager.getInstance().owenr_type());
            // Replaces the stored links with those from this response, after the account data is
            // saved and before the view is told.
            HrefLinksDB.uploadHrefLinksList(list);
            mRootView.forgetPsdSucc();
        }
    }

}

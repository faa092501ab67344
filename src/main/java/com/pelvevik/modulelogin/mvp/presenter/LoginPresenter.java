/*
 * Runs a login screen over its view. It validates and sends password or SMS-code login requests,
 * requests SMS codes, and checks the server for a newer app release. Login and SMS requests share
 * mSubscription, so a new one cancels the other, while the release check uses its own mReleaseSub
 * and runs alongside them. All requests run on io and report on the main thread through loadFail
 * or loadSuccessBackData, routed by the type constant given to each BaseObserver. A login reply
 * without a session id sends the user to phone verification; otherwise account data and links are
 * saved and the view is told login succeeded.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.mvp.model.bean.CheckVersionBean;
import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginAndRegBean;
import com.pelvevik.modulelogin.mvp.model.bean.LoginRequestBean;
import com.pelvevik.modulelogin.mvp.model.bean.PinCodeRequestBean;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.mvp.model.enums.LoginTypeEnum;
import com.pelvevik.modulelogin.mvp.model.enums.PinCodeTypeEnum;
import com.pelvevik.modulelogin.mvp.view.ILoginMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulebase.okhttp.basehttp.DownloadFile;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulelogin.utils.DeviceInfoUtil;
import com.pelvevik.modulelogin.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录P
 */
public class LoginPresenter extends BasePresenter<ILoginMvpView> implements OnDataCallbackListener {

    /**
     * Shared by login and getPinCode, so either call cancels the other's pending request.
     */
    private Subscription mSubscription;
    /**
     * A separate handle, so a release check neither cancels nor is cancelled by a login or code
     * request.
     */
    private Subscription mReleaseSub;
    /**
     * Tags given to BaseObserver; the callbacks compare the returned type with these to route each
     * result.
     */
    private final static int TYPE_LOGIN = 1;
    private final static int TYPE_GET_PINCODE = 2;
    private final static int TYPE_GET_RELEASE = 3;
    @Inject
    LoginApi loginApi;

    @Inject
    public LoginPresenter(ILoginMvpView mRootView) {
        super(mRootView);
    }

    //─────────────────────────────登录─────────────────────────────────────────────
    public void login() {
        // Any non-empty message from check stops the call before a dialog is shown or a request is
        // sent.
        String releaseMassage = check();
        if (!TextUtils.isEmpty(releaseMassage)) {
            mRootView.showToast(releaseMassage);
            return;
        }
        if (mSubscription != null) mSubscription.unsubscribe();
        mRootView.showProgressDialog("登录中...");
        mSubscription = loginApi.login(ApiLinksDB.queryUrlByRel("dosser/create/rent_stay/session"),
                getLoginParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_LOGIN, this,null));
    }

    private LoginRequestBean getLoginParam() {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setLogin_name(mRootView.getLoginName());
        // The view picks the login type, so the password field carries either an account password
        // or an SMS code. Owner type comes from the role selected in the view.
        bean.setLogin_type(mRootView.getLoginType().getIndex() + "");
        bean.setPassword(mRootView.getPassword());
        bean.setPusher_code(LoginManager.getInstance().pusher_code());
        bean.setDevice_token(LoginManager.getInstance().device_token());
        bean.setIndustry_code(LoginManager.getInstance().industryCode());
        bean.setPackageName(LoginManager.getInstance().package_name());
        bean.setOwnerType(mRootView.getLoginRole()+"");
        bean.setDeviceName(DeviceInfoUtil.getDeviceName());
        bean.setDeviceType(DeviceInfoUtil.getDeviceModel());
        bean.setImei(DeviceInfoUtil.getIMEI(mRootView.getContext()));

        return bean;
    }

    /**
     * Returns the first failure in a fixed order: protocol agreement, empty name, phone format
     * (PHONE_CODE only), then empty password or code. For example, ACCOUNT_PSD with a filled name
     * and an empty password returns the account-password prompt. The same input under PHONE_CODE
     * returns the code prompt, unless the name fails the phone check first.
     */
    private String check() {
        String releaseMassage = "";

        if (!mRootView.agreeProtocol()) return "请先查阅并同意《用户协议》及《隐私政策》";

        String name = mRootView.getLoginName();
        String psdOrCode = mRootView.getPassword();
        String nameMassage = "";
        String pswMassage = "";
        // Chooses prompts to match the login type; any type other than these two leaves both
        // prompts empty.
        switch (mRootView.getLoginType()) {
            case ACCOUNT_PSD:
                nameMassage = "请输入登录账号信息";
                pswMassage = "请输入账号密码";
                break;
            case PHONE_CODE:
                nameMassage = "请输入手机号码";
                pswMassage = "请输入验证码";
                break;
        }
        if (TextUtils.isEmpty(name)) {
            return nameMassage;
        } else {
            // Account names are not format-checked; only phone-code login requires a mobile
            // number.
            if (mRootView.getLoginType() == LoginTypeEnum.PHONE_CODE && !StringUtils.isMobileNO(name)) {//手机验证码登录
                return "请输入正确手机号";
            }
        }
        if (TextUtils.isEmpty(psdOrCode)) return pswMassage;
        return releaseMassage;
    }

    //    //─────────────────────────────获取验证码─────────────────────────────────────────────
    public void getPinCode() {
        String releaseMassage = checkPinCode();
        if (!TextUtils.isEmpty(releaseMassage)) {
            mRootView.showToast(releaseMassage);
            return;
        }
        if (mSubscription != null) mSubscription.unsubscribe();
        mRootView.showProgressDialog("获取中...");
        mSubscription = loginApi.getPinCode(ApiLinksDB.queryUrlByRel("dosser/create/sms"),
                getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PINCODE, this,null));
    }

    /**
     * Treats the login-name field as the phone, so the SMS request reads the same input the login
     * will use.
     */
    private String checkPinCode() {
        String mMessage = "";
        if (TextUtils.isEmpty(mRootView.getLoginName())) {
            mMessage = "请输入手机号";
        } else {
            if (!StringUtils.isMobileNO(mRootView.getLoginName())) {
                mMessage = "请输入正确手机号";
            }
        }

        return mMessage;
    }

    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean bean = new PinCodeRequestBean();
        bean.setPhone(mRootView.getLoginName());
        // The LOGIN index marks the code as a sign-in code, unlike the FORGET_PSD index used by
        // ForgetPsdPresenter.
        bean.setType(PinCodeTypeEnum.LOGIN.getIndex());
        bean.setIndustryId(LoginManager.getInstance().industryId());
        bean.setPackageName(LoginManager.getInstance().package_name());
        return bean;
    }

    //─────────────────────────────app版本检测─────────────────────────────────────────────
    public void getRelease() {
        // No progress dialog is shown for this check.
        if (mReleaseSub != null) mReleaseSub.unsubscribe();
        // Sends the package name from LoginManager and the installed version code from
        // versionNumber.
        mReleaseSub = loginApi.app_releases(ApiLinksDB.queryUrlByRel("dosser/show/release")
                , LoginManager.getInstance().package_name(), versionNumber())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_RELEASE, this,null));
    }

    @Override
    public void loadFail(String errorMessage, int type, Object tag) {
        // Does nothing when mRootView is null. Otherwise the dialog is dismissed for every type,
        // but only login and SMS failures are toasted, so a failed release check gives no message.
        if (null != mRootView) {
            mRootView.dismissProgressDialog();
            if (type == TYPE_LOGIN) {
                mRootView.showToast(errorMessage);
            }
            if (type == TYPE_GET_PINCODE) {
                mRootView.showToast(errorMessage);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int type, Object tag) {
        // The release branch does not touch the dialog, since getRelease never shows one.
        if (null != mRootView) {
            if (type == TYPE_LOGIN) {
                mRootView.dismissProgressDialog();
                loginSucc(baseResponse);
            }
            if (type == TYPE_GET_PINCODE) {
                mRootView.dismissProgressDialog();
                mRootView.pinCodeSucc();
            }
            if (type == TYPE_GET_RELEASE) {
                getVersionSucc((BaseResponse<CheckVersionBean>) baseResponse);
            }
        }


    }

    /**
     * Kept as a field so needUpdate can read it and the dialog's click listener reads the download
     * URL at click time.
     */
    CheckVersionBean versionBean = null;

    private void getVersionSucc(BaseResponse<CheckVersionBean> baseBean) {
        // A dialog is offered only when the response is flagged successful and has a non-empty
        // body.
        if (baseBean.isSuccess() && !baseBean.isNull()) {
            versionBean = baseBean.getBean(CheckVersionBean.class);
            if (versionBean != null && needUpdate()) {
                ComUtils.showReleaseDialog(mRootView.getContext(), versionBean.getChangeLogTitle(), versionBean.getChangeBody(), "下载更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts DownloadFile with the release URL.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DownloadFile.setDownLoad(versionBean.getAppUrl(), mRootView.getContext());
                        }
                    }
                }).show();

            }
        }
    }

    /**
     * Returns true only when the installed versionCode is lower than the server's version number:
     * 12 against 13 gives true, while 13 against 13 gives false. A null versionBean or a failed
     * package lookup also gives false.
     */
    private boolean needUpdate() {
        if (versionBean == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = mRootView.getContext()
                    .getPackageManager()
                    .getPackageInfo(mRootView.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        if (packageInfo.versionCode < versionBean.getVersionNumber()) {
            return true;
        } else {
            return false;
        }
    }

    private void loginSucc(BaseResponse<LoginAndRegBean> s) {
        if (!s.isNull()) {
            LoginAndRegBean bean = s.getBean(LoginAndRegBean.class);
            // The returned phone number is passed to the view, and nothing is saved in this
            // branch.
            if (bean.getSession_id().isEmpty()) {//未绑定手机号,进绑定界面
                mRootView.verifyPhone(bean.getPhone_number());
            } else {//登录
                mRootView.showToast("登录成功");
                List<HrefLinksDBBean> links = bean.getLinks();
                //保存
                UserAccountInfoUtil.saveAccount(mRootView.getContext(), bean);
                // Saves the login name with an empty password, not the password that was entered.
                UserAccountInfoUtil.saveNameAndPsd(mRootView.getContext(), mRootView.getLoginName(), "");
                // Links are stored before the view's loginSucc runs.
                HrefLinksDB.uploadHrefLinksList(links);
                mRootView.dismissProgressDialog();
                mRootView.loginSucc();
            }
        }
    }

    /**
     * 获得版本号
     */
    private int versionNumber() {
        // Falls back to 1 when the app's own package cannot be found, so the release request still
        // sends a number.
        PackageInfo packageInfo = null;
        try {
            packageInfo = mRootView.getContext()
                    .getPackageManager()
                    .getPackageInfo(mRootView.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
        return packageInfo.versionCode;
    }
}

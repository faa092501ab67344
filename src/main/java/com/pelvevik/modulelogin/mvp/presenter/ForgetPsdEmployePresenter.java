/*
 * Checks an employee account by asking the server to send a code for it, then hands the result to
 * the view. verifyAccout validates the account name and sends the request on the io scheduler,
 * observed on the main thread. The callbacks close the progress dialog and either show the error
 * or pass the first returned string to next.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.mvp.model.bean.PinCodeRequestBean;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.model.enums.PinCodeTypeEnum;
import com.pelvevik.modulelogin.mvp.view.IForgetPsdEmployeMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulelogin.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des: 验证雇员账号是否存在
 */

public class ForgetPsdEmployePresenter extends BasePresenter<IForgetPsdEmployeMvpView> implements OnDataCallbackListener {

    /**
     * Holds the pending request so a repeated submit unsubscribes the old one first.
     */
    private Subscription mSubscription;


    /**
     * Only request type here; matched in both callbacks.
     */
    private static final int TYPE_VERIFY_ACCOUNT = 1;

    @Inject
    LoginApi loginApi;

    @Inject
    public ForgetPsdEmployePresenter(IForgetPsdEmployeMvpView mRootView) {
        super(mRootView);
    }

    /**
     * 检查雇员账号
     */
    public void verifyAccout() {
        String checkMsg = check();
        if (!TextUtils.isEmpty(checkMsg)) {
            mRootView.showToast(checkMsg);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // Uses the same send_sms endpoint and request bean as the phone-code flow; the
        // FORGET_EMPLOYEE type sets the purpose.
        mSubscription = loginApi.getPinCode(ApiLinksDB.queryUrlByRel(ApiLinksDB.send_sms),
                this.getPinCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_VERIFY_ACCOUNT, this, null));
    }

    /**
     * 获取验证码参数
     *
     * @return 请求参数
     */
    private PinCodeRequestBean getPinCodeParam() {
        PinCodeRequestBean pinCodeRequestBean = new PinCodeRequestBean();
        //手机号字段传入雇员账号
        pinCodeRequestBean.setPhone(mRootView.getAccount());
        pinCodeRequestBean.setType(PinCodeTypeEnum.FORGET_EMPLOYEE.getIndex());
        pinCodeRequestBean.setIndustryId(LoginManager.getInstance().industryId());
        pinCodeRequestBean.setPackageName(LoginManager.getInstance().package_name());
        return pinCodeRequestBean;
    }

    /**
     * 检查雇员账号的信息
     *
     * @return 校验返回信息
     */
    private String check() {
        if (TextUtils.isEmpty(mRootView.getAccount())) {
            return "用户名不能为空";
        } else if (!StringUtils.isEmployLoginName(mRootView.getAccount())) {
            return "请输入正确的用户名";
        } else {
            return "";
        }
    }

    @Override
    public void loadFail(String errorMsg, int type, Object object) {
        // Dismissed for any type so the dialog does not stay open after a failure.
        mRootView.dismissProgressDialog();
        if (type == TYPE_VERIFY_ACCOUNT) {
            mRootView.showToast(errorMsg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int type, Object object) {
        mRootView.dismissProgressDialog();
        if (type == TYPE_VERIFY_ACCOUNT) {
            // The success data is read as a list of strings and only its first element is
            // forwarded to the view.
            List<String> list = baseResponse.getList();
            mRootView.next(list.get(0));
        }
    }

}

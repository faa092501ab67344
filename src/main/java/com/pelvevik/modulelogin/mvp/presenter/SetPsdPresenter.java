/*
 * Checks the new password and its confirmation from the view, then sends one of two password
 * requests through LoginApi and reports the single TYPE_SETPSD reply back to the view. The view's
 * type picks the route: type 2 uses an ApiLinks URL together with the real-name task id, and any
 * other type uses a URL from HrefLinksDB, the table RegPresenter fills after registration.
 * Starting a new request unsubscribes the previous one held in mSubscription.
 */
package com.pelvevik.modulelogin.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.modulelogin.api.LoginApi;
import com.pelvevik.modulelogin.mvp.model.base.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.mvp.view.ISetPsdMvpView;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.basehttp.BaseObserver;
import com.pelvevik.modulelogin.utils.StringUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPsdPresenter extends BasePresenter<ISetPsdMvpView> implements OnDataCallbackListener {
    @Inject
    LoginApi loginApi;

    private static final int TYPE_SETPSD = 1;

    private Subscription mSubscription;

    @Inject
    public SetPsdPresenter(ISetPsdMvpView view) {
        super(view);
    }

    public void setPassword() {
        // An empty message means the checks passed; otherwise it is shown and no request is made.
        String msg = checkPassword();
        if (!TextUtils.isEmpty(msg)){
            mRootView.showToast(msg);
            return;
        }

        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("设置中...");
        // type 2: reset the password after identity verification
        if (mRootView.getType() == 2){
            mSubscription = loginApi.updatePsdReal(ApiLinksDB.queryUrlByRel("dosser/update/password/update_by_auth"),mRootView.getRealTaskId(),mRootView.getPassword())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_SETPSD,this,null));
        }else {
            // Sends only the password, and looks the URL up in HrefLinksDB rather than ApiLinksDB,
            // so it depends on links stored earlier, such as by RegPresenter.regSucc.
            mSubscription = loginApi.setPassword(HrefLinksDB.queryUrlByRel("dosser/update/password"),mRootView.getPassword())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_SETPSD,this,null));
        }


    }

    /**
     * The checks run in order: empty password, password rejected by StringUtils.isPassword, empty
     * confirmation, then the two not being equal. The first failure's message is returned, or an
     * empty string if none fails.
     */
    private String checkPassword() {
        String msg = "";
        if (TextUtils.isEmpty(mRootView.getPassword())){
            msg = "请输入登录密码";
        }else if (!StringUtils.isPassword(mRootView.getPassword())){
            msg = "密码需6位及以上";
        }else if (TextUtils.isEmpty(mRootView.getConfirmPsd())){
            msg = "请再次输入密码";
        }else {
            if (!mRootView.getPassword().equals(mRootView.getConfirmPsd())){
                msg = "密码不一致";
                return msg;
            }else if (!StringUtils.isPassword(mRootView.getConfirmPsd())){
                msg = "密码需6位及以上";
                return msg;
            }
        }

        return msg;
    }

    @Override
    public void loadFail(String msg, int type, Object ext) {
        // The dialog is dismissed on every failure, but only a TYPE_SETPSD failure is shown as a
        // toast.
        mRootView.dismissProgressDialog();
        if (type == TYPE_SETPSD){
            mRootView.showToast(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object ext) {
        // Success is reported without reading the response body.
        if (type == TYPE_SETPSD){
            mRootView.dismissProgressDialog();
            mRootView.setSucc();
        }
    }
}

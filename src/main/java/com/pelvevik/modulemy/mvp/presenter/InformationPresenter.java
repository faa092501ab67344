/*
 * Loads and saves the business information record behind one screen. getInformation fetches the
 * record and hands it to the view. submit validates the view's current bean, then creates the
 * record when it has no business id yet, or updates it by id otherwise. Each request runs on the
 * IO scheduler, delivers on the main thread, and uses a type constant to route its result. One
 * shared subscription means a new request cancels any pending one. After a successful save or
 * update, the bean is stored locally as JSON together with its name.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.InformationBean;
import com.pelvevik.modulemy.mvp.view.IInformationMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationPresenter extends BasePresenter<IInformationMvpView> implements OnDataCallbackListener {
    @Inject
    MyApi myApi;

    private Subscription mSubscription;

    public static final int TYPE_GET_INFORMATION = 1;
    public static final int TYPE_SAVE = 2;
    public static final int TYPE_EDIT = 3;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public InformationPresenter(IInformationMvpView rootView) {
        super(rootView);
    }

    public void getInformation() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("获取中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/show/business_information");
        mSubscription = myApi.getInformation(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_INFORMATION, this, null));
    }

    /**
     * 提交数据
     */
    public void submit() {
        // check() also copies the view's bean into informationBean, so it must run before the
        // request that sends that field.
        String error = check();
        if (!TextUtils.isEmpty(error)) {
            mRootView.showToast(error);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中");
        // An empty business id means no record exists yet, so the create endpoint is used. After a
        // successful create, submitSucc stores the returned id, and the next submit goes to the
        // update branch.
        if (TextUtils.isEmpty(informationBean.getBusinessId())) {
            String url = HrefLinksDB.queryUrlByRel("dosser/create/business_information");
            mSubscription = myApi.saveInformation(url, informationBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_SAVE, this, null));
        } else {
            String url = HrefLinksDB.queryUrlByRel("dosser/update/business_information");
            // The "{id}" placeholder in the update URL is replaced with the bean's business id.
            url = url.replace("{id}", informationBean.getBusinessId());
            // This branch reports as TYPE_EDIT, so success goes through editSucc.
            mSubscription = myApi.editInformation(url, informationBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_EDIT, this, null));
        }
    }

    /**
     * The bean most recently read from the view by check(). The success handlers serialize this
     * field, so it must still hold the submitted bean when the response arrives.
     */
    InformationBean informationBean;

    /**
     * 数据校验
     */
    private String check() {
        // Returns the message of the first rule that fails, or an empty string when every rule
        // passes, which submit treats as valid.
        informationBean = mRootView.getInformationBean();
        if (TextUtils.isEmpty(informationBean.getBusinessName())) {
            return "经营名称不能为空";
        }
        // Business type 1 also requires a social credit code and a license URL; other types need
        // only the name.
        if (informationBean.getBusinessType() == 1) {
            if (TextUtils.isEmpty(informationBean.getSocialCode())) {
                return "统一社会信用代码";
            }
            if (TextUtils.isEmpty(informationBean.getBusinessLicenseUrl())) {
                return "企业时营业执照必填";
            }
        }
        return "";
    }

    @Override
    public void loadFail(String msg, int iType, Object object) {
        if (mRootView == null) return;
        switch (iType) {
            // Create and update failures share handling: the dialog closes and the view receives
            // the server message through saveFail.
            case TYPE_EDIT:
            case TYPE_SAVE:
                mRootView.dismissProgressDialog();
                mRootView.saveFail(msg);
                break;
            case TYPE_GET_INFORMATION:
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
                break;
            default:
                break;
        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int iType, Object extra) {
        if (mRootView == null) return;
        switch (iType) {
            case TYPE_SAVE:
                mRootView.dismissProgressDialog();
                submitSucc(baseResponse);
                break;
            case TYPE_EDIT:
                mRootView.dismissProgressDialog();
                editSucc(baseResponse);
                break;
            case TYPE_GET_INFORMATION:
                mRootView.dismissProgressDialog();
                getInformationSucc(baseResponse);
                break;
        }

    }

    private void submitSucc(BaseResponse<IDBean> baseResponse) {
        // Only a successful response with a body counts. Otherwise the dialog is already closed
        // and the view gets no further callback.
        if (baseResponse.isSuccess() && !baseResponse.isNull()) {
            IDBean idBean = baseResponse.getBean(IDBean.class);
            // Keeping the new id in the bean makes later submits use the update endpoint.
            informationBean.setBusinessId(idBean.getBusinessId());
            //保存到本地
            UserAccountInfoUtil.setHasBusiness(mRootView.getContext(), true);
            UserAccountInfoUtil.saveBusiness(mRootView.getContext(), JSON.toJSONString(informationBean), informationBean.getBusinessName());
            mRootView.saveSucc();
        }
    }

    private void editSucc(BaseResponse baseResponse) {
        if (baseResponse.isSuccess() && !baseResponse.isNull()) {
            UserAccountInfoUtil.saveBusiness(mRootView.getContext(), JSON.toJSONString(informationBean), informationBean.getBusinessName());
            mRootView.saveSucc();
        }
    }

    //获取数据
    private void getInformationSucc(BaseResponse<InformationBean> baseResponse) {
        if (baseResponse.isSuccess() && !baseResponse.isNull()) {
            // The fetched bean goes only to the view. The informationBean field is filled later,
            // when check() reads the view's bean on submit.
            InformationBean informationBean = baseResponse.getBean(InformationBean.class);
            mRootView.getInformationBeanSucc(informationBean);
        }
    }

}

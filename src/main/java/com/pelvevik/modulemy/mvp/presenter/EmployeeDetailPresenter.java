/*
 * Loads one employee's details for a view and can submit a new identity ("post") for that
 * employee. Both requests read the employee id from the view, cancel the pending request held in
 * the shared mSubscription, and subscribe a BaseObserver tagged with TYPE_CHANGE_POST or
 * TYPE_EMPLOYEE_DETAIL. loadSuccessBackData and loadFail branch on that tag. The chosen post
 * travels through the observer as its extra object and comes back as msg, so the view learns which
 * value was saved.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CreateEmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditCardTypeBean;
import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmployeeDetailPresenter extends BasePresenter<IEmployeeDetailMvpView> implements OnDataCallbackListener {

    //更改身份
    public static final int TYPE_CHANGE_POST = 1;
    //获取员工详情
    public static final int TYPE_EMPLOYEE_DETAIL = 2;

    @Inject
    MyApi myApi;

    CreateEmployeeBean createEmployeeBean;

    private Subscription mSubscription;

    @Inject
    public EmployeeDetailPresenter(IEmployeeDetailMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * 更改员工身份
     *
     * @param post 身份
     */
    @Deprecated
    public void changeEmployeePost(String post) {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mRootView.showProgressDialog("提交中");
        // Pairs the new post with the employee id the view currently shows.
        EmployeeEditCardTypeBean bean = new EmployeeEditCardTypeBean(post, mRootView.getEmployeeId());
        String url = HrefLinksDB.queryUrlByRel("dosser/update/update_type");
        mSubscription = myApi.editEmployeeCardType(url, bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHANGE_POST, this, post));
    }

    /**
     * 获取员工详情
     */
    public void getEmployeeDetail() {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_card");
        mSubscription = myApi.getEmployeeDetail(url, mRootView.getEmployeeId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EMPLOYEE_DETAIL, this, null));
    }

    @Override
    public void loadFail(String message, int type, Object object) {
        if (mRootView == null) return;
        if (type == TYPE_CHANGE_POST) {
            mRootView.dismissProgressDialog();
            // The failure dialog leaves out the server message; only the fixed title and icon are
            // shown.
            mRootView.showTipDialog("修改失败", "", R.mipmap.icon_fail, null);
        }
        // These are separate if blocks, but the two type codes differ, so at most one block runs
        // per callback.
        if (type == TYPE_EMPLOYEE_DETAIL) {
            mRootView.dismissProgressDialog();
            mRootView.showToast(message);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T model, int type, Object msg) {
        if (mRootView == null) return;
        if (type == TYPE_CHANGE_POST) {
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("修改成功", "", R.mipmap.icon_succ, null);
            // changePostSucc is reached only when the response reports success and has a body.
            submitSucc(model, (String) msg);
        }
        if (type == TYPE_EMPLOYEE_DETAIL) {
            mRootView.dismissProgressDialog();
            getEmployeeSucc(model);
        }
    }

    /**
     * The view is updated only when the response reports success, has a body, and parses to a
     * non-null EmployeeBean; in every other case nothing is shown.
     */
    private void getEmployeeSucc(BaseResponse<EmployeeBean> model) {
        if (model.isSuccess() && !model.isNull()) {
            EmployeeBean employeeBean = model.getBean(EmployeeBean.class);
            if (employeeBean != null) {
                mRootView.getEmployeeSucc(employeeBean);
            }
        }
    }

    private void submitSucc(BaseResponse model, String msg) {
        if (model.isSuccess() && !model.isNull()) {
            mRootView.changePostSucc(msg);
        }
    }
}

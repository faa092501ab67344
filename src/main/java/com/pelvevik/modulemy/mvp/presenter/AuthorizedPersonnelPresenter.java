/*
 * Loads the lock-authorization detail list and the list of employees still in post, and hands both
 * results to the view. Each request runs on the IO scheduler and is observed on the main thread.
 * BaseObserver passes each request's type constant back to loadSuccessBackData or loadFail, which
 * dispatch on it. myApi must be injected before any request starts.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;
import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizedPersonnelPresenter extends BasePresenter<IAuthorizedPersonnelMvpView> implements OnDataCallbackListener {
    @Inject
    MyApi myApi;

    /**
     * Request tags: the two detail types fetch the same data and differ only in whether a progress
     * dialog is shown; the callbacks react to these three values and ignore any other.
     */
    public static final int TYPE_GET_WORKER_LOCKDEVICE_DETAIL = 1;
    public static final int TYPE_GET_WORKER_LOCKDEVICE_DETAIL_RESUME = 2;
    public static final int TYPE_GET_EMPLOYEE_LIST = 3;

    private Subscription mSubscription;

    private Subscription mEmployeeSubscription;

    /**
     * Rebuilt from scratch on each successful employee-list load, so it holds only the latest
     * result and stays null until one arrives.
     */
    public List<EmployeeBean> jobList;

    @Inject
    public AuthorizedPersonnelPresenter(IAuthorizedPersonnelMvpView rootView) {
        super(rootView);
    }

    public void readDate(int type) {
        getAuthorizedPersionnel(type);
    }

    private void getAuthorizedPersionnel(int type) {
        // Detail requests share one subscription. Starting one cancels any detail request still
        // pending; an employee-list load keeps its own subscription.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Only the first detail type shows a blocking dialog;
        // TYPE_GET_WORKER_LOCKDEVICE_DETAIL_RESUME loads without one.
        if (type == TYPE_GET_WORKER_LOCKDEVICE_DETAIL) {
            mRootView.showProgressDialog("加载中...");
        }
        mSubscription = myApi.getWorkerLockDeviceDetail(HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_lock_auth"), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }

    /**
     * 获取所有在职员工列表
     */
    public void getEmployeeList() {
        if (mEmployeeSubscription != null) {
            mEmployeeSubscription.unsubscribe();
        }
        // Asks for page 1 with a page size of 9999 so the whole list comes back in one response.
        mEmployeeSubscription = myApi.getEmployeeList(HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_info"), 1, 9999)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_EMPLOYEE_LIST, this, null));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void loadFail(String msg, int type, Object viewObj) {
        // Callbacks do nothing once mRootView is null, so a response arriving without a view is
        // dropped.
        if (mRootView != null) {
            if (type == TYPE_GET_WORKER_LOCKDEVICE_DETAIL || type == TYPE_GET_WORKER_LOCKDEVICE_DETAIL_RESUME) {
                mRootView.showNoData("请求失败");
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
            }
            if (type == TYPE_GET_EMPLOYEE_LIST) {
                mRootView.showToast(msg);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object viewObj) {
        if (mRootView != null) {
            if (type == TYPE_GET_WORKER_LOCKDEVICE_DETAIL || type == TYPE_GET_WORKER_LOCKDEVICE_DETAIL_RESUME) {
                getAuthorizedPersionnelSucc(t);
            }
            if (type == TYPE_GET_EMPLOYEE_LIST) {
                getEmployeeSucc(t);
            }
        }
    }

    private void getAuthorizedPersionnelSucc(BaseResponse baseResponse) {
        mRootView.dismissProgressDialog();
        List<WorkerLockDeviceDetailBean> dataList = baseResponse.getList(WorkerLockDeviceDetailBean.class);
        // An empty list shows the no-data state instead of calling the view's success method.
        if (!JListKit.isEmpty(dataList)) {
            mRootView.showLoadSuccess();
            mRootView.getAuthorizedPersionnelSucc(dataList);
        } else {
            mRootView.showNoData("暂无数据");
        }
    }

    private void getEmployeeSucc(BaseResponse baseResponse) {
        List<EmployeeBean> dataList = baseResponse.getList(EmployeeBean.class);
        // Keeps only entries whose getJobState() is 0; an employee with any other state, for
        // example 1, is left out of jobList and of what the view receives.
        jobList = new ArrayList<>();
        for (EmployeeBean employeeBean : dataList) {
            //只添加在职员工
            if (employeeBean.getJobState() == 0){
                jobList.add(employeeBean);
            }
        }
        mRootView.getJobEmployeeSucc(jobList);
    }
}

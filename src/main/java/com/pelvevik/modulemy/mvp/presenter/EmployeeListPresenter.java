/*
 * Drives an employee list screen: it pages employee records from the server twenty at a time,
 * changes an employee's job state, sends NFC card authorizations, and fetches an employee
 * comparison config before opening the add-employee screen. Each request runs on the IO scheduler
 * and delivers on the Android main thread. Its BaseObserver carries a type constant that routes
 * the result into loadSuccessBackData or loadFail. All requests share one subscription field, so
 * starting any request cancels whichever one is still pending. Paging state lives in pageNum,
 * which the success handler advances only after a full page arrives.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;
import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmployeeListPresenter extends BasePresenter<IEmployeeListMvpView> implements OnDataCallbackListener {
    @Inject
    MyApi myApi;
    /**
     * Holds the single request in flight. Each public request method unsubscribes it first, so
     * starting a list load while an NFC card request is pending drops the card request's
     * callbacks.
     */
    private Subscription mSubscription;
    int editPosition = -1;//当前修改的item,
    public static final int TYPE_LEAVE_OFFICE = 4;//离职 / / 在职
    public static final int TYPE_MACK_CARD_NFC = 5;//NFC 制卡
    public static final int TYPE_GET_AUTH_CONFIG = 6;
    /**
     * Stays -1 until the config request succeeds. It then becomes 1 when the response collection
     * is exactly "[true]" and 0 for anything else.
     */
    public int authConfig = -1;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public EmployeeListPresenter(IEmployeeListMvpView rootView) {
        super(rootView);
    }

    /**
     * Full reload. The list is cleared first, then the first page is requested as a plain read.
     */
    public void loadDate() {
        pageNum = 1;
        mRootView.showLoading();
        // Unlike a refresh, the rows are cleared before the request, so the list stays empty while
        // the first page loads.
        mRootView.clearRecyclerView();
        readData(POST_TYPE_READLIST);
    }

    /**
     * Next page to request, starting at 1. getListSuccess advances it only after a full page of 20
     * arrives, so a short or empty page leaves it unchanged.
     */
    private int pageNum = 1;


    /**
     * 获取数据
     */
    public void readData(int postType) {
        // A pull-to-refresh restarts at page 1 but leaves the existing rows visible;
        // getListSuccess clears them only once the new page has arrived.
        if (postType == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_employee_info");
        // The page size of 20 here must match the size check in getListSuccess that decides
        // whether more pages exist.
        mSubscription = myApi.getEmployeeList(url, pageNum, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType, this, null));
    }

    public void changeJobState(String id, EmployeeEditBean employeeEditBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        // The "{id}" placeholder in the stored update URL is replaced with the employee id. The
        // job state is passed as the observer's extra, and on success loadSuccessBackData casts it
        // back to int for changeJobStateSucc.
        String url = HrefLinksDB.queryUrlByRel("dosser/update/lrs_employee_info").replace("{id}", id);
        mSubscription = myApi.editEmployee(url, employeeEditBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_LEAVE_OFFICE, this, employeeEditBean.getJobState()));
    }

    public void mackCardByNFC(MackCardAddLockBean mackCardAddLockBean) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中...");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_lock_auths");
        mSubscription = myApi.mackCardByNFC(url, mackCardAddLockBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_MACK_CARD_NFC, this, null));
    }

    /**
     * 查询员工信息对比配置信息
     */
    public void getAuthConfig() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/show/lrs_employee_compare_config");
        mSubscription = myApi.getEmployeeAuthConfig(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AUTH_CONFIG, this, null));
    }

    @Override
    public void loadFail(String msg, int iType, Object object) {
        if (mRootView == null) return;
        switch (iType) {
            // The refresh case has no break: it stops the refresh indicator and then falls through
            // to the same toast and failure view as the other list loads.
            case POST_TYPE_READLIST_REFRESH:
                mRootView.setRefreshFalse();
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
                mRootView.showToast(msg);
                mRootView.showLoadFail(msg);
                break;
            case TYPE_LEAVE_OFFICE:
                mRootView.dismissProgressDialog();
                mRootView.showToast(msg);
                break;
            case TYPE_GET_AUTH_CONFIG:
                mRootView.showToast(msg);
                break;
        }
        // NFC card failures are handled after the switch: the progress dialog closes, a failure
        // tip shows the server message, and the card dialog is dismissed.
        if (iType == TYPE_MACK_CARD_NFC) {
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("制卡失败", msg, R.mipmap.icon_fail, null);
            mRootView.dismissMackCardDialog();
        }
    }

    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;


    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T baseResponse, int iType, Object extra) {
        if (mRootView == null) return;
        switch (iType) {
            // Same fall-through as in loadFail: a refresh stops the indicator and is then handled
            // like any other list page.
            case POST_TYPE_READLIST_REFRESH:
                mRootView.setRefreshFalse();
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
                getListSuccess(baseResponse, iType);
                break;
            case TYPE_LEAVE_OFFICE:
                mRootView.dismissProgressDialog();
                mRootView.changeJobStateSucc((int) extra);
                break;
            case TYPE_MACK_CARD_NFC:
                mRootView.dismissProgressDialog();
                mRootView.showTipDialog("制卡成功", "", R.mipmap.icon_succ, null);
                mRootView.dismissMackCardDialog();
                break;
            case TYPE_GET_AUTH_CONFIG:
                //[true]
                String str = baseResponse.getCollection();
                // Only the exact text "[true]" enables the config. Any other collection string,
                // such as "[false]" or "[]", sets authConfig to 0.
                if (str.equals("[true]")) {
                    authConfig = 1;
                } else {
                    authConfig = 0;
                }
                // The add-employee screen opens after either outcome, with authConfig already set.
                mRootView.gotoAddEmployee();
                break;
        }
    }

    //获取员工信息列表
    private void getListSuccess(BaseResponse baseResponse, int type) {
        List<EmployeeBean> respList = (List<EmployeeBean>) baseResponse.getList(EmployeeBean.class);
        // On refresh the old rows are cleared only now, after the new page has arrived.
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        // On an empty page, load-more is turned off. The no-data view appears only for a first
        // load or a refresh, so an empty load-more page keeps the rows already shown.
        if (JListKit.isEmpty(respList)) {
            mRootView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH) {
                mRootView.showNoData();
            }
            return;
        }
        mRootView.showLoadSuccess();
        // Example: a first page with 20 rows moves pageNum to 2 and keeps load-more on. If page 2
        // then returns 7 rows, pageNum stays at 2 and load-more is turned off.
        if (respList.size() < 20) {
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            pageNum++;
            mRootView.setRecyclerViewLoadmore(true);
        }
        mRootView.loadDataSucc(respList);
    }

}

/*
 * Validates the employee form that the view supplies and posts it to a URL looked up by link name.
 * Separately, it fetches the rooms for today's date and stores that list locally. Both requests
 * run on the IO scheduler and deliver their results on the Android main thread. They share one
 * subscription field, so starting either request cancels whichever one is still in flight. Results
 * come back through loadFail and loadSuccessBackData, which branch on the type tag handed to each
 * BaseObserver.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CreateEmployeeBean;
import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateEmployeePresenter extends BasePresenter<ICreateEmployeeMvpView> implements OnDataCallbackListener {

    /**
     * These tags route the callbacks. They must stay distinct, because loadFail and
     * loadSuccessBackData test each tag in its own if rather than in an else chain.
     */
    public static final int TYPE_CREATE_EMPLOYEE = 1;
    public static final int TYPE_GET_ROOM_LIST=2;
    @Inject
    MyApi myApi;
    /**
     * Holds the latest request of either kind and is replaced by every submit or getRoomList call.
     */
    private Subscription mSubscription;
    /**
     * check() fills this from the view, and submit sends whatever check last read, so check must
     * run before the request is built.
     */
    CreateEmployeeBean createEmployeeBean;

    @Inject
    public CreateEmployeePresenter(ICreateEmployeeMvpView rootView) {
        super(rootView);
    }

    /**
     * A non-empty message from check is shown as a toast and nothing is sent. The progress dialog
     * only appears once validation has passed.
     */
    public void submit() {
        String checkResult = check();
        if (!TextUtils.isEmpty(checkResult)) {
            mRootView.showToast(checkResult);
            return;
        }
        // This unsubscribes whatever request is current, including a pending room-list load, whose
        // callbacks then never arrive.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中");
        String url = HrefLinksDB.queryUrlByRel("dosser/create/lrs_employee_info");
        mSubscription = myApi.createEmployee(url, createEmployeeBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CREATE_EMPLOYEE, this, null));
    }

    /**
     * Returns the message of the first rule that fails, or an empty string when all rules pass.
     * Order decides which message wins: for example, an empty phone number reports "联系方式不能为空"
     * before the mobile-format check runs.
     */
    private String check() {
        createEmployeeBean = mRootView.getCreateEmployee();
        if (TextUtils.isEmpty(createEmployeeBean.getPhoneNumber())) {
            return "联系方式不能为空";
        }
        if (!StringUtils.isMobileNO(createEmployeeBean.getPhoneNumber())) {
            return "请输入正确的手机号码";
        }

        // A role type of -1 is treated as "no role chosen".
        if(createEmployeeBean.getRoleType() == -1){
            return "请选择员工角色";
        }
        if (JListKit.isEmpty(createEmployeeBean.getRoomIdList())) {
            return "请选择房屋";
        }
        // Login name and password are only checked when an account is being allotted. Otherwise
        // their values are not looked at.
        if (createEmployeeBean.isAllotAccount()) {
            if (!StringUtils.isEmployLoginName(createEmployeeBean.getLoginName())) {
                return "用户名须为6-8位字母、数字";
            }
            if (!StringUtils.isPassword(createEmployeeBean.getPassword())) {
                return "密码需6位及以上";
            }
        }
        return "";
    }

    public void getRoomList() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String url = HrefLinksDB.queryUrlByRel("dosser/index/room_check_info");
        // The current date, in the form DateUtils gives it, is sent with the room-check request.
        mSubscription = myApi.getCheckInRooms(url, DateUtils.getNowDateYMD())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_LIST, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_CREATE_EMPLOYEE) {
                // The dialog is dismissed on failure as well as on success, so it never stays up
                // after a create attempt finishes.
                mRootView.dismissProgressDialog();
                mRootView.createEmployeeFail(msg);
            }
            if(type == TYPE_GET_ROOM_LIST){
                mRootView.isGetRoomSucc(false);
                mRootView.showToast("获取房屋失败");
            }

        }

    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object data) {
        if (mRootView != null) {
            if (type == TYPE_CREATE_EMPLOYEE) {
                mRootView.dismissProgressDialog();
                submitSucc(response);
            }
            if(type == TYPE_GET_ROOM_LIST){
                // The returned collection is saved before the view is told the load succeeded.
                // response.isSuccess is not consulted on this path.
                RoomListSpUtil.saveRoomList(mRootView.getContext(),response.getCollection());
                mRootView.isGetRoomSucc(true);
            }
        }

    }

    /**
     * An unsuccessful or empty response returns without any view callback. The caller has already
     * dismissed the progress dialog by this point.
     */
    private void submitSucc(BaseResponse<IDBean> response) {
        if (!response.isSuccess() || response.isNull()) {
            return;
        }
        IDBean employeeId = response.getBean(IDBean.class);
        mRootView.createEmployeeSucc(employeeId.getEmployeeId());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

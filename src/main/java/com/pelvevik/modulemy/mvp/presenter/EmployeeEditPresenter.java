/*
 * Backs an employee edit form. editEmployee validates the form bean from the view and then submits
 * it. changeEmployeePost submits the same bean without validation and carries a post value along.
 * getRoomList fetches today's room check-in info and stores it with RoomListSpUtil. Both submits
 * go to the "dosser/update/lrs_employee_info" URL with the employee id filled in. Every result is
 * routed by its TYPE_ tag, and all three requests share mSubscription, so starting any one cancels
 * whichever is pending.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;
import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmployeeEditPresenter extends BasePresenter<IEmployeeEditMvpView> implements OnDataCallbackListener {

    //更改身份
    public static final int TYPE_CHANGE_POST = 1;
    //编辑员工
    public static final int TYPE_EDIT_EMPLOYEE = 2;
    //获取房间列表
    public static final int TYPE_GET_ROOM_LIST = 3;

    @Inject
    MyApi myApi;

    /**
     * Refreshed from the view at the start of each submit; check reads it, so it must be assigned
     * before check runs.
     */
    EmployeeEditBean employeeEditBean;

    private Subscription mSubscription;

    @Inject
    public EmployeeEditPresenter(IEmployeeEditMvpView rootView) {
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
    public void changeEmployeePost(String post) {
        if (mSubscription != null) mSubscription.unsubscribe();
        // Unlike editEmployee, this path runs no check before sending the bean.
        employeeEditBean = mRootView.getEmployeeEditBean();
        mRootView.showProgressDialog("提交中");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/lrs_employee_info");
        url = url.replace("{id}", mRootView.getEmployeeId());
        mSubscription = myApi.editEmployee(url, employeeEditBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CHANGE_POST, this, post));
    }

    /**
     * 编辑
     */
    public void editEmployee() {
        employeeEditBean = mRootView.getEmployeeEditBean();
        // check returns the first failing rule's message, or an empty string when every rule
        // passes.
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            mRootView.showToast(msg);
            return;
        }
        // Validation runs before the cancel, so invalid input returns early and leaves any
        // in-flight request running.
        if (mSubscription != null) mSubscription.unsubscribe();
        mRootView.showProgressDialog("提交中");
        String url = HrefLinksDB.queryUrlByRel("dosser/update/lrs_employee_info");
        url = url.replace("{id}", mRootView.getEmployeeId());
        mSubscription = myApi.editEmployee(url, employeeEditBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_EDIT_EMPLOYEE, this, null));
    }

    /**
     * Rules run in order and the first failure wins. The phone number is required and must pass
     * isMobileNO. The room list must not be empty. When isUse is true, the login name must pass
     * isEmployLoginName. For example, an empty phone together with an empty room list reports only
     * the phone message.
     */
    private String check() {
        if (TextUtils.isEmpty(employeeEditBean.getPhoneNumber())) {
            return "联系方式不能为空";
        } else {
            if(!StringUtils.isMobileNO(employeeEditBean.getPhoneNumber()))
                return "请输入正确的手机号码";
        }
        if (JListKit.isEmpty(employeeEditBean.getRoomIdList())) {
            return "房屋不能为空";
        }
        if (employeeEditBean.isUse()) {
            if (!StringUtils.isEmployLoginName(employeeEditBean.getLoginName()))
                return "用户名须为6-8位字母、数字";
            // Inside the isUse branch, the password is checked only when getAccountState() returns
            // 2; in any other state an empty password passes here.
            if (!StringUtils.isPassword(employeeEditBean.getPassword()) && mRootView.getAccountState() == 2) {
                return "密码需6位及以上";
            }
        }
        // Runs whether or not isUse is true: a password that has been entered must pass
        // isPassword, and an empty one is skipped.
        if (!TextUtils.isEmpty(employeeEditBean.getPassword())) {
            if (!StringUtils.isPassword(employeeEditBean.getPassword())) {
                return "密码需6位及以上";
            }
        }
        return "";
    }

    public void getRoomList() {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        String url = HrefLinksDB.queryUrlByRel("dosser/index/room_check_info");
        // Asks for check-in rooms on the current date from DateUtils.getNowDateYMD; no progress
        // dialog is shown for this request.
        mSubscription = myApi.getCheckInRooms(url, DateUtils.getNowDateYMD())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ROOM_LIST, this, null));
    }

    @Override
    public void loadFail(String message, int type, Object object) {
        if (mRootView == null) return;
        if (type == TYPE_CHANGE_POST) {
            mRootView.dismissProgressDialog();
            // Both submit failures show the server message inside the failure dialog.
            mRootView.showTipDialog("修改失败", message, R.mipmap.icon_fail, null);
        }
        if (type == TYPE_EDIT_EMPLOYEE) {
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("修改失败", message, R.mipmap.icon_fail, null);
        }
        if (type == TYPE_GET_ROOM_LIST) {
            // The view is told the room load failed so it can react, for example when the room
            // list is needed.
            mRootView.isGetRoomSucc(false);
            mRootView.showToast("获取房屋失败");
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T model, int type, Object msg) {
        if (mRootView == null) return;
        if (type == TYPE_CHANGE_POST) {
            mRootView.dismissProgressDialog();
            mRootView.showTipDialog("修改成功", "", R.mipmap.icon_succ, null);
            // The post carried through the observer comes back as msg and is handed to the view
            // only if the response succeeded.
            submitSucc(model, (String) msg);
        }
        if (type == TYPE_EDIT_EMPLOYEE) {
            mRootView.dismissProgressDialog();
            editSucc(model);
        }
        if(type == TYPE_GET_ROOM_LIST){
            // Stores the response collection through RoomListSpUtil using the view's context, then
            // reports success to the view.
            RoomListSpUtil.saveRoomList(mRootView.getContext(),model.getCollection());
            mRootView.isGetRoomSucc(true);
        }
    }

    private void submitSucc(BaseResponse model, String msg) {
        if (model.isSuccess() && !model.isNull()) {
            mRootView.changePostSucc(msg);
        }
    }

    /**
     * editSucc is called on the view only when the response reports success and has a body;
     * otherwise the dialog simply closes.
     */
    private void editSucc(BaseResponse model) {
        if (model.isSuccess() && !model.isNull()) {
            mRootView.editSucc();
        }
    }
}

/*
 * Submits a repair order for the devices the user selected. createRep first validates the view's
 * bean with check, which returns the first error message or an empty string, and only an empty
 * result lets the request start. During the request a progress dialog is shown, and the callbacks
 * close it and route the result to createEquiomentRepSucc or to the view's failure handler. A new
 * submission cancels any pending one held in mSubscription.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateDeviceRepBean;
import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;
import com.pelvevik.modulelogin.utils.StringUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquiomentRepPresenter extends BasePresenter<IEquiomentRepMvpView> implements OnDataCallbackListener {

    @Inject
    EquApi equApi;

    private Subscription mSubscription;

    public static final int TYPE_CREATE_REP = 1;

    @Inject
    public EquiomentRepPresenter(IEquiomentRepMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void createRep(){
        String checkResult = check();
        // Any non-empty message blocks the request before a dialog is opened or a pending request
        // is cancelled.
        if (!TextUtils.isEmpty(checkResult)){
            mRootView.showToast(checkResult);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中");
        MyLog.d("入參->",JSON.toJSONString(mRootView.getCreateDeviceRepBean()));
        // The bean is read from the view again for the request body, after validation and logging.
        String url = HrefLinksDB.queryUrlByRel("dosser/add_order/repair_order");
        mSubscription = equApi.createEquiomentRep(url, mRootView.getCreateDeviceRepBean())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CREATE_REP, this, null));
    }

    /**
     * The checks run in a fixed order and stop at the first failure: contact name, phone present,
     * phone format, then at least one device. For example, an empty name together with an empty
     * phone yields only the name message.
     */
    private String check() {
        CreateDeviceRepBean createDeviceRepBean = mRootView.getCreateDeviceRepBean();
        if (createDeviceRepBean.getContactName().equals("")){
            return "联系人不能为空";
        }
        if (createDeviceRepBean.getContactPhone().equals("")){
            return "联系电话不能为空";
        }
        // Reached only with a non-empty phone, so the format check always has input to test.
        if (!StringUtils.isMobileNO(createDeviceRepBean.getContactPhone())) {
            return "请输入正确电话";
        }
        if (JListKit.isEmpty(createDeviceRepBean.getRepairDeviceIds())){
            return "请选择维修设备";
        }
        return "";
    }

    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null){
            return;
        }
        // The dialog is closed, then the server's message is passed to the view's failure handler.
        if (type == TYPE_CREATE_REP){
            mRootView.dismissProgressDialog();
            mRootView.createEquiomentRepFail(msg);
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T data, int type, Object o) {
        if (mRootView == null){
            return;
        }
        // Callbacks for any other type are ignored and leave the dialog open.
        if (type == TYPE_CREATE_REP){
            mRootView.dismissProgressDialog();
            createEquiomentRepSucc(data);
        }
    }

    /**
     * An unsuccessful or empty response gets the fail callback. The progress dialog is dismissed
     * before this either way.
     */
    private void createEquiomentRepSucc(BaseResponse<BookingResultBean> data) {
        if (data.isSuccess() && !data.isNull()) {
            mRootView.createEquiomentRepSucc(data.getBean(BookingResultBean.class));
        } else {
            mRootView.createEquiomentRepFail("提交失败");
        }
    }

}

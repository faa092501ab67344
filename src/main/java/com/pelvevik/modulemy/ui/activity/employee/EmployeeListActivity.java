/*
 * Lists employees in a swipe-to-refresh recycler, lets the user act on one row, and starts the
 * ID-card reading step for adding an employee. Loading goes through the presenter. onResume clears
 * the selection and refreshes, and the view-interface callbacks then clear the adapter, append
 * pages, toggle load-more and stop the refresh spinner. A row action stores the tapped index in
 * selectPosition, which later callbacks (the job-state result and an NFC card read) use to find
 * that employee again. A card-read result that arrives as a new intent under the "idCard" key
 * opens the create screen.
 */
package com.pelvevik.modulemy.ui.activity.employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.di.component.DaggerEmployeeListComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.EmployeeListModule;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;
import com.pelvevik.modulemy.mvp.presenter.EmployeeListPresenter;
import com.pelvevik.modulemy.mvp.view.IEmployeeListMvpView;
import com.pelvevik.modulemy.ui.activity.authorized.AuthorizedPersonnelActivity;
import com.pelvevik.modulemy.ui.adapter.EmployeeListAdapter;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.ui.popDialog.MackCardDialog;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListActivity extends BaseLoadDataActivity<EmployeeListPresenter> implements IEmployeeListMvpView,
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, EmployeeListAdapter.OnOptionClickListener, MackCardDialog.OnMackCardListener {
    /**
     * Holds EmployeeBean rows, and every position passed to onOptionClick or kept in
     * selectPosition indexes into its list.
     */
    EmployeeListAdapter mAdapter;
    ImageLoader imageLoader;
    MackCardDialog mackCardDialog;

    /***** 界面布局 *****/
    RhRecyclerView rvEmployee;
    SwipeRefreshLayout srfRefresh;
    /***** 界面布局 *****/
    private void findView() {
        rvEmployee = findViewById(R.id.rv_employee);
        srfRefresh = findViewById(R.id.srf_refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before initRecycleView and the listeners use them.
        findView();
        // Fetched before initRecycleView because the adapter's constructor takes the image loader.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("员工管理");
        // Only the boss role gets the right-hand add button, whose click is handled in
        // onRightClick.
        if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_BOSS.getIndex()) {
            setTitleRightImgLeft("新增", R.mipmap.icon_add_record, 60, 60);
        }
        initBlackStatusLayout();
        initRecycleView();
        readData();
        initReadCardApi();
        
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_employee_list_activity);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component injects this activity's fields, and the activity itself is passed to the
        // module as the view.
        DaggerEmployeeListComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .employeeListModule(new EmployeeListModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvEmployee.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts off, and setRecyclerViewLoadmore turns it on or off as the presenter
        // decides.
        rvEmployee.setLoadMoreEnable(false);
        rvEmployee.setOnLoadMoreListener(this);
        // The adapter starts with an empty list, and rows arrive only through loadDataSucc.
        mAdapter = new EmployeeListAdapter(mContext, new ArrayList<EmployeeBean>(), this, imageLoader);
        rvEmployee.setAdapter(mAdapter);
    }

    /**
     * A value of -1 means no row is selected, and changeJobStateSucc and readICCarDSucc both
     * return early on it.
     */
    int selectPosition = -1;// 记录操作者

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before refreshing because the reload rebuilds the list, so an old index could
        // point at a different employee.
        selectPosition = -1;
        // Runs on first display and on every return from the edit, detail or authorization
        // screens, so the changes made there show up.
        onRefresh();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // While authConfig is still -1 the config is requested instead of opening the reader;
        // gotoAddEmployee is also a view-interface method, so it can be called again once the
        // config is loaded.
        if (mPresenter.authConfig == -1) {
            mPresenter.getAuthConfig();
        } else {
            gotoAddEmployee();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more call the same presenter method, told apart only by the
        // argument 3 or 2.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void clearRecyclerView() {
        selectPosition = -1;
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean enable) {
        rvEmployee.setLoadMoreEnable(enable);
    }

    @Override
    public void loadDataSucc(List<EmployeeBean> list) {
        if (!JListKit.isEmpty(list)) {
            // Pages are appended to the rows already shown, so a full reload depends on
            // clearRecyclerView emptying the adapter first. An empty page changes nothing.
            mAdapter.addList(list);
            rvEmployee.notifyData();
        }
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void changeJobStateSucc(int jobState) {
        if (selectPosition == -1) {
            return;
        }
        ((EmployeeBean) mAdapter.getList().get(selectPosition)).setJobState(jobState);
        rvEmployee.notifyData();
    }

    @Override
    public void dismissMackCardDialog() {
        // If no dialog is held, nothing happens.
        if (mackCardDialog != null) {
            mackCardDialog.dismiss();
        }
    }

    @Override
    public void gotoAddEmployee() {
        // The "idCard" key is the same one that onNewIntent reads the result from.
        FoundationManager.getInstance().readCard(EmployeeListActivity.this, "idCard", 4, mPresenter.authConfig);
    }

    @Override
    public void onOptionClick(int itemPosition, String option) {
        EmployeeBean bean = (EmployeeBean) mAdapter.getList().get(itemPosition);
        // This row is remembered for the later callbacks (toAuth, changeJobStateSucc,
        // readICCarDSucc), which all index the adapter list with it. It is reset when the list is
        // cleared and when the screen resumes.
        selectPosition = itemPosition;
        if (option == "电话") {// call phone
            PhoneUtil.callPhoneToDial(bean.getPhoneNumber(), mContext);
        } else if (option == "授权") {
            toAuth();
        } else if (option == "编辑") {
            // The edit and detail screens both get the whole row bean under the key
            // "employeeBean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("employeeBean", bean);
            ActTo.toAct(mContext, EmployeeEditActivity.class, bundle);
        } else if (option == "离职") {
            // The resign and rejoin options differ only in the confirmation text and the target
            // state, 2 or 0.
            changeJobState("确认该员工离职", bean, 2);
        } else if (option == "入职") {
            changeJobState("确认该员工入职", bean, 0);
        } else if (option == "详情") {
            Bundle bundle = new Bundle();
            bundle.putSerializable("employeeBean", bean);
            ActTo.toAct(mContext, EmployeeDetailActivity.class, bundle);
        }
    }

    /***
     * 改变员工在职状态  ：0 在职，2 离职
     *
     * @param message
     * @param bean
     * @param jobState
     */
    private void changeJobState(String message, EmployeeBean bean, final int jobState) {
        ComUtils.showSimpleDialog(mContext,
                message,
                "",
                "确定",
                "取消",
                com.pelvevik.modulebase.R.mipmap.icon_tip_red,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the change, and cancelling leaves the
                        // employee as it is.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The row's role, login name, phone, address and room IDs are copied
                            // unchanged, so only the job state differs. For example, resigning
                            // sends jobState 2 together with the employee's current role and
                            // rooms.
                            EmployeeEditBean employeeEditBean = new EmployeeEditBean(jobState,
                                    bean.getRoleType(),
                                    bean.getLoginName(),
                                    bean.getPhoneNumber(),
                                    bean.getCurrentAddress(),
                                    bean.getRoomIds());
                            // The local row is updated later in changeJobStateSucc through
                            // selectPosition, not through this bean.
                            mPresenter.changeJobState(bean.getEmployeeId(), employeeEditBean);
                        }
                    }
                }).show();
    }

    private void toAuth() {
        // This relies on onOptionClick having set selectPosition just before. An employee without
        // rooms gets a toast and no navigation.
        if (JListKit.isNotEmpty(((EmployeeBean) mAdapter.getList().get(selectPosition)).getRoomInfoList())) {
            Bundle bundle = new Bundle();
            bundle.putString("employeeId", ((EmployeeBean) mAdapter.getList().get(selectPosition)).getEmployeeId());
            ActTo.toAct(mContext, AuthorizedPersonnelActivity.class, bundle);
        } else {
            showToast("该员工无授权房屋");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The card-read result comes back to this running instance as a new intent rather than as
        // an activity result.
        AuthIdentificationResult authIdentificationResult = intent.getParcelableExtra("idCard");
        if (authIdentificationResult != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("AuthIdentificationResult", authIdentificationResult);
            ActTo.toAct(mContext, EmployeeCreateActivity.class, bundle);
        }
    }

    @Override
    public void onMackCardTypeChange(int value) {
        // Only value 2 stops card reading, and other values leave it running.
        if (value == 2) {
            closeReadIcCard();
        }
    }

    /**** NFC刷卡返回 ****/
    @Override
    protected void readICCarDSucc(String number) {
        super.readICCarDSucc(number);
        // The reader is closed before the selection check, so a card read with no selected row
        // still stops NFC.
        closeReadIcCard();
        if (selectPosition == -1) {
            return;
        }
        MackCardAddLockBean bean = new MackCardAddLockBean();
        bean.setCardNumber(number);
        bean.setPractitionerId(((EmployeeBean) mAdapter.getList().get(selectPosition)).getEmployeeId());
        // A 16-character card number gets auth type 5, and any other length gets 4; for example,
        // an 8-character number gives 4.
        if (number.length() == 16) {
            bean.setAuthType(5);
        } else {
            bean.setAuthType(4);
        }
        mPresenter.mackCardByNFC(bean);
    }

    @Override
    protected void onReadFail(String msg) {
        super.onReadFail(msg);
        // The "NFCFail" tag goes with the dialog so that its handling can tell this failure apart.
        showTipDialog("读取失败，请重新读取", "", R.mipmap.icon_fail, "NFCFail");
    }
}

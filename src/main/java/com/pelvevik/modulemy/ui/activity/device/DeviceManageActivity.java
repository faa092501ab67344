/*
 * Shows the list of login devices, where each device can be renamed or deleted. init sets up the
 * title bar and an empty adapter, then readData asks the presenter for the list, and
 * getDeviceListSucc replaces the adapter contents with the answer. The right title button switches
 * the items between normal and edit display, and the button's own text holds that state. Clicking
 * an item opens a rename dialog whose confirmation goes to the presenter, and clicking an item's
 * edit icon asks the presenter to delete that device; the fail and success callbacks for these
 * calls do nothing here.
 */
package com.pelvevik.modulemy.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulemy.di.component.DaggerDeviceManageComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.DeviceManageModule;
import com.pelvevik.modulemy.mvp.model.DeviceBean;
import com.pelvevik.modulemy.mvp.presenter.DeviceManagePresenter;
import com.pelvevik.modulemy.mvp.view.IDeviceManageMvpView;
import com.pelvevik.modulemy.ui.activity.pop.UpdateDeviceNameDialog;
import com.pelvevik.modulemy.ui.adapter.LoginDeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageActivity extends BaseLoadDataActivity<DeviceManagePresenter> implements
        IDeviceManageMvpView,
        LoginDeviceListAdapter.OnItemClickLisenter {
    LoginDeviceListAdapter mAdapter;
    StatusLayout statusLayout;

    /**
     * statusLayout comes from the base module's resources and the other views from the app's, so
     * the two R classes are used side by side.
     */
    private void findView() {
        statusLayout = findViewById(R.id.status_layout);
        tvTitle = findViewById(com.pelvevik.jisu.R.id.tv_title);
        tvTitleRight = findViewById(com.pelvevik.jisu.R.id.tv_title_right);
        rvDeviceList = findViewById(com.pelvevik.jisu.R.id.rv_device_list);
        findViewById(com.pelvevik.jisu.R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    TextView tvTitle;
    TextView tvTitleRight;
    RhRecyclerView rvDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(com.pelvevik.jisu.R.layout.activity_device_mng);
    }

    private void init() {
        tvTitle.setText("登录设备管理");
        tvTitleRight.setText("编辑");
        tvTitleRight.setVisibility(View.VISIBLE);
        initStatusLayout();
        initToolbar();
        rvDeviceList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and gets this activity as its listener for the rename and
        // delete clicks.
        mAdapter = new LoginDeviceListAdapter(mContext, new ArrayList<>(), this);
        rvDeviceList.setAdapter(mAdapter);
        // Loading starts at once; the list is filled when getDeviceListSucc arrives.
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerDeviceManageComponent.builder()
                .myApiComponent(((MyApiComponent)MyModuleKit.getInstance().getComponent()))
                .deviceManageModule(new DeviceManageModule(this))
                .build()
                .inject(this);
    }

    /**
     * Written on each toggle but never read here; the title text is what decides the mode.
     */
    private boolean isEdit = false;

    /**
     * 刷新 设备列表 （实际是改变列表item 视图隐藏显示）
     */
    private void updateDeviceList() {

        List<DeviceBean> list = mAdapter.getList();
        // An empty list returns before the label is touched, so pressing the button with no
        // devices keeps it on the "编辑" label.
        if (JListKit.isEmpty(list)) return;
        // The current label decides the mode: "编辑" turns edit display on for every item and
        // changes the label to "完成", and any other label turns it off and restores "编辑".
        if (tvTitleRight.getText().toString().equals("编辑")) {
            isEdit = true;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShowEdit(isEdit);
            }
            rvDeviceList.notifyData();
            tvTitleRight.setText("完成");
        } else {
            isEdit = false;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShowEdit(isEdit);
            }
            rvDeviceList.notifyData();
            tvTitleRight.setText("编辑");
        }
    }

    @Override
    public void clearRecyclerView() {
        // The label is reset along with the list, so the next press turns edit display on again.
        tvTitleRight.setText("编辑");
        mAdapter.clearList();

    }

    @Override
    public void getDeviceListFail() {

    }

    @Override
    public void getDeviceListSucc(List<DeviceBean> data) {
        // Each successful load makes the button clickable, sets it back to "编辑" and replaces all
        // items, so data from an earlier load does not remain.
        tvTitleRight.setClickable(true);
        tvTitleRight.setText("编辑");
        mAdapter.removeAll();
        mAdapter.addList(data);
        rvDeviceList.notifyData();
    }

    @Override
    public void readData() {
        mPresenter.getDeviceList();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The base class handles the click first; the mode toggle then runs on the loaded list.
        updateDeviceList();
    }

    /**
     * 列表点击进行重命名
     *
     * @param deviceId
     * @param deviceName
     */
    @Override
    public void onItemClickLisenter(String deviceId, String deviceName) {
        UpdateDeviceNameDialog dialog = new UpdateDeviceNameDialog(
                mContext,
                deviceId,
                deviceName,
                new UpdateDeviceNameDialog.OnEditSureClickListener() {
                    @Override
                    public void onEditSure(String deviceId, String newName) {
                        // The dialog's confirmation forwards the device id and the typed name to
                        // the presenter; nothing updates the list here.
                        mPresenter.updateDeviceName(deviceId,newName);
                    }
                });
        dialog.show();
    }

    /**
     * 图标点击删除
     * @param deviceId
     */
    @Override
    public void onImgEditClickLisenter(String deviceId) {
        // The delete request goes straight to the presenter without a confirmation step.
        mPresenter.deleteDevice(deviceId);
    }

    @Override
    public void delDeviceFail() {

    }

    @Override
    public void delDeviceSucc() {

    }

    @Override
    public void updateDeviceNameFail() {

    }

    @Override
    public void updateDeviceNameSucc() {

    }
}

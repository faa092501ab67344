/*
 * Picks devices grouped by room and returns the chosen ones to the caller. The room list is loaded
 * through the presenter on creation and on swipe refresh. getRoomListSucc pre-checks devices whose
 * ids match those passed in the "equipmentRepList" extra, fills the room list, and shows the first
 * room's devices. Tapping a room name shows that room's devices. On confirm, sure scans every room
 * for checked devices and returns them with their price total via setResult.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerRoomDeviceListComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.RoomDeviceListModule;
import com.pelvevik.moduleequ.mvp.model.EquRoomBean;
import com.pelvevik.moduleequ.mvp.model.EquipmentRepBean;
import com.pelvevik.moduleequ.mvp.presenter.RoomDeviceListPresenter;
import com.pelvevik.moduleequ.mvp.view.IRoomDeviceListMvpView;
import com.pelvevik.moduleequ.ui.adapter.EquRoomListAdapter;
import com.pelvevik.moduleequ.ui.adapter.RoomEquipmentAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomEquipmentListActivity extends BaseLoadDataActivity<RoomDeviceListPresenter> implements
        IRoomDeviceListMvpView,
        SwipeRefreshLayout.OnRefreshListener{
    RecyclerView rlRoom;
    RecyclerView rlEquipment;
    SwipeRefreshLayout srfRefresh;
    /**
     * 原有的设备
     */
    List<EquipmentRepBean> oldEqui;
     /**
      * Holds the rooms, each with its device list. sure reads checked flags from these same
      * EquipmentRepBean objects.
      */
     EquRoomListAdapter mRoomAdapter;
     RoomEquipmentAdapter mAdapter;

    private void findView() {
        rlRoom = findViewById(R.id.rl_room);
        rlEquipment = findViewById(R.id.rl_equipment);
        srfRefresh = findViewById(R.id.srf_refresh);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("选择设备");
        // Read before readData so checkOld can use it when the list arrives. It stays null when
        // the caller sends no extra, and checkOld then marks nothing.
        oldEqui = (List<EquipmentRepBean>) getIntent().getSerializableExtra("equipmentRepList");
        initBlackStatusLayout();

        initRecycleView();
        readData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_room_equipment_list_activity);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rlEquipment.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RoomEquipmentAdapter(mContext,new ArrayList<>());
        rlEquipment.setAdapter(mAdapter);

        rlRoom.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the listener routes taps on room names to onClick, which takes the
        // room's position from the view's tag.
        mRoomAdapter = new EquRoomListAdapter(mContext,new ArrayList<>(),this);
        rlRoom.setAdapter(mRoomAdapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerRoomDeviceListComponent.builder()
                .equApiComponent((EquApiComponent)EquModuleKit.getInstance().getComponent())
                .roomDeviceListModule(new RoomDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_room_name) {
            changeRoom((int) v.getTag());
        }else if (v.getId() == R.id.btn_sure) {
            sure();
        }
    }

    /**
     * 切换房间
     */
    private void changeRoom(int position) {
        // mAdapter receives the same device objects the room list holds, so check states set while
        // one room is shown are still seen by sure after switching rooms.
        mRoomAdapter.setSelectPosition(position);
        EquRoomBean equRoomBean = mRoomAdapter.getList().get(position);
        mAdapter.clearList();
        if (JListKit.isNotEmpty(equRoomBean.getDeviceList())) {
            mAdapter.addList(equRoomBean.getDeviceList());
        }
    }

    /**
     * 确定
     */
    public void sure() {
        // Example: room A has devices priced 10.5 (checked) and 20 (unchecked), and room B has
        // 4.25 (checked). The result is two devices with a raw total of 14.75.
        List<EquipmentRepBean> datas = new ArrayList<>();
        double totalPrice = 0;//总计
        List<EquRoomBean> list = mRoomAdapter.getList();
        for (int i =0; i < list.size(); i++) {//循环房间list
            List<EquipmentRepBean> deviceList = list.get(i).getDeviceList();
            if (JListKit.isEmpty(deviceList)) {
                continue;
            }
            for (int j = 0; j < deviceList.size(); j++) {//循环设备list
                if (deviceList.get(j).isChecked()) {
                    // Each returned device carries the name of the room it came from, because the
                    // flat result list loses the grouping.
                    deviceList.get(j).setRoomName(list.get(i).getRoomName());
                    datas.add(deviceList.get(j));
                    totalPrice += deviceList.get(j).getPrice();
                }
            }
        }

        // With nothing checked, the screen shows a toast and stays open, and no result is set.
        if (JListKit.isEmpty(datas)) {
            showToast("请选择故障设备");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("equipmentRepList", (Serializable) datas);
        // The raw sum is passed through DoubleUtils.changeDoubleToTwo before it is returned under
        // "totalPrice".
        intent.putExtra("totalPrice", DoubleUtils.changeDoubleToTwo(totalPrice));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void readData() {
        mPresenter.loadRoomDeviceList();
    }

    @Override
    public void onRefresh() {
        // Same request as readData. getRoomListSucc then replaces the room list and re-selects the
        // first room, and the marks from the extra are applied again.
        mPresenter.loadRoomDeviceList();
    }

    @Override
    public void setRefreshFalse() {
        // Stops the pull-to-refresh spinner that onRefresh started.
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void getRoomListSucc(List<EquRoomBean> list) {
        // Clear, fill, then select position 0, so a reload shows the first room again.
        mRoomAdapter.clearList();
        mRoomAdapter.addList(checkOld(list));
        changeRoom(0);
    }

    /**
     * 对比原来选择设备
     * @param list 网络请求获得
     */
    private List<EquRoomBean> checkOld(List<EquRoomBean> list) {
        // For every earlier device, each room's devices are compared by getId(), and any match is
        // checked. Example: an earlier id "7" checks device "7" in any room that contains it. This
        // code only sets flags to true, and it changes the given list in place before returning
        // it.
        if (JListKit.isNotEmpty(oldEqui)) {
            for (int i = 0; i < oldEqui.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                   List<EquipmentRepBean> deviceList =  list.get(j).getDeviceList();
                    if (JListKit.isEmpty(deviceList)) {
                        continue;
                    }
                    for (int k = 0; k < deviceList.size(); k++) {
                        if (deviceList.get(k).getId().equals(oldEqui.get(i).getId())) {
                            list.get(j).getDeviceList().get(k).setChecked(true);
                        }
                    }
                }
            }
        }
        return list;
    }
}

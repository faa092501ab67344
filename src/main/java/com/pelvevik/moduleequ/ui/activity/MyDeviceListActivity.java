/*
 * Shows the user's devices, with a filter bar on the adapter (dcDeviceChoose) that reports a
 * filter type through onClickLisenter. Each successful load stores the full list in deviceList,
 * refreshes the per-category counts, and shows the subset for currentState, so the filter survives
 * refreshes. A tap on a row's auth icon asks the presenter to flip that room's Wi-Fi
 * authorisation, and the list changes locally once the presenter confirms. The Wi-Fi setup flow
 * opens WifiActivity and registers a static listener. When that listener asks for a password, the
 * room at selectP goes to the presenter, and the answer returns through getConfigWifiAutSucc or
 * getConfigWifiAutFail to the stored callback.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerMyDeviceComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.MyDeviceModule;
import com.pelvevik.moduleequ.mvp.model.MyDeviceBean;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.moduleequ.mvp.presenter.MyDevicePresenter;
import com.pelvevik.moduleequ.mvp.view.IMyDeviceMvpView;
import com.pelvevik.moduleequ.ui.adapter.MyDeviceListAdapter;
import com.pelvevik.moduleequ.widget.DeviceScreenLayout;
import com.pelvevik.setup.activity.WifiActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceListActivity extends BaseLoadDataActivity<MyDevicePresenter>
        implements IMyDeviceMvpView, SwipeRefreshLayout.OnRefreshListener
        , RhRecyclerView.OnLoadMoreListener, DeviceScreenLayout.OnClickLisenter {
    RhRecyclerView rvDevice;
    SwipeRefreshLayout srfRefresh;
    MyDeviceListAdapter mAdapter;
    /**
     * Full, unfiltered list from the last non-empty load, while the adapter shows a filtered copy.
     * It stays null until the first load, and refreshDeviceList does nothing until then.
     */
    List<MyDeviceBean> deviceList = null;
    /**
     * Callback handed over by WifiActivity. The presenter's password result is relayed to it.
     */
    private WifiActivity.GetActivePasswordResultLisenter mGetActivePasswordResultLisenter;
    /**
     * Filter type from 1 to 8, as handled in refreshDeviceList. It is reapplied on every load.
     */
    private int currentState = 1;//默认选中所有设备

    private void findView() {
        rvDevice = findViewById(R.id.rv_device);
        srfRefresh = findViewById(R.id.srf_refresh);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_my_device_list);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerMyDeviceComponent.builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance(). getComponent())
                .myDeviceModule(new MyDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("设备管理");
        initBlackStatusLayout();
        initRecycleView();
        readData();
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvDevice.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyDeviceListAdapter(mContext, new ArrayList<>(), this, this);
        rvDevice.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_auth) {
            // The view's tag holds the adapter position of the tapped row.
            roomWifiAuth((int) v.getTag());
        } else if (v.getId() == R.id.ll_set_wifi) {
            // Saved in a field because the Wi-Fi listener reads it later, when WifiActivity asks
            // for a password.
            selectP = (int) v.getTag();
            setWifi();
        }
    }

    /**
     * 设置wifi连接
     */
    private void setWifi() {
        // The listener is registered right after the activity start, together with a color from
        // the resource file.
        ActTo.toAct(this, WifiActivity.class);
        WifiActivity.setWifiConfigLisenter(ColorUtils.getColorFromValueXml(mContext,com.pelvevik.modulebase.R.color.color_252525)
                , new WifiActivity.WifiConfigLisenter() {
                    @Override
                    public void onGetActivePassword(int count, WifiActivity.GetActivePasswordResultLisenter getActivePassworResultLisenter) {
                        mGetActivePasswordResultLisenter = getActivePassworResultLisenter;
                        // The count is passed along and comes back unchanged in the success or
                        // failure callback.
                        mPresenter.getDeviceWifiPsd(mAdapter.getList().get(selectP).getRoomId(), count);
                    }

                    @Override
                    public void onConfigWifiSucc(String wifiName) {
                        // A successful setup starts a new instance of this list screen.
                        ActTo.toAct(mContext, MyDeviceListActivity.class);
                    }

                    @Override
                    public void onConfigWifiFail() {

                    }
                });
    }

    /**
     * 房间wifi授权
     */
    private void roomWifiAuth(int selectP) {
        // 1 - authState flips 0 and 1, so a room with authState 1 requests 0. The position is
        // passed along for roomWifiAuthSucc.
        MyDeviceBean myDeviceBean = mAdapter.getList().get(selectP);
        RoomWifiAuthBean roomWifiAuthBean = new RoomWifiAuthBean(1 - myDeviceBean.getAuthState()
                , myDeviceBean.getRoomId());
        mPresenter.roomWifiAuth(roomWifiAuthBean, selectP);
    }

    /**
     * Stays -1 until a Wi-Fi setup tap stores a row position.
     */
    int selectP = -1;

    /**
     * Counts every loaded device, whatever filter is active, and pushes the totals to the filter
     * bar. A lock state other than 1, 2 or 3 counts only toward the overall total.
     */
    private void setDeviceChooseCount() {
        int allCount = 0;
        int onlineCount = 0;
        int offlineCount = 0;
        int spareCount = 0;
        int powerLowCount = 0;
        int powerHighCount = 0;
        int protectOffCount = 0;
        int protectOnCount = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            allCount += 1;
            MyDeviceBean myDeviceBean = deviceList.get(i);
            if (myDeviceBean.getLockState() == 3) {
                onlineCount += 1;
            } else if (myDeviceBean.getLockState() == 2) {
                offlineCount += 1;
            } else if (myDeviceBean.getLockState() == 1) {
                spareCount += 1;
            }

            // Power below 20.0 counts as low. Exactly 20.0 counts as high, matching filter type 6.
            if (myDeviceBean.getPower() < 20.0) {
                powerLowCount += 1;
            } else {
                powerHighCount += 1;
            }

            if (myDeviceBean.getProtectState() == 0) {
                protectOffCount += 1;
            } else {
                protectOnCount += 1;
            }
        }
        mAdapter.dcDeviceChoose.setEquipmentClassCount(allCount, onlineCount, offlineCount, spareCount, powerLowCount, powerHighCount,
                protectOffCount, protectOnCount);
    }

    /**
     * 刷新设备列表
     * type=1：所有
     */
    private void refreshDeviceList(int type) {
        // Type 1 shows the whole list. Types 2 to 4 select lock state 3, 2 or 1, types 5 and 6
        // split power at 20.0, and types 7 and 8 select protect state 0 or 1. Any other type
        // leaves the list empty.
        if (deviceList == null) return;
        if (type == 1) {
            mAdapter.clearList();
            mAdapter.addList(deviceList);
            rvDevice.notifyData();
            return;
        }
        List<MyDeviceBean> list = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            MyDeviceBean myDeviceBean = deviceList.get(i);
            if (type == 2 && myDeviceBean.getLockState() == 3) {
                list.add(myDeviceBean);
            } else if (type == 3 && myDeviceBean.getLockState() == 2) {
                list.add(myDeviceBean);
            } else if (type == 4 && myDeviceBean.getLockState() == 1) {
                list.add(myDeviceBean);
            } else if (type == 5 && myDeviceBean.getPower() < 20.0) {
                list.add(myDeviceBean);
            } else if (type == 6 && myDeviceBean.getPower() >= 20.0) {
                list.add(myDeviceBean);
            } else if (type == 7 && myDeviceBean.getProtectState() == 0) {
                list.add(myDeviceBean);
            } else if (type == 8 && myDeviceBean.getProtectState() == 1) {
                list.add(myDeviceBean);
            }
        }
        mAdapter.clearList();
        mAdapter.addList(list);
        rvDevice.notifyData();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen becomes visible, so changes made on other screens show up
        // on return.
        super.onResume();
        onRefresh();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh and onResume both request data with argument 3, while readData uses
        // loadDate.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {

    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoad) {
        rvDevice.setLoadMoreEnable(isLoad);
    }

    @Override
    public void loadDataSucc(List<MyDeviceBean> list) {
        // A null or empty result keeps the previous deviceList, counts and display.
        if (!JListKit.isEmpty(list)) {
            deviceList = list;
            setDeviceChooseCount();
            refreshDeviceList(currentState);
        }
    }

    @Override
    public void roomWifiAuthSucc(int selectP) {
        // Applies the same 0/1 flip locally once the server accepts it, then redraws.
        mAdapter.getList().get(selectP).setAuthState(1 - mAdapter.getList().get(selectP).getAuthState());
        rvDevice.notifyData();
    }

    @Override
    public void getConfigWifiAutSucc(String ssid, int count) {
        // Ignored when no Wi-Fi flow has registered a callback yet.
        if (mGetActivePasswordResultLisenter == null) return;
        mGetActivePasswordResultLisenter.onSucc(count, ssid);
    }

    @Override
    public void getConfigWifiAutFail(String errorMessage, int count) {
        if (mGetActivePasswordResultLisenter == null) return;
        mGetActivePasswordResultLisenter.onFail(count, errorMessage);
    }

    @Override
    public void onClickLisenter(int type) {
        // Stores the chosen type so the next load reapplies the same filter.
        currentState = type;
        refreshDeviceList(type);
    }

    @Override
    public void viewHolderListener(View view) {

    }

}

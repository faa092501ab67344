/*
 * Device list view contract with the same load-more, refresh and clear hooks as the booking order
 * list. It adds callbacks for a room wifi authorization and for a wifi config auth query.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.moduleequ.mvp.model.MyDeviceBean;

import java.util.List;

public interface IMyDeviceMvpView extends IBaseLoadDataView {
    void loadDataSucc(List<MyDeviceBean> myDeviceBeanList);

    void setRecyclerViewLoadmore(boolean isLoadMore);

    void setRefreshFalse();

    void clearRecyclerView();

    void roomWifiAuthSucc(int deviceId);

    void getConfigWifiAutSucc(String wifiId, int authStatus);

    void getConfigWifiAutFail(String error,  int configWifiAutTypeId);
}

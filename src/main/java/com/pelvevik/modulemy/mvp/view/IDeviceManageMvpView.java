/*
 * Contract for a device list screen with separate success and failure calls for loading, deleting
 * and renaming devices, plus a call to clear the list.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.DeviceBean;

import java.util.List;

public interface IDeviceManageMvpView extends IBaseLoadDataView {

    void getDeviceListSucc(List<DeviceBean> data);

    void getDeviceListFail();

    void  delDeviceSucc();

    void delDeviceFail();

    void updateDeviceNameSucc();

    void updateDeviceNameFail();

    void clearRecyclerView();
}

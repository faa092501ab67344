/*
 * Contract for a screen that supplies an employee id and receives either a list of worker
 * lock-device details, a failure call, or an employee list.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;

import java.util.List;

public interface IAuthorizedPersonnelMvpView extends IBaseLoadDataView{

    String getEmployeeId();

    void getAuthorizedPersionnelSucc(List<WorkerLockDeviceDetailBean> bean);

    void getAuthorizedPersionnelFail();

    void getJobEmployeeSucc(List<EmployeeBean> data);

}

/*
 * Contract for an employee-creation form that supplies its filled bean, gets success or failure
 * messages, and a boolean through isGetRoomSucc.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.CreateEmployeeBean;

public interface ICreateEmployeeMvpView extends IBaseView {

    CreateEmployeeBean getCreateEmployee();

    void createEmployeeSucc(String msg);

    void createEmployeeFail(String msg);

    void isGetRoomSucc(boolean isGetRoom);
}

/*
 * Contract for a screen that supplies an employee id, receives that employee's data, and a
 * post-change state string.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;

public interface IEmployeeDetailMvpView extends IBaseView {

    String getEmployeeId();

    void getEmployeeSucc(EmployeeBean data);

    void changePostSucc(String state);

}

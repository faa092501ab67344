/*
 * Contract for an employee edit form that supplies an id, account state and edit bean, and
 * receives post-change state, edit success and a room flag.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;

public interface IEmployeeEditMvpView extends IBaseView {

    String getEmployeeId();

    void changePostSucc(String state);

    int getAccountState();

    EmployeeEditBean getEmployeeEditBean();

    void editSucc();

    void isGetRoomSucc(boolean isGetRoom);

}

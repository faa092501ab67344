/*
 * Contract for a record form that supplies a CreateRecordBean and gets separate create and edit
 * success calls, plus a create failure message.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.CreateRecordBean;

public interface ICreateRecordAttrMvpView extends IBaseView {

    CreateRecordBean getCreateRecordBean();
    void createRecordFail(String msg);
    void createRecordSucc();
    void editRecordSucc();
}

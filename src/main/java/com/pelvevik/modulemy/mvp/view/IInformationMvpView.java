/*
 * Contract for a form that receives an InformationBean to show, supplies one back for saving, then
 * gets save success or a failure message.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.InformationBean;

public interface IInformationMvpView extends IBaseView {

    void getInformationBeanSucc(InformationBean data);

    InformationBean getInformationBean();

    void saveSucc();

    void saveFail(String msg);
}

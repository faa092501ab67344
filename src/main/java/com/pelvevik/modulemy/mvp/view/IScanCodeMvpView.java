/*
 * Contract for a screen that receives a ChangeAuthUserBean after a successful user-info lookup.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.ChangeAuthUserBean;

public interface IScanCodeMvpView extends IBaseView {

    void getUserInfoSucc(ChangeAuthUserBean bean);

}

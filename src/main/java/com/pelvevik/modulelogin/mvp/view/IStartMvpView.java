/*
 * Contract for a screen that is told through getAppApiState whether the app API could be reached.
 */
package com.pelvevik.modulelogin.mvp.view;

import com.pelvevik.modulelogin.mvp.model.IBaseView;

/**
 * description:判断AppApi能否调通
 */
public interface IStartMvpView extends IBaseView {

    void getAppApiState(boolean state);

}

/*
 * View contract with one callback that reports whether an AppApi step succeeded, along with a
 * message.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;

public interface IStartMvpView extends IBaseView {

    void getAppApiState(boolean success, String msg);
}

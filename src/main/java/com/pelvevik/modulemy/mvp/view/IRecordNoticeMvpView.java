/*
 * Contract for a screen told only when a read succeeds.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;

public interface IRecordNoticeMvpView extends IBaseView {

    void readSucc();
}

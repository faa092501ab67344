package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;

public interface ISomeKeyDetailMvpView extends IBaseView {

    /**
     * Info id is read from the screen; removal reports success or failure separately.
     */
    String getInfoId();

    void removeLockAuthSucc();

    void removeLockAuthFail();

}

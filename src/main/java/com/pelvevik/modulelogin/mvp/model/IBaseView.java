package com.pelvevik.modulelogin.mvp.model;

import android.content.Context;

/**
 * Contract every MVP view meets: feedback, keyboard, loading and progress indicators, and its
 * Context.
 */
public interface IBaseView {
    /**
     * show toast
     */
    void showToast(String msg);

    /**
     * hide current keyboard
     */
    void hideKeyboard();

    /**
     * check network can use
     */
    boolean isNetworkConnected();

    /**
     * show loading view
     */
    void showLoading();

    /**
     * hide loading view
     */
    void hideLoading();

    /**
    * show dialog
    */
    void showProgressDialog(String hintMessage);

    /**
    * hide dialog
    **/
    void dismissProgressDialog();


    /**
     * get current Context
     */
    Context getContext();

}

package com.pelvevik.modulebase.mvp;

import android.content.Context;

/**
 * <pre>
 * desc   : View基类
 * </pre>
 */
public interface IBaseView {

    /**显示通用的Toast*/
    void showToast(String msg);

    /**显示默认的加载弹窗*/
    void showLoading();

    /**取消加载弹窗*/
    void hideLoading();

    /**退出键盘*/
    void hideKeyboard();

    /**
     * description: 显示dialog
     * title 标题显示
     * content 内容显示
     * type 0取消操作， 1确定操作
     * listener 回调接口
     */
    void showTipDialog(String title, String content, int type, Object listener);

    /**显示通用的ProgressDialog*/
    void showProgressDialog(String msg);

    /**显示读卡的ProgressDialog*/
    void showCardProgressDialog(String title, int type);

    /**隐藏进度对话框*/
    void dismissProgressDialog();

    /**是否连上网络*/
    boolean isNetworkConnected();

    /**
     * Lets presenters reach a Context through the view interface instead of depending on a
     * concrete Activity or Fragment.
     */
    Context getContext();
}

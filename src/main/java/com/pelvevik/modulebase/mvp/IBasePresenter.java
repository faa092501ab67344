package com.pelvevik.modulebase.mvp;

/**
 * <pre>
 * desc   : Presenter基类
 * </pre>
 */
public interface IBasePresenter {

    /**mvp - presenter - 绑定View*/
    void onAttach();

    /**mvp - presenter - 解绑View*/
    void onDetach();
}

package com.pelvevik.modulebase.mvp;

/**
 *
 * mvp - view基类 - 加载数据
 * */
public interface IBaseLoadDataView extends IBaseView {

    /**显示状态View*/
    void showStatusLayout();

    /**显示加载成功布局*/
    void showLoadSuccess();

    /**显示加载失败数据*/
    void showLoadFail(String status);

    /**显示加载失败数据*/
    void showLoadFail(String status, String message);

    /**显示加载失败数据*/
    void showLoadFail();

    /**显示内容为空*/
    void showNoData(String status);

    /**显示内容为空*/
    void showNoData();

    /**显示内容为空 keyStr 用于区分某个接口进行显示*/
    void showNoData(String status, String keyStr);
}

package com.pelvevik.modulelogin.mvp.model;

/**
 * Adds load-state views to IBaseView. Each show method has overloads taking nothing, a message, or
 * a message plus a data string.
 */
public interface IBaseLoadDataView extends IBaseView {
    /**
     * show status layout
     */
    void showStatusLayout();

    /**
     * show no data view
     *
     * @param msg message
     * @param data data
     */
    void showNoData(String msg, String data);

    /**
     * show no data view
     *
     * @param msg message
     */
    void showNoData(String msg);

    /**
     * show no data view
     */
    void showNoData();

    /**
     * show load fail view
     *
     * @param msg message
     * @param data data
     */
    void showLoadFail(String msg, String data);

    /**
     * show load fail view
     *
     * @param msg message
     */
    void showLoadFail(String msg);

    /**
     * show load fail view
     */
    void showLoadFail();

    /**
     * show load success view
     */
    void showLoadSuccess();

}

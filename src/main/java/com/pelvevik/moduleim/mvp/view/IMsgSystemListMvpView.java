/*
 * Contract for a paged list of MsgSystemBean items: the presenter appends pages, clears the list,
 * ends the refresh and toggles load-more through it.
 */
package com.pelvevik.moduleim.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;

import java.util.List;

public interface IMsgSystemListMvpView extends IBaseLoadDataView {

    /**
     * 加载数据成功
     */
    void loadDataSucc(List<MsgSystemBean> list);

    /**
     * 清空列表
     */
    void clearRecyclerView();

    /**
     *  设置下拉刷新否
     */
    void setRefreshFalse();

    /**
     * 加载更多
     */
    void setRecyclerViewLoadmore(boolean isLoadMore);

    int getMsgType();
}

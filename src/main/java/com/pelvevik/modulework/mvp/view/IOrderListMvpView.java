package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;

import java.util.List;

/**
 * Order list with paging. setRecyclerViewLoadmore toggles loading further pages, and
 * setRefreshFalse ends the refresh state. setMatchSearch writes back the keyword that
 * getMatchSearch reads.
 */
public interface IOrderListMvpView extends IBaseLoadDataView {

    /**
     * 获取订单类型
     * @return
     */
    int getOrderType();

    /**
     * 隐藏扫描框
     */
    void dismissMackCardDialog();

    /**
     * 获取订单状态
     * @return
     */
    List<Integer> getOrderState();

    /**
     * 获取开始日期
     * @return
     */
    String getStartTime();

    /**
     * 获取结束日期
     * @return
     */
    String getEndTime();

    /**
     * 获取搜索关键字
     * @return
     */
    String getMatchSearch();

    /**
     * 设置刷新
     */
    void setRefreshFalse();

    /**
     * 设置加载
     * @param b
     */
    void setRecyclerViewLoadmore(boolean b);

    /**
     * 订单操作成功，刷新订单
     */
    void optionSuccRefresh();

    void editOrderStateSucc(int orderState);

    /**
     * 列表
     * @param orderInfoBeanList
     */
    void loadDataSucc(List<OrderInfoBean> orderInfoBeanList);

    /**
     * 清除列表
     */
    void clearRecyclerView();

    void setCount(int count);

    /**
     * 设置搜索关键字
     * @param matchSearch
     */
    void setMatchSearch(String matchSearch);
}

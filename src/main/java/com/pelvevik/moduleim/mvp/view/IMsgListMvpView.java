/*
 * Contract between a message-list screen and its presenter: the view supplies the query inputs
 * (message types and a start and end time) and receives result pages, paging state and the results
 * of single-item fetches.
 */
package com.pelvevik.moduleim.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.moduleim.mvp.model.MsgDeatailBean;
import com.pelvevik.moduleim.mvp.model.MsgListBean;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;

import java.util.List;

public interface IMsgListMvpView extends IBaseLoadDataView {


    /**
     * 消息类型列表
     */
    List<Integer> getMsgType();

    /**
     * 获取开始结束时间
     */
    String getStartTime();

    /**
     * Paired with getStartTime to bound the queried time range.
     */
    String getEndTime();

    /**
     * 加载数据成功
     */
    void loadDataSucc(List<MsgListBean> list);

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

    void getHyxxSucc(MsgSystemBean msgSystemBean);


    void getDetailSucc(MsgDeatailBean msgDeatailBean);

    void getXctbSucc(MsgSystemBean msgSystemBean);
}

/*
 * Contract for a paged record list filtered by a state value; editStateResult reports a row
 * position, its new state and a stop flag.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.RecordListBean;

import java.util.List;

public interface IRecordListMvpView extends IBaseLoadDataView {

    int getState();

    void loadDataSucc(List<RecordListBean> data);

    void editStateResult(int position,int state,boolean isStop);

    void setRecyclerViewLoadmore(boolean loadmore);

    void setRefreshFalse();

    void clearRecyclerView();
}

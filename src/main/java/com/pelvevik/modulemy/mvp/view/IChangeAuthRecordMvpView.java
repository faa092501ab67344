/*
 * Contract for a paged list of change-auth records: receives each loaded batch, toggles load-more,
 * ends the refresh state and can clear the list.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;

import java.util.List;

public interface IChangeAuthRecordMvpView extends IBaseLoadDataView {

    void getChangeAuthRecordListSucc(List<ChangeAuthRecordBean> data);

    void setRecyclerViewLoadmore(boolean loadmore);

    void setRefreshFalse();

    void clearRecyclerView();
}

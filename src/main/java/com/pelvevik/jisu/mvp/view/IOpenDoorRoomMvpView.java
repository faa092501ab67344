/*
 * Load-data view contract for OpenDoorRoomBean results: it receives loaded lists, can clear its
 * recycler view and can stop a refresh indicator.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.jisu.mvp.model.OpenDoorRoomBean;
import com.pelvevik.modulebase.mvp.IBaseLoadDataView;

import java.util.List;

public interface IOpenDoorRoomMvpView extends IBaseLoadDataView {
    void loadDataSucc(List<OpenDoorRoomBean> list);

    void clearRecyclerView();

    void setRefreshFalse();
}

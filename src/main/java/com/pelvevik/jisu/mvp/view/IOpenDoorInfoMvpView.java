/*
 * Load-data view contract for lists of OpenDoorInfoBean. The implementer supplies the room id and
 * begin and end values, and it receives results, clears its list, stops refreshing and turns
 * load-more on or off.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.mvp.IBaseLoadDataView;

import java.util.List;

public interface IOpenDoorInfoMvpView extends IBaseLoadDataView {
    void loadDataSucc(List<OpenDoorInfoBean> list);

    void clearRecyclerView();

    void setRefreshFalse();

    void setRecyclerViewLoadmore(boolean canload);

    String getRoomId();

    String getBegin();

    String getend();
}

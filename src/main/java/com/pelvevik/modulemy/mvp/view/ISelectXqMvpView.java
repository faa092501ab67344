/*
 * Contract for a searchable, paged Xq list that supplies position, location city, search text,
 * city code and a location flag, and receives Xq batches, a CityBean and load-more or refresh
 * toggles.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;

import java.util.List;

public interface ISelectXqMvpView extends IBaseLoadDataView {

    PositionBean getPositionBean();

    String getLocationCity();

    String getSearchStr();

    String getCityCode();

    boolean isLocation();

    void loadDataSucc(List<XqListBean> data);

    void getCityCodeSucc(CityBean data);

    void setRecyclerViewLoadmore(boolean loadmore);

    void setRefreshFalse();

    void clearRecyclerView();
}

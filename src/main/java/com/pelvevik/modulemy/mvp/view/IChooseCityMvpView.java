/*
 * Contract for a screen that receives the loaded list of cities on success.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.List;

public interface IChooseCityMvpView extends IBaseLoadDataView{

    void getCityListSucc(List<CityBean> data);
}

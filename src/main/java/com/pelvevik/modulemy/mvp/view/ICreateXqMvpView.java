/*
 * Contract for an Xq creation form that supplies its bean, gets create results as messages, can
 * enable or disable the add button, and receives region lists.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.CreateXqBean;

import java.util.List;

public interface ICreateXqMvpView extends IBaseView{

    CreateXqBean getCreateXqBean();

    void createXqFail(String msg);

    void createXqSucc(String msg);

    void addBtnClickable(boolean clickable);

    /**
     * Each load*State call pairs an isLoad flag with the list for one level: province, city, area
     * or street.
     */
    void loadProvinceState(boolean isLoad,List<CityBean> data);

    void loadCityState(boolean isLoad,List<CityBean> data);

    void loadAreaState(boolean isLoad,List<CityBean> data);

    void loadStreetState(boolean isLoad,List<CityBean> data);
}

/*
 * Contract for a country picker: on top of the base loading states, it receives a list of
 * CountryBean entries.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.CountryListBean;

import java.util.List;

public interface IChooseCountryMvpView extends IBaseLoadDataView {

    void getCountryListSucc(List<CountryListBean.CountryBean> list);
}

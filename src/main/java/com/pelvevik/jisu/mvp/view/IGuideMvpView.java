/*
 * View contract with two display paths: render a list of advert item beans, or show the default
 * guide instead.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.modulebase.mvp.IBaseView;

import java.util.List;

public interface IGuideMvpView extends IBaseView {

    void showGuides(List<AdvertBean.ContentListBean.ItemListBean> list);
    void showDefultGuide();
}

/*
 * View contract with two display paths: show a list of advert item beans, or show a default ad.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.modulebase.mvp.IBaseView;

import java.util.List;

public interface IHomePageMvpView extends IBaseView {

    void showAds(List<AdvertBean.ContentListBean.ItemListBean> list);

    void showDefultAd();
}

/*
 * Contract for a screen that supplies a position and receives either a list of Xq entries or a
 * failure call with no details.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;

import java.util.List;

public interface IChooseXqMvpView extends IBaseLoadDataView{

    PositionBean getPositionBean();

    void loadDataSucc(List<XqListBean> data);

    void loadDataFail();
}

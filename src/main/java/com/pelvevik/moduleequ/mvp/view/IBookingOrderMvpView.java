/*
 * Paged view contract for booking orders: it receives loaded order lists and can toggle load-more,
 * stop refreshing and clear its list.
 */
package com.pelvevik.moduleequ.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;

import java.util.List;

public interface IBookingOrderMvpView extends IBaseLoadDataView{

    void loadDataSucc(List<BookingOrderBean> bookingOrderBeanList);

    void setRecyclerViewLoadmore(boolean isLoadMore);

    void setRefreshFalse();

    void clearRecyclerView();
}

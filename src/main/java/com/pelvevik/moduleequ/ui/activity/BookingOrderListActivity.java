/*
 * Shows the user's booking orders as a paged list with pull-to-refresh and load-more. Refresh
 * calls the presenter's readData(3) and load-more calls readData(2). The presenter then drives the
 * view through clearRecyclerView, setRefreshFalse, setRecyclerViewLoadmore and loadDataSucc, which
 * appends one page at a time. Tapping a row opens BookingOrderDetailActivity with that row's bean.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerBookingOrderComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.BookingOrderModule;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderPresenter;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderMvpView;
import com.pelvevik.moduleequ.ui.adapter.BookingOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约单列表(分页)
 */
public class BookingOrderListActivity extends BaseLoadDataActivity<BookingOrderPresenter>
        implements IBookingOrderMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    SwipeRefreshLayout srfRefresh;
    RhRecyclerView rvBookingOrder;
    BookingOrderAdapter mAdapter;


    private void findView() {
        srfRefresh = findViewById(R.id.srf_refresh);
        rvBookingOrder = findViewById(R.id.rv_booking_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("我的预约单");
        initBlackStatusLayout();
        initRecycleView();
        // On first start both this loadDate call and the onRefresh from onResume reach the
        // presenter.
        readData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_booking_list_activity);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerBookingOrderComponent
                .builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance().getComponent())
                .bookingOrderModule(new BookingOrderModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvBookingOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rvBookingOrder.setLoadMoreEnable(false);
        rvBookingOrder.setOnLoadMoreListener(this);
        // The adapter gets this activity as its click listener, so row clicks arrive at onClick.
        mAdapter = new BookingOrderAdapter(mContext, new ArrayList<BookingOrderBean>(), this);
        rvBookingOrder.setAdapter(mAdapter);
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_item) {
            // The row view's tag is cast to int and used as the index into the adapter's list, so
            // it must hold an Integer position.
            toOrderDetail((int) v.getTag());
        }
    }


    private void toOrderDetail(int position) {
        BookingOrderBean orderBean = (BookingOrderBean) mAdapter.getList().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookingOrderBean",orderBean);
        ActTo.toAct(mContext,BookingOrderDetailActivity.class,bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes made on the detail, payment or cancel
        // screens.
        onRefresh();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onRefresh() {
         // The number selects the presenter's load mode: 3 for a pull-to-refresh here, 2 for
         // load-more.
         mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void clearRecyclerView() {
        // Called by the presenter so that a refresh replaces the rows instead of appending to
        // them.
        mAdapter.clearList();

    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadMore) {
        rvBookingOrder.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public void loadDataSucc(List<BookingOrderBean> list) {
        // A null or empty page leaves the list and its display unchanged; only a non-empty page is
        // appended and redrawn.
        if(!JListKit.isEmpty(list)){
            mAdapter.addList(list);
            rvBookingOrder.notifyData();
        }
    }
}

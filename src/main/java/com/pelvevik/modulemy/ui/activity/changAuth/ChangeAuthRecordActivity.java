/*
 * Shows the authorization change records as a paged list with pull-to-refresh. init sets up the
 * toolbar, status layout and list, then starts the first load. The injected presenter drives the
 * view through callbacks: clearRecyclerView empties the list, getChangeAuthRecordListSucc appends
 * records, setRecyclerViewLoadmore toggles paging and setRefreshFalse stops the spinner.
 * Swipe-to-refresh and scroll-to-end simply forward to the presenter's refresh and load-more
 * methods.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulemy.di.component.DaggerChangeAuthRecordComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.ChangeAuthRecordModule;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;
import com.pelvevik.modulemy.mvp.presenter.ChangeAuthRecordPresenter;
import com.pelvevik.modulemy.mvp.view.IChangeAuthRecordMvpView;
import com.pelvevik.modulemy.ui.adapter.ChangeRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeAuthRecordActivity extends BaseLoadDataActivity<ChangeAuthRecordPresenter>
        implements IChangeAuthRecordMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    SwipeRefreshLayout srfRefresh;
    StatusLayout statusLayout;
    RhRecyclerView rvRecordlist;
    RelativeLayout rlContent;
    ChangeRecordListAdapter mAdapter;
    ImageLoader imageLoader;


    private void findView() {
        rvRecordlist = findViewById(R.id.rv_recordlist);
        rlContent = findViewById(R.id.rl_content);
        srfRefresh = findViewById(R.id.srf_refresh);
        // The status layout id comes from the base module's R class, not from this module's.
        statusLayout = findViewById(com.pelvevik.modulebase.R.id.status_layout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_record);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerChangeAuthRecordComponent
                .builder().changeAuthRecordModule(new ChangeAuthRecordModule(this))
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .build()
                .inject(this);
    }

    private void init() {
        // The loader is fetched before initRecyclerView because the adapter is constructed with
        // it.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("变更记录");
        initBlackStatusLayout();
        initRecyclerView();
        // readData runs last, after the adapter and listeners exist, so presenter callbacks have a
        // list to fill.
        readData();
    }

    private void initRecyclerView() {
        rvRecordlist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeRecordListAdapter(mContext, imageLoader, new ArrayList<>());
        rvRecordlist.setAdapter(mAdapter);
        // This activity acts as both the refresh listener and the load-more listener.
        srfRefresh.setOnRefreshListener(this);
        rvRecordlist.setOnLoadMoreListener(this);

    }

    @Override
    public void readData() {
        // The first page is requested through the presenter. Results arrive in
        // getChangeAuthRecordListSucc.
        mPresenter.getAuthChangeRecordList();
    }

    @Override
    public void clearRecyclerView() {

        // Lets the presenter empty the adapter, for example before refilling the list after a
        // refresh.
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {

        // Stops the spinner that the swipe gesture started.
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean mLoadMore) {

        // The presenter decides whether reaching the end of the list should trigger another page.
        rvRecordlist.setLoadMoreEnable(mLoadMore);
    }

    @Override
    public void getChangeAuthRecordListSucc(List<ChangeAuthRecordBean> arrayList) {

        // Records are appended rather than replaced, and notifyData on the RhRecyclerView then
        // refreshes the display.
        mAdapter.addList(arrayList);
        rvRecordlist.notifyData();
    }

    @Override
    public void onRefresh() {
        // Forwards the swipe gesture to the presenter. The presenter later calls setRefreshFalse
        // to end the spinner.
        mPresenter.refreshAuthChangeRecordList();

    }

    @Override
    public void loadMoreListener() {
        // Fired by RhRecyclerView when the end is reached and load-more is enabled. The next page
        // is requested from the presenter.
        mPresenter.loadMoreAuthChangeRecordList();

    }

    @Override
    public void viewHolderListener(View view) {

    }

}

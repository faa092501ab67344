/*
 * Lists door-opening records for one room between a begin date and an end date, using the room
 * name and id passed in the starting intent. onCreate binds views, sets both dates to today,
 * builds the list and one shared date picker, then asks the presenter to load; onResume then
 * refreshes. The presenter reads the room id and range back through getRoomId, getBegin and
 * getend, and pushes results in through clearRecyclerView, loadDataSucc, setRefreshFalse and
 * setRecyclerViewLoadmore. One DatePickerDialog serves both dates, and dateType, set by the click
 * just before the dialog opens, decides which date a pick updates.
 */
package com.pelvevik.jisu.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerOpenDoorInfoComponent;
import com.pelvevik.jisu.di.module.OpenDoorInfoModule;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.jisu.mvp.presenter.OpenDoorInfoPresenter;
import com.pelvevik.jisu.mvp.view.IOpenDoorInfoMvpView;
import com.pelvevik.jisu.ui.adapter.OpenDoorInfoAdapter;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorInfoListActivity extends BaseLoadDataActivity<OpenDoorInfoPresenter> implements IOpenDoorInfoMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    SwipeRefreshLayout srfRefresh;
    TextView tvEndTime;
    TextView tvStartTime;
    RhRecyclerView rvOpendoorList;
    /**
     * Current range bounds as strings from DateUtils; the presenter reads them through getBegin
     * and getend, and query checks them before refreshing.
     */
    String beginTime = "";
    String endTime = "";
    DatePickerDialog dateDialog;
    /**
     * Set in onClick right before the shared dialog opens; setDateData has no default branch, so
     * any other value makes a pick change nothing.
     */
    int dateType;//1开始  2结束
    OpenDoorInfoAdapter mAdapter;

    private void findView() {
        srfRefresh = findViewById(R.id.srf_refresh);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        rvOpendoorList = findViewById(R.id.rv_opendoor_list);
        // Clicks on these three views reach this activity's onClick, which passes each to
        // super.onClick first.
        findViewById(R.id.ll_start_time).setOnClickListener(this);
        findViewById(R.id.rl_end_time).setOnClickListener(this);
        findViewById(R.id.tv_query).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        // The name and id extras are put by OpenDoorRoomListActivity.itemClick; getStringExtra
        // gives null when the extra is absent.
        setTitle(getIntent().getStringExtra("roomName"));
        initBlackStatusLayout();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_open_door_info);
    }

    private void initView() {
        // Both bounds start at today, so the first query covers a single day.
        beginTime = DateUtils.getNowDateYMD();
        endTime = DateUtils.getNowDateYMD();
        tvStartTime.setText(beginTime);
        tvEndTime.setText(endTime);
        initRecycleView();
        initDateDialog();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOpenDoorInfoComponent
                .builder()
                .appApiComponent(((AppApiComponent) AppModuleKit.getInstance().getComponent()))
                .openDoorInfoModule(new OpenDoorInfoModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvOpendoorList.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rvOpendoorList.setLoadMoreEnable(false);
        rvOpendoorList.setOnLoadMoreListener(this);
        // The adapter holds the list that clearRecyclerView empties and loadDataSucc appends to.
        mAdapter = new OpenDoorInfoAdapter(mContext, new ArrayList<>());
        rvOpendoorList.setAdapter(mAdapter);
    }

    private void initDateDialog() {
        DatePickerDialog.OnDateSetListener dateTime = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Android's date picker counts months from 0, so the +1 turns March, reported as
                // 2, into 3 before the date string is built.
                setDateData(year, monthOfYear + 1, dayOfMonth);
            }
        };

        // The dialog's starting date is fixed here, once, when the activity is created.
        int[] dateYMD = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        dateDialog = new DatePickerDialog(mContext, 0, dateTime, dateYMD[0], dateYMD[1], dateYMD[2]);
    }

    private void setDateData(int year, int month, int day) {
        String dateStr = DateUtils.getDateStrByYMD(year, month, day);
        switch (dateType) {
            case 1:
                // A -1 from choiceDate is treated as the first date being later than the second;
                // here the new begin is compared with the current end, and a rejected pick leaves
                // beginTime and its label as they were.
                if (DateUtils.choiceDate(dateStr, endTime) == -1) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
                beginTime = dateStr;
                tvStartTime.setText("" + dateStr);
                break;
            case 2:
                // A new end date is checked against the current begin. A rejected pick leaves
                // endTime and its label unchanged.
                if (DateUtils.choiceDate(beginTime, dateStr) == -1) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
                endTime = dateStr;
                tvEndTime.setText("" + dateStr);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first showing issues both loadDate from initView
        // and readData(3); it also reloads whenever the user returns to this screen.
        onRefresh();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, an accepted query and onResume pass 3, while load-more passes 2; what
        // each code does is decided by the presenter.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    //清空RecyclerView的list
    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    //设置RecyclerView停止下拉动作
    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    //设置RecyclerView的是否有加载更多
    @Override
    public void setRecyclerViewLoadmore(boolean canLoadMore) {
        rvOpendoorList.setLoadMoreEnable(canLoadMore);
    }

    //设置RecyclerView的data数据
    @Override
    public void loadDataSucc(List<OpenDoorInfoBean> list) {
        // An empty result only skips the append; clearing the list and stopping the spinner come
        // through their own calls.
        if (!JListKit.isEmpty(list)) {
            mAdapter.addList(list);
            rvOpendoorList.notifyData();
        }
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public String getRoomId() {
        // Read from the intent on every call rather than cached in a field.
        return getIntent().getStringExtra("roomId");
    }


    @Override
    public String getBegin() {
        return beginTime;
    }

    @Override
    public String getend() {
        return endTime;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both date views open the same dialog; only dateType tells setDateData which bound the
        // picked date belongs to.
        if (v.getId() == R.id.ll_start_time) {
            dateType = 1;
            dateDialog.show();
        } else if (v.getId() == R.id.rl_end_time) {
            dateType = 2;
            dateDialog.show();
        } else if (v.getId() == R.id.tv_query) {
            query();
        }
    }

    private void query() {
        if (TextUtils.isEmpty(beginTime)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
        } else {
            // A gap above 30 is refused while exactly 30 passes; an accepted range reloads through
            // onRefresh, just like pull-to-refresh.
            if (DateUtils.getTwoDateInterval(beginTime, endTime) > 30) {
                showToast("查询时间间隔不能大于30天");
            } else {
                onRefresh();
            }
        }
    }
}

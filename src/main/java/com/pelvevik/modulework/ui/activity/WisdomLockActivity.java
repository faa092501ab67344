/*
 * Shows the lock bound to a room, with its door-open log, and feeds the presenter through the view
 * interface. The room id comes from the launching intent. The first resume asks for the lock info
 * and later resumes ask for a refresh. Each successful result replaces the held LockInfoBean and
 * then reads the log into the adapter. That bean is the shared state: the adapter draws it, and it
 * holds the query date range and the auth state. Clicks inside the lock block arrive as numeric
 * types and lead to unbind, auth toggle, Wi-Fi setup, date picking or query.
 */
package com.pelvevik.modulework.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.moduleequ.mvp.model.RoomWifiAuthBean;
import com.pelvevik.modulework.di.component.DaggerWisdomLockComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.WisdomLockModule;
import com.pelvevik.modulework.mvp.model.LockInfoBean;
import com.pelvevik.modulework.mvp.presenter.WisdomLockPresenter;
import com.pelvevik.modulework.mvp.view.IWisdomLockMvpView;
import com.pelvevik.modulework.ui.adapter.OpenLogAdapter;
import com.pelvevik.modulework.ui.widget.LockInfoLayout;
import com.pelvevik.setup.activity.WifiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:智能门锁
 */
public class WisdomLockActivity extends BaseLoadDataActivity<WisdomLockPresenter> implements IWisdomLockMvpView,
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, LockInfoLayout.OnViewClickLisenter {

    private OpenLogAdapter mAdapter;
    /**
     * Starts as a bean holding only today's date range. Each successful lock-info load replaces it
     * with the presenter's bean, which takes over the dates already chosen.
     */
    private LockInfoBean mLockInfoBean;
    // 是否第一次进入页面(第一次进入则获取锁信息,不是就刷新锁信息)
    private boolean isFirst = true;

    /**
     * Callback handed over by WifiActivity when it asks for an activation password. It is kept
     * here until the presenter answers, then used by getConfigWifiAutSucc or getConfigWifiAutFail.
     */
    private WifiActivity.GetActivePasswordResultLisenter mGetActivePasswordResultLisenter;


    RhRecyclerView rvOpenLog;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlNolock;
    RelativeLayout rlHaveLock;

    // 传过来的房间ID
    private String roomId = "";

    /**
     * rl_content is the panel for a bound lock and rl_nolock the panel for none; getLockInfoSucc
     * and getLockInfoFail switch between them.
     */
    private void findView() {
        rvOpenLog = findViewById(R.id.rv_open_log);
        srfRefresh = findViewById(R.id.srf_refresh);
        rlNolock = findViewById(R.id.rl_nolock);
        rlHaveLock = findViewById(R.id.rl_content);
        findViewById(R.id.btn_to_bind).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();

        initToolbar();
        initStatusLayout();
        // init must run before onResume, because onResume and the presenter callbacks use
        // mLockInfoBean and mAdapter, which are created there.
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wisdom_lock);
    }

    private void init() {
        setTitle("智能门锁");

        // 初始化锁信息
        mLockInfoBean = new LockInfoBean();
        // 初始化查询日期
        mLockInfoBean.setStartDate(DateUtils.getNowDateYMD());
        mLockInfoBean.setEndDate(DateUtils.getNowDateYMD());

        initRecycleView();
        initDateDialog();

        // getStringExtra returns null when the extra is absent, so roomId may end up null rather
        // than the empty default.
        roomId = getIntent().getStringExtra("roomId");
    }

    /**
     * 初始化日志列表
     */
    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvOpenLog.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rvOpenLog.setLoadMoreEnable(false);
        rvOpenLog.setOnLoadMoreListener(this);

        mAdapter = new OpenLogAdapter(mContext, new ArrayList<OpenDoorInfoBean>(), this);
        rvOpenLog.setAdapter(mAdapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from a module that wraps this activity as the view and from
        // the work module's shared API component, then injects this activity.
        DaggerWisdomLockComponent
                .builder()
                .wisdomLockModule(new WisdomLockModule(this))
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .build()
                .inject(this);
    }

    public void onViewClicked(View view) {
        // Forwards this page's room id, under the same key roomId, to BindDeviceActivity.
        if (view.getId() == R.id.btn_to_bind) {
            // 跳转绑定设备
            Bundle bundle = new Bundle();
            bundle.putString("roomId", getRoomId());
            ActTo.toAct(WisdomLockActivity.this, BindDeviceActivity.class, bundle);
        }
    }

    // 锁信息外框点击事件
    @Override
    public void onClickLisenter(int type) {
        // Type codes from LockInfoLayout: 1 unbinds, 2 toggles Wi-Fi auth and 3 opens Wi-Fi setup.
        // 4 and 5 set dateType before showing the shared date picker, and 6 runs the query; any
        // other value is ignored.
        switch (type) {
            case 1:
                showUnbindDialog();
                break;
            case 2:
                roomWifiAuth();
                break;
            case 3:
                setWifi();
                break;
            case 4:
                dateType = 1;
                dateDialog.show();
                break;
            case 5:
                dateType = 2;
                dateDialog.show();
                break;
            case 6:
                query();
                break;
        }
    }


    /*** 解绑点击逻辑处理 */
    private void showUnbindDialog() {
        ComUtils.showSimpleDialog(mContext, "",
                "您确定是否解除该门锁与房间的绑定关系?", "确定", "取消",
                com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button unbinds; any other button does nothing here.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mPresenter.unbindLock();
                        }
                    }
                }).show();
    }

    /*** 状态点击逻辑处理 */
    private void roomWifiAuth() {
        // 取反
        RoomWifiAuthBean bean = new RoomWifiAuthBean(1 - mLockInfoBean.getAuthState(), mLockInfoBean.getRoomId());
        // The request carries the flipped state, 1 minus the current one, so 0 becomes 1 and 1
        // becomes 0. The local bean is left alone here and is flipped only in roomWifiAuthSucc.
        mPresenter.roomWifiAuth(bean);
    }

    /*** 设置wifi点击点击逻辑处理 */
    private void setWifi() {
        // The listener is registered statically on WifiActivity right after that screen is
        // launched, together with a colour value.
        ActTo.toAct(this, WifiActivity.class);
        WifiActivity.setWifiConfigLisenter(ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.color_252525), new WifiActivity.WifiConfigLisenter() {
            @Override
            public void onConfigWifiSucc(String devName) {
                ActTo.toAct(mContext, WisdomLockActivity.class);
            }

            @Override
            public void onConfigWifiFail() {
            }

            @Override
            public void onGetActivePassword(int type, WifiActivity.GetActivePasswordResultLisenter lisenter) {
                // Saved before the request so that the asynchronous presenter result can be routed
                // back to WifiActivity.
                mGetActivePasswordResultLisenter = lisenter;
                mPresenter.getDeviceWifiPsd(mLockInfoBean.getRoomId(), type);
            }

        });
    }

    /**
     * 点击选择的日期(1开始时间,2结束时间)
     */
    private int dateType;

    /**
     * date选择框
     */
    private DatePickerDialog dateDialog;

    /*** 初始化date卡*/
    private void initDateDialog() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar月份是从0开始,所以month要加1
                setDateData(year, month + 1, dayOfMonth);
            }
        };
        // 创建一个日期（calendar）对话框实例，并进行设置
        int[] ymd = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        // The picker opens on the current date, split by DateUtils into year, month and day; theme
        // 0 means the default dialog theme.
        dateDialog = new DatePickerDialog(mContext, 0, dateListener, ymd[0], ymd[1], ymd[2]);
    }

    private void setDateData(int year, int month, int day) {
        String newDate = DateUtils.getDateStrByYMD(year, month, day);
        // dateType, set by click types 4 and 5, decides which end of the range the picked date
        // updates.
        switch (dateType) {
            case 1:
                mLockInfoBean.setStartDate(newDate + "");
                mAdapter.updateLockInfo(mLockInfoBean);

                // If the new start is later than the end (choiceDate returns -1), the end is
                // pulled forward to the same day so the range stays valid. The new start itself is
                // always kept.
                if (DateUtils.choiceDate(newDate, mLockInfoBean.getEndDate()) == -1) {
                    showToast("开始时间不能晚于结束时间");
                    mLockInfoBean.setEndDate(newDate + "");
                    mAdapter.updateLockInfo(mLockInfoBean);
                }
                break;
            // An end date before the start is rejected with a toast and the previous end stays.
            // Otherwise the end is stored and redrawn.
            case 2:
                // -1表示开始时间晚于所选的结束时间
                if (DateUtils.choiceDate(mLockInfoBean.getStartDate(), newDate) == -1) {
                    showToast("开始时间不能晚于结束时间");
                } else {
                    mLockInfoBean.setEndDate(newDate + "");
                    mAdapter.updateLockInfo(mLockInfoBean);
                }
                break;
        }
    }

    /*** 查询逻辑处理*/
    private void query() {
        String startDate = mLockInfoBean.getStartDate();
        String endDate = mLockInfoBean.getEndDate();
        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("请选择结束时间");
            return;
        }
        if (DateUtils.choiceDate(startDate, endDate) == -1) {
            showToast("开始时间不能晚于结束时间");
            return;
        }
        // Ranges whose DateUtils interval is 30 or more are refused, so an interval of 29 passes
        // and 30 fails.
        if (DateUtils.getTwoDateInterval(startDate, endDate) >= 30) {
            showToast("查询时间间隔不能大于30天");
            return;
        }
        // Reached only with both dates set, in order and less than 30 apart.
        mPresenter.queryDate();
    }

    /*** 生命周期处理*/
    @Override
    protected void onResume() {
        super.onResume();
        // isFirst separates the first load, which uses getLockInfo, from later returns to the
        // page, which use refreshLockInfo.
        if (isFirst) {
            mPresenter.getLockInfo();
            isFirst = false;
        } else {
            mPresenter.refreshLockInfo();
        }
    }

    // LoadData覆写
    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void readData() {
        // Called after each lock-info success to have the presenter load the open-door log.
        mPresenter.loadDate();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more both go through presenter readData, with 3 for refresh and
        // 2 for load-more.
        mPresenter.readData(3);
    }

    @Override
    public void onRetry(String errmsg) {
        // A retry starts again from the lock info, and its success in turn reloads the log.
        mPresenter.getLockInfo();
    }

    // RecyclerView加载更多覆写
    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean loadmore) {
        rvOpenLog.setLoadMoreEnable(loadmore);
    }

    @Override
    public void viewHolderListener(View view) {
    }

    /**
     * getBegin and getend expose the held range through the view interface. getLockInfoSucc also
     * uses them to carry the range into a newly loaded bean.
     */
    @Override
    public String getBegin() {
        return mLockInfoBean.getStartDate();
    }

    @Override
    public String getend() {
        return mLockInfoBean.getEndDate();
    }

    /**
     * Applies the same 1-minus flip the request used, so the local state matches what was sent,
     * then redraws the lock block.
     */
    @Override
    public void roomWifiAuthSucc() {
        // 修改授权
        mLockInfoBean.setAuthState(1 - mLockInfoBean.getAuthState());
        mAdapter.updateLockInfo(mLockInfoBean);
    }

    @Override
    public void getConfigWifiAutSucc(String dev_name, int distributionNetRouter) {
        // Nothing to deliver if WifiActivity never asked for a password.
        if (mGetActivePasswordResultLisenter == null) {
            return;
        }
        mGetActivePasswordResultLisenter.onSucc(distributionNetRouter, dev_name);
    }


    @Override
    public void getConfigWifiAutFail(String dev_name, int distributionNetRouter) {
        if (mGetActivePasswordResultLisenter == null) {
            return;
        }
        mGetActivePasswordResultLisenter.onFail(distributionNetRouter,dev_name);
    }

    @Override
    public void loadDataSucc(List<OpenDoorInfoBean> openDoorInfoBeans) {
        // Appends the page to the current list; emptying the list is left to clearRecyclerView.
        mAdapter.addList(openDoorInfoBeans);
        rvOpenLog.notifyData();
    }

    @Override
    public void getLockInfoSucc(LockInfoBean lockInfoBean) {
        // A null bean switches to the no-lock panel and reads no log.
        if (lockInfoBean != null) {
            rlHaveLock.setVisibility(View.VISIBLE);
            rlNolock.setVisibility(View.GONE);

            // 第一次初始化,刷新就获取上次查询的
            if (mLockInfoBean == null) {
                lockInfoBean.setStartDate(DateUtils.getNowDateYMD());
                lockInfoBean.setEndDate(DateUtils.getNowDateYMD());
            } else {
                lockInfoBean.setStartDate(getBegin());
                lockInfoBean.setEndDate(getend());
            }

            // The new bean has just taken the old range, so a refresh on resume keeps the user's
            // query dates. The adapter then gets the new bean.
            mLockInfoBean = lockInfoBean;
            mAdapter.setLockInfo(lockInfoBean);

            // 获取锁信息成功就读取开门记录
            readData();
        } else {
            rlHaveLock.setVisibility(View.GONE);
            rlNolock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLockInfoFail() {
        // On failure both panels are hidden.
        rlNolock.setVisibility(View.GONE);
        rlHaveLock.setVisibility(View.GONE);
    }


    @Override
    public String getRoomId() {
        return roomId;
    }

}

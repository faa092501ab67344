/*
 * Lists the user's house filing records with pull-to-refresh, paging, a status filter panel and a
 * menu on each row. Loading and state changes go through the injected RecordListPresenter:
 * refresh, filter and load-more call readData with different arguments. Results come back through
 * the IRecordListMvpView callbacks, and getState supplies the selected filter. The row menu button
 * calls showPop, which stores the row index in curSelPosition and opens MenuPopwindow with options
 * that depend on the record's state. onItemClick then acts on that index, either opening another
 * screen or asking the presenter to change the state. Adding a record sends the user to the notice
 * screen until the notice has been read.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.StateBean;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.ui.adapter.StateGridAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.di.component.DaggerRecordListComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.RecordListModule;
import com.pelvevik.modulemy.mvp.model.RecordListBean;
import com.pelvevik.modulemy.mvp.presenter.RecordListPresenter;
import com.pelvevik.modulemy.mvp.view.IRecordListMvpView;
import com.pelvevik.modulemy.ui.adapter.RecordHouseListAdapter;
import com.pelvevik.modulework.ui.activity.WisdomLockActivity;
import com.pelvevik.modulework.ui.popDialog.MenuPopwindow;

import java.util.ArrayList;
import java.util.List;

public class RecordHouseListActivity extends BaseLoadDataActivity<RecordListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener,
        IRecordListMvpView, MenuPopwindow.OnItemClickListener {

    RhRecyclerView rvRecode;
    SwipeRefreshLayout srfRefresh;
    TextView tvRecordNotice;
    GridView gvRecordState;
    LinearLayout llSelect;

    RecordHouseListAdapter mAdapter;

    StateGridAdapter stateGridAdapter;

    /**
     * Whether the filter panel llSelect is open; the second toolbar button toggles it, and it is
     * cleared after a filter is applied.
     */
    boolean isShowFiltrate;

    MenuPopwindow menuPopwindow;
    /**
     * Index into the adapter list of the row whose menu was last opened. It stays -1 until showPop
     * sets it, and every onItemClick action uses it.
     */
    int curSelPosition = -1;

    ImageLoader imageLoader;

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_record_list_activity);
    }


    private void findView() {
        rvRecode = findViewById(R.id.rv_recode);
        srfRefresh = findViewById(R.id.srf_refresh);
        tvRecordNotice = findViewById(R.id.tv_record_notice);
        gvRecordState = findViewById(R.id.gv_record_state);
        llSelect = findViewById(R.id.ll_select);

        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.tv_record_notice).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Fetched before initRecycleView, which hands it to the adapter.
        imageLoader = mApplication.appComponent().imageLoader();

        initToolbar();
        initBlackStatusLayout();
        initRecycleView();
        // Opens the notice screen on top if the user has not yet read it.
        showReadNotice();
        initView();
        readData();
    }

    /**
     * Reloads the first page each time the screen returns to the foreground, so changes made in
     * the create, edit or notice screens it opens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void showReadNotice() {
        if (!UserAccountInfoUtil.getHasReadNotice(mContext)) {
            ActTo.toAct(mContext, RecordNoticeActivity.class);
        }
    }

    private void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_jiantou_right);
        // setCompoundDrawables draws nothing unless bounds are set, so the arrow is sized to 84×84
        // pixels here.
        drawable.setBounds(0,0, 84, 84);
        tvRecordNotice.setCompoundDrawables(null, null, drawable, null);

        stateGridAdapter = new StateGridAdapter(mContext, getRecordState());
        gvRecordState.setAdapter(stateGridAdapter);

        menuPopwindow = new MenuPopwindow(this, this);
    }

    /**
     * Filter options for the grid. Each label carries the state code that getState returns; "全部"
     * sits at position 0 with -1.
     */
    private List<StateBean> getRecordState() {
        List<StateBean> list = new ArrayList<>();
        list.add(new StateBean("全部", -1));
        list.add(new StateBean("通过", 5));
        list.add(new StateBean("不通过", 6));
        list.add(new StateBean("确认中", 1));
        list.add(new StateBean("待安装", 2));
        list.add(new StateBean("审核中", 4));
        list.add(new StateBean("已注销", 7));

        return list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from the module's MyApiComponent and a RecordListModule
        // wrapping this view, then injects the presenter.
        DaggerRecordListComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .recordListModule(new RecordListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("备案管理");
        // The first right button adds a record; the second, set by setRightFiltrate, toggles the
        // filter panel.
        setTitleRight("", R.mipmap.icon_add_record, 84, 84);

        // 默认未选状态
        setRightFiltrate();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        // Until the notice is read, the add button opens the notice instead. Otherwise it opens an
        // empty create screen (isEdit false).
        if (!UserAccountInfoUtil.getHasReadNotice(mContext)) {
            ActTo.toAct(mContext, RecordNoticeActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEdit", false);
            ActTo.toAct(mContext, CreateRecordActivity.class, bundle);
        }
    }

    @Override
    public void onRight2Click() {
        super.onRight2Click();

        isShowFiltrate = !isShowFiltrate;
        setRightFiltrate();
    }

    /**
     * Keeps the panel's visibility and the filter icon in step, so both always show the same
     * isShowFiltrate value.
     */
    private void setRightFiltrate() {
        if (isShowFiltrate) {
            llSelect.setVisibility(View.VISIBLE);
            setTitleRight2("", R.mipmap.icon_filtrate_selected, 84, 84);
        } else {
            llSelect.setVisibility(View.GONE);
            setTitleRight2("", R.mipmap.icon_filtrate_white, 84, 84);
        }
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvRecode.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts off; it is switched on only through setRecyclerViewLoadmore.
        rvRecode.setLoadMoreEnable(false);
        rvRecode.setOnLoadMoreListener(this);
        mAdapter = new RecordHouseListAdapter(mContext, new ArrayList<>(), this, imageLoader);
        rvRecode.setAdapter(mAdapter);
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on a row or on its state label are ignored on purpose.
        if (v.getId() == R.id.ll_item || v.getId() == R.id.tv_record_state) {
            // 条目点击不做处理
        } else if (v.getId() == R.id.tv_record_notice) {
            ActTo.toAct(mContext, RecordNoticeActivity.class);
        } else if (v.getId() == R.id.btn_reset) {
            // Only resets the grid to "全部"; the list is not reloaded until the confirm button is
            // pressed.
            stateGridAdapter.setSelectedPosition(0);
        } else if (v.getId() == R.id.btn_sure) {
            // 筛选数据
            mPresenter.readData(3);

            // Closes the panel once the filtered reload has been requested.
            isShowFiltrate = false;
            setRightFiltrate();
        } else if (v.getId() == R.id.img_menu) {
            // 显示popwindow
            showPop(v);
        }
    }

    @Override
    public void onItemClick(MenuPopwindow.ItemType type) {
        switch (type) {
            case ITEM_TYPE_COPY:
                // 复制
                copyRecord(curSelPosition);
                break;
            case ITEM_TYPE_EDIT:
                // 编辑
                editRecord(curSelPosition);
                break;
            case ITEM_TYPE_DELETE:
                // 注销
                deleteRecord(curSelPosition);
                break;
            case ITEM_TYPE_RERECORD:
                // 重新提交备案
                reRecord(curSelPosition);
                break;
            case ITEM_TYPE_QR_CODE:
                // 生成二维码
                toQRCode(curSelPosition);
                break;
            case ITEM_TYPE_Lock:
                Bundle bundle = new Bundle();
                // The lock screen gets only the record id, under the same "roomId" key that
                // toQRCode uses.
                bundle.putString("roomId", mAdapter.getList().get(curSelPosition).getId());
                ActTo.toAct(this, WisdomLockActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void toQRCode(int index) {
        RecordListBean recordListBean = mAdapter.getList().get(index);
        Bundle bundle = new Bundle();
        bundle.putString("roomId", recordListBean.getId());
        bundle.putString("roomName", recordListBean.getPlaceName());
        ActTo.toAct(this, RoomQrCodeActivity.class, bundle);
    }

    private void showPop(View view) {
        // The menu view's tag must hold the row's Integer index, or this cast fails.
        curSelPosition = (int) view.getTag();
        RecordListBean recordListBean = mAdapter.getList().get(curSelPosition);
        int state = recordListBean.getState(); // 当前条目的备案状态
        // State 1–3 gets the default menu, 4 and 6–8 the edit menu, and 5 edit plus delete. Any
        // other state opens no menu, though curSelPosition is still updated.
        if (state == 1 || state == 2 || state == 3) {
            menuPopwindow.showPopupWindow(view, MenuPopwindow.ShowState.SHOW_STATE_DEFAULT);
        } else if (state == 4) {
            // 编辑状态为审核中
            menuPopwindow.showPopupWindow(view, MenuPopwindow.ShowState.SHOW_STATE_EDIT);
        } else if (state == 5) {
            // 编辑状态为已通过
            menuPopwindow.showPopupWindow(view, MenuPopwindow.ShowState.SHOW_STATE_EDIT_DELETE);
        } else if (state == 6 || state == 7 || state == 8) {
            // 不通过、已注销等状态
            menuPopwindow.showPopupWindow(view, MenuPopwindow.ShowState.SHOW_STATE_EDIT);
        }
    }

    private void editRecord(int index) {
        // 去填写备案信息
        RecordListBean recordBean = mAdapter.getList().get(index);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", recordBean);
        // The record's current state is sent along with the bean and the edit flag.
        bundle.putInt("state", recordBean.getState());
        bundle.putBoolean("isEdit", true);

        ActTo.toAct(mContext, CreateRecordActivity.class, bundle);
    }

    /**
     * Sends the same bean as editRecord, but with isEdit false and no state, so the create screen
     * starts from a copy.
     */
    private void copyRecord(int index) {
        // 去填写备案信息
        RecordListBean recordBean = mAdapter.getList().get(index);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", recordBean);
        bundle.putBoolean("isEdit", false);

        ActTo.toAct(mContext, CreateRecordActivity.class, bundle);
    }


    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    private void deleteRecord(int position) {
        // The record is looked up by index only when the user confirms. Only the positive button
        // acts: it sets state 7, which the filter list labels "已注销".
        ComUtils.showSimpleDialog(mContext, "确定注销房屋", "注销会取消当前房屋所有订单，确定注销吗？",
                "确定", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RecordListBean bean = mAdapter.getList().get(position);
                            mPresenter.editRecordState(position, 7, bean.getId());
                        }
                    }
                }).show();
    }

    /**
     * Resubmits without asking for confirmation, moving the record to state 4, which the filter
     * list labels "审核中".
     */
    private void reRecord(int position) {
        RecordListBean bean = mAdapter.getList().get(position);
        mPresenter.editRecordState(position, 4, bean.getId());
    }

    @Override
    public void setRefreshFalse() {
        if (srfRefresh != null) {
            srfRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadMore) {
        rvRecode.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public int getState() {
        // Returns the code of the selected grid item, e.g. "不通过" gives 6 and "全部" gives -1.
        return stateGridAdapter.getSelectItem().getState();
    }

    @Override
    public void loadDataSucc(List<RecordListBean> list) {
        // Appends to the current list; an empty page leaves both the list and the view untouched.
        if (!JListKit.isEmpty(list)) {
            mAdapter.addList(list);
            rvRecode.notifyData();
        }
    }

    @Override
    public void editStateResult(int position, int state, boolean isSucc) {
        // Does nothing on failure. On success with more than 20 rows loaded, it reloads that many
        // rows so they stay on screen, e.g. 35 rows gives readData(3, 35). With 20 or fewer it
        // refreshes as a pull-down does.
        if (isSucc) {
            // 如果列表数量大于20, 按当前已加载数量重新读取
            if (mAdapter.getList().size() > 20) {
                mPresenter.readData(3, mAdapter.getList().size());
            } else {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh, filter confirm and the small-list case of editStateResult all pass 3; load-more
        // passes 2.
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void viewHolderListener(View view) {

    }
}

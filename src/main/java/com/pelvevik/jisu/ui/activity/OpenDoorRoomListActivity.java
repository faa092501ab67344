/*
 * Shows the rooms that have door-opening logs and opens OpenDoorInfoListActivity for a tapped
 * room. onCreate binds views, sets up the list with this activity as the adapter's click listener,
 * and asks the presenter to load; onResume then refreshes with code 3, and load-more asks with
 * code 2. The presenter feeds results back through clearRecyclerView, loadDataSucc and
 * setRefreshFalse.
 */
package com.pelvevik.jisu.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerOpenDoorRoomComponent;
import com.pelvevik.jisu.di.module.OpenDoorRoomModule;
import com.pelvevik.jisu.mvp.model.OpenDoorRoomBean;
import com.pelvevik.jisu.mvp.presenter.OpenDoorRoomPresenter;
import com.pelvevik.jisu.mvp.view.IOpenDoorRoomMvpView;
import com.pelvevik.jisu.ui.adapter.OpenDoorRoomAdapter;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorRoomListActivity extends BaseLoadDataActivity<OpenDoorRoomPresenter> implements IOpenDoorRoomMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    SwipeRefreshLayout srfRefresh;
    RhRecyclerView rvRoomList;
    OpenDoorRoomAdapter mAdapter;

    private void findView() {
        srfRefresh = findViewById(R.id.srf_refresh);
        rvRoomList = findViewById(R.id.rv_roomlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("开门日志");
        initBlackStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_open_door_room_list);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOpenDoorRoomComponent
                .builder()
                .appApiComponent(((AppApiComponent) AppModuleKit.getInstance().getComponent()))
                .openDoorRoomModule(new OpenDoorRoomModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts disabled, so loadMoreListener only fires after something enables it on
        // the view.
        rvRoomList.setLoadMoreEnable(false);
        rvRoomList.setOnLoadMoreListener(this);
        // Passing this as the listener lets item views route taps to onClick, which takes the row
        // position from the view tag.
        mAdapter = new OpenDoorRoomAdapter(mContext, new ArrayList<>(), this);
        rvRoomList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first showing triggers both loadDate and
        // readData(3), and coming back from a room's log reloads the list.
        onRefresh();
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only ll_item views are handled; their tag must hold an Integer position, because
        // unboxing a missing tag into int throws.
        if (v.getId() == R.id.ll_item) {
            itemClick((int) v.getTag());
        }
    }

    private void itemClick(int position) {
        // The position indexes the adapter's current list, so it must still match the row that was
        // tapped.
        OpenDoorRoomBean dataBean = (OpenDoorRoomBean) mAdapter.getList().get(position);
        Bundle bundle = new Bundle();
        // These keys match the extras OpenDoorInfoListActivity reads for its title and for
        // getRoomId.
        bundle.putString("roomName", dataBean.getPlaceName());
        bundle.putString("roomId", dataBean.getId());
        ActTo.toAct(mContext, OpenDoorInfoListActivity.class, bundle);
    }


    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onRefresh() {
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

    //设置RecyclerView的data数据
    @Override
    public void loadDataSucc(List<OpenDoorRoomBean> list) {
        // An empty result appends nothing; emptying the list is left to clearRecyclerView.
        if (!JListKit.isEmpty(list)) {
            mAdapter.addList(list);
            rvRoomList.notifyData();
        }
    }

}

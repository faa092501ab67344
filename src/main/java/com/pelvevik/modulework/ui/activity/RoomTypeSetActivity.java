/*
 * Lets the user assign one room type to several rooms at once and filter the room grid by room
 * type. Rooms from the presenter fill mAdapter and are also saved as JSON through RoomListSpUtil.
 * Room types fill stateGridAdapter, where each starts checked, and getRoomTypes exposes the
 * checked type ids through the view interface. The set-type button opens RoomTypeListActivity for
 * a result, and the chosen type plus the ids of all checked rooms go to updateRoomsType. The
 * toolbar's right icon toggles the filter panel, and every toggle reloads the rooms.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulework.di.component.DaggerRoomTypeSetComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.RoomTypeSetModule;
import com.pelvevik.modulework.mvp.model.RoomSetTypeBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.UpdateRoomsTypeBean;
import com.pelvevik.modulework.mvp.presenter.RoomTypeSetPresenter;
import com.pelvevik.modulework.mvp.view.IRoomTypeSetMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;
import com.pelvevik.modulework.ui.adapter.RoomSetTypeListAdapter;
import com.pelvevik.modulework.ui.adapter.RoomTypeGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 房型设置
 */
public class RoomTypeSetActivity extends BaseLoadDataActivity<RoomTypeSetPresenter> implements IRoomTypeSetMvpView, SwipeRefreshLayout.OnRefreshListener {

    GridViewInScrollView gvRoom;
    RelativeLayout rlContent;
    SwipeRefreshLayout srfRefresh;
    RoomSetTypeListAdapter mAdapter;
    GridView gvRoomType;
    Button btnReset;
    Button btnSure;
    LinearLayout llSelect;
    /**
     * Whether the room-type filter panel is open; false by default, so the panel starts hidden.
     */
    boolean isShowFiltrate;
    /**
     * Room types shown as filter choices; their checked flags decide which type ids getRoomTypes
     * returns.
     */
    RoomTypeGridAdapter stateGridAdapter;

    private void findView() {
        gvRoom = findViewById(R.id.gv_room);
        rlContent = findViewById(R.id.rl_content);
        srfRefresh = findViewById(R.id.srf_refresh);
        gvRoomType = findViewById(R.id.gv_room_type);
        btnReset = findViewById(R.id.btn_reset);
        btnSure = findViewById(R.id.btn_sure);
        llSelect = findViewById(R.id.ll_select);

        // All three buttons route to this activity's onClick override, which calls the base
        // handler first.
        findViewById(R.id.btn_set_type).setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("房型配置");
        initBlackStatusLayout();
        initView();
        // Applies the initial closed panel state, which also triggers a readData call.
        setRightFiltrate();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_room_type_set_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from RoomTypeListActivity. Once the types
        // arrive in loadRoomTypesSucc, the type filter is back to all checked.
        readData();
        mPresenter.loadRoomTypes();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    private void initView() {
        srfRefresh.setOnRefreshListener(this);
        mAdapter = new RoomSetTypeListAdapter(mContext, new ArrayList<>());
        gvRoom.setAdapter(mAdapter);
        stateGridAdapter = new RoomTypeGridAdapter(mContext, new ArrayList(), false);
        gvRoomType.setAdapter(stateGridAdapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerRoomTypeSetComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .roomTypeSetModule(new RoomTypeSetModule(this))
                .build().inject(this);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Each tap on the right icon flips the panel: closed becomes open and shows llSelect with
        // the selected icon, and a second tap hides it again.
        isShowFiltrate = !isShowFiltrate;
        setRightFiltrate();
    }

    private void setRightFiltrate() {
        if (isShowFiltrate) {
            llSelect.setVisibility(View.VISIBLE);
            setTitleRight("", R.mipmap.icon_filtrate_selected, 84, 84);
        } else {
            llSelect.setVisibility(View.GONE);
            setTitleRight("", R.mipmap.icon_filtrate_white, 84, 84);
        }
        // Reloads rooms on every open and close, so closing the panel applies whichever type
        // checks are current.
        readData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_set_type) {
            toRoomType();
            return;
        }
        if (v.getId() == R.id.btn_reset) {
            resetFiltrate();
            return;
        }
        if (v.getId() == R.id.btn_sure) {
            // Sure closes the panel; the reload in setRightFiltrate then applies the current type
            // checks.
            isShowFiltrate = false;
            setRightFiltrate();
            return;
        }
    }

    private void resetFiltrate() {
        // Reset checks every type again but does not reload; the rooms change only when Sure is
        // pressed or the panel is closed from the toolbar.
        for (int i = 0; i < stateGridAdapter.getList().size(); i++) {
            stateGridAdapter.getList().get(i).setChecked(true);
        }
        stateGridAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the checked rooms in list order; an empty result means no room is checked.
     */
    private List<RoomSetTypeBean> getSelectRooms() {
        List<RoomSetTypeBean> listRoom = mAdapter.getList();
        List<RoomSetTypeBean> listReturn = new ArrayList<>();
        for (int i = 0; i < listRoom.size(); i++) {
            if (listRoom.get(i).isChecked()) {
                listReturn.add(listRoom.get(i));
            }
        }
        return listReturn;
    }

    private void toRoomType() {
        // At least one room must be checked before the type picker opens, so setRoomType is not
        // reached with an empty selection from this path.
        if (JListKit.isEmpty(getSelectRooms())) {
            showToast("请先选择房间");
            return;
        }
        ActTo.toActWithResult(this, RoomTypeListActivity.class, RESQUEST_SET_TYPE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and a successful type update both end here; setRefreshFalse is the view
        // hook that stops the spinner.
        mPresenter.readData(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request carries a bean; a cancelled pick does nothing.
        if (requestCode == RESQUEST_SET_TYPE) {
            if (resultCode == RESULT_OK) {
                RoomTypeBean roomTypeBean = (RoomTypeBean) data.getSerializableExtra("roomTypeBean");
                setRoomType(roomTypeBean);
                return;
            }
        }
    }

    /**
     * Request code that ties the launch in toRoomType to the check in onActivityResult.
     */
    private static final int RESQUEST_SET_TYPE = 2001;

    private void setRoomType(RoomTypeBean roomTypeBean) {
        UpdateRoomsTypeBean updateRoomsTypeBean = new UpdateRoomsTypeBean();
        List<String> listRoomId = new ArrayList<>();
        // Reads the checked flags when the result arrives; for example, rooms A, B and C with A
        // and C checked give a roomIdList of [A, C] with the picked type's id.
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (mAdapter.getList().get(i).isChecked()) {
                listRoomId.add(mAdapter.getList().get(i).getId());
            }
        }
        updateRoomsTypeBean.setRoomIdList(listRoomId);
        updateRoomsTypeBean.setTypeId(roomTypeBean.getId());
        mPresenter.updateRoomsType(updateRoomsTypeBean);
    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void loadDataSucc(List<RoomSetTypeBean> list) {
        // An empty result is neither saved nor added. A non-empty one is written as JSON and
        // appended, so earlier rows stay unless clearRecyclerView ran first.
        if (!JListKit.isEmpty(list)) {
            RoomListSpUtil.saveRoomList(mContext, JSON.toJSONString(list));
            mAdapter.addList(list);
        }
    }

    @Override
    public List<String> getRoomTypes() {
        // Collects ids of checked types; with every type checked, as after loading or reset, all
        // ids are returned.
        List<String> listRoomId = new ArrayList<>();
        for (int i = 0; i < stateGridAdapter.getList().size(); i++) {
            if (stateGridAdapter.getList().get(i).isChecked()) {
                listRoomId.add(stateGridAdapter.getList().get(i).getId());
            }
        }
        return listRoomId;
    }

    @Override
    public void loadRoomTypesSucc(List<RoomTypeBean> listData) {
        stateGridAdapter.clearList();

        for (int i = 0; i < listData.size(); i++) {
            // Every loaded type starts checked, so the filter initially includes all types.
            listData.get(i).setChecked(true);
        }
        stateGridAdapter.addList(listData);
    }

    @Override
    public void setRoomdTypeState(boolean isSuccess, String msg) {
        if (isSuccess) {
            showTipDialog("设置成功", "", R.mipmap.icon_succ, "");
            // A successful update reloads the rooms to show their new type; a failure shows the
            // message and leaves the list as it is.
            onRefresh();
        } else {
            showTipDialog("设置失败", msg, R.mipmap.icon_fail, "");
        }
    }
}

/*
 * Shows the list of room types, lets the user pick one to hand back to the caller, and lets them
 * add, rename or delete types. Row taps reach onOptionClick, which returns the chosen bean as a
 * result, opens the edit dialog or asks for delete confirmation. The dialog's confirm comes back
 * through onEditSure, and every change goes to the injected presenter. Results return through
 * loadDateSucc, which replaces the rows, and roomTypeOptionSucc, which closes the dialog and
 * reloads.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulework.di.component.DaggerRoomTypeListComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.RoomTypeListModule;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.presenter.RoomTypeListPresenter;
import com.pelvevik.modulework.mvp.view.IRoomTypeListMvpView;
import com.pelvevik.modulework.ui.adapter.RoomTypeAdapter;
import com.pelvevik.modulework.ui.popDialog.RoomTypeEditDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeListActivity extends BaseCommActivity<RoomTypeListPresenter> implements IRoomTypeListMvpView, RoomTypeAdapter.OnOptionClickListener, RoomTypeEditDialog.OnEditSureClickListener {

    RecyclerView rvRoomType;
    RoomTypeAdapter mAdapter;
    /**
     * Holds the dialog last opened by add or edit, so roomTypeOptionSucc can dismiss it after a
     * successful change; a new one replaces it on every open.
     */
    RoomTypeEditDialog roomTypeEditDialog;

    private void findView() {
        rvRoomType = findViewById(R.id.rv_room_type);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("选择房型");
        initRecycleView();
        // The adapter starts empty; rows appear when the presenter calls loadDateSucc.
        mPresenter.loadDate();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_roomtype_list_activity);
    }

    private void initRecycleView() {
        rvRoomType.setLayoutManager(new LinearLayoutManager(mContext));
        // The activity is the OnOptionClickListener, so taps on a row's name, edit or delete views
        // arrive in onOptionClick with the row position.
        mAdapter = new RoomTypeAdapter(mContext, new ArrayList<>(), this);
        rvRoomType.setAdapter(mAdapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from the work module's shared component and a module
        // wrapping this view, then injects mPresenter.
        DaggerRoomTypeListComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .roomTypeListModule(new RoomTypeListModule(this))
                .build().inject(this);
    }

    private void add() {
        // Opens the dialog with an empty name and a null extra object, unlike edit, which passes
        // the row position.
        roomTypeEditDialog = new RoomTypeEditDialog(mContext, "新增房型", "", null, this);
        roomTypeEditDialog.show();
    }

    @Override
    public void onOptionClick(int position, View view) {
        RoomTypeBean bean = mAdapter.getList().get(position);
        if (view.getId() == R.id.tv_room_type) {
            // Tapping the name selects the type: the bean goes back under the key "roomTypeBean",
            // which RoomTypeSetActivity reads in onActivityResult.
            setResult(RESULT_OK, new Intent().putExtra("roomTypeBean", bean));
            finish();
            return;
        }
        if (view.getId() == R.id.tv_edit) {
            edit(position);
            return;
        }
        if (view.getId() == R.id.tv_delete) {
            delete(position);
            return;
        }

    }

    private void edit(int position) {
        RoomTypeBean bean = mAdapter.getList().get(position);
        // The row position is the dialog's extra object; onEditSure's type 2 branch casts it back
        // to int to find the bean to rename.
        roomTypeEditDialog = new RoomTypeEditDialog(mContext, "修改房型", bean.getTypeName(), position, this);
        roomTypeEditDialog.show();

    }

    private void delete(int position) {
        // Nothing is deleted until the positive button is pressed; the bean is looked up by this
        // position only at that moment.
        ComUtils.showSimpleDialog(mContext, "确认将该房型删除", "", "确定", "取消"
                , com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mPresenter.deleteRoomType(mAdapter.getList().get(position));
                        }
                    }
                }).show();
    }

    @Override
    public void onEditSure(String str, int type, Object obj) {
        if (type == 1) {
            mPresenter.addRoomType(new RoomTypeBean(str));
            return;
        }
        if (type == 2) {
            // Type 2 expects obj to be the Integer position given by edit; the bean in the adapter
            // is renamed in place before it goes to the presenter. Other type values are ignored.
            int position = (int) obj;
            RoomTypeBean bean = mAdapter.getList().get(position);
            bean.setTypeName(str);
            mPresenter.updateRoomType(bean);
            return;
        }
    }

    @Override
    public void loadDateSucc(List<RoomTypeBean> listData) {
        // Clears before adding, so reloading after each change does not duplicate rows.
        mAdapter.clearList();
        mAdapter.addList(listData);
    }

    @Override
    public void roomTypeOptionSucc(String msg) {
        // After a delete the dialog may be null or already hidden, hence the check.
        if (roomTypeEditDialog != null && roomTypeEditDialog.isShowing()) {
            roomTypeEditDialog.dismiss();
        }
        // Runs after any successful add, rename or delete, then shows the presenter's message as a
        // success tip.
        mPresenter.readDate();
        showTipDialog(msg, "", R.mipmap.icon_succ, "");
    }
}

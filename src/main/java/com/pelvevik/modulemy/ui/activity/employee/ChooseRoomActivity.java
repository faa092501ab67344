/*
 * Shows a checkable list of rooms handed in by the caller as a serialized "roomList" extra and
 * returns the checked ones to that caller. onCreate binds the views, then initRecycleView builds
 * an empty adapter, and setData fills it and sets the hint's visibility from the "type" extra. The
 * select-all icon flips every row's checked flag. The confirm button gathers the checked rooms
 * into "selectHouse" (name/id beans) and "selectIds" and finishes with RESULT_OK, or shows a toast
 * and stays open if nothing is checked.
 */
package com.pelvevik.modulemy.ui.activity.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.mvp.model.ChoosRoomBean;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.ui.adapter.ChooseRoomAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseRoomActivity extends BaseCommActivity {
    /**
     * Values a caller passes as the "type" extra; only ROOM_AUTH hides the room hint, and any
     * other value shows it.
     */
    public interface chooseRoomType{
        int MACK_CARD=1;
        int ROOM_AUTH=2;

    }

    TextView tvRoomHint;
    TextView tvAll;
    ImageView imgAll;
    LinearLayout llAll;
    RecyclerView rvRooms;
    ChooseRoomAdapter mAdapter;

    private void findView() {
        tvRoomHint = findViewById(R.id.tv_room_hint);
        tvAll = findViewById(R.id.tv_all);
        imgAll = findViewById(R.id.img_all);
        llAll = findViewById(R.id.ll_all);
        rvRooms = findViewById(R.id.rv_rooms);
        findViewById(R.id.img_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAll();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSure();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();

        initToolbar();
        setTitle("选择房间");
        // Must run after findView, because it uses rvRooms and setData touches tvRoomHint.
        initRecycleView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_choose_rooms_activity);
    }

    private void initRecycleView() {
        rvRooms.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list so setData can append the intent's rooms; an
        // absent or empty "roomList" leaves the screen empty.
        mAdapter = new ChooseRoomAdapter(mContext,new ArrayList<RoomBean>());
        rvRooms.setAdapter(mAdapter);
        setData();

    }

    private void setData() {
        // Falls back to ROOM_AUTH when the extra is missing, so the hint is hidden by default.
        int type = getIntent().getIntExtra("type", chooseRoomType.ROOM_AUTH);
        if (type==chooseRoomType.ROOM_AUTH){
            tvRoomHint.setVisibility(View.GONE);
        }else {
            tvRoomHint.setVisibility(View.VISIBLE);
        }
        List<RoomBean> list= (List<RoomBean>) getIntent().getSerializableExtra("roomList");
        if (!JListKit.isEmpty(list)){
            mAdapter.addList(list);
        }
    }

    /**
     * Select-all state kept by the activity; only clickAll flips it, so checking rows one at a
     * time does not change it.
     */
    boolean isCheckAll;

    public void clickAll() {
        isCheckAll =!isCheckAll;
        checkAll();
    }

    private void checkAll() {
        // Writes the same flag into every RoomBean in the adapter's list; notifyDataSetChanged
        // below redraws the rows.
        for (int i = 0; i <mAdapter.getList().size() ; i++) {
            mAdapter.getList().get(i).setChecked(isCheckAll);
        }
        if (isCheckAll){
            imgAll.setImageResource(R.drawable.icon_cb_yellow_select);
        }else {
            imgAll.setImageResource(R.drawable.icon_cb_yellow_round_normal);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void clickSure() {
        List<ChoosRoomBean> list=new ArrayList<>();
        List<String> ids=new ArrayList<>();
        // Walks the rows in list order, so index i of both lists refers to the same checked room.
        for (RoomBean o : mAdapter.getList()) {
            if (o.isChecked()){
                list.add(new ChoosRoomBean(o.getPlaceName(),o.getRoomId()));
                ids.add(o.getRoomId());
            }
        }
        // With nothing checked, no result is set and the activity stays open.
        if (JListKit.isEmpty(list)){
            showToast("请选择房间");
            return;
        }
        Bundle bundle=new Bundle();
        // The cast relies on ArrayList being Serializable; EmployeeCreateActivity reads
        // "selectHouse" back in onActivityResult.
        bundle.putSerializable("selectHouse", (Serializable) list);
        bundle.putSerializable("selectIds", (Serializable) ids);
        Intent intent=new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }
}

/*
 * Shows a popup window, not a Dialog, listing the rooms for one person: the person's name, a room
 * count and a list of ChangeAuthRoomBean rows drawn by RoomPreviewAdapter. The constructor builds
 * the content once, and showAsDropUp replaces the rows and shows the popup. Cancel and the top
 * area close it. Sure only notifies OnRoomPreviewListener and leaves the popup open, so the
 * listener side decides when to call dismiss.
 */
package com.pelvevik.modulemy.ui.popDialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.application.AppApplication;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;
import com.pelvevik.modulemy.ui.adapter.RoomPreviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomPreviewDialog implements View.OnClickListener {
    TextView tvChangeName;
    TextView tvRoomeCount;
    RecyclerView rvRooms;
    View view_top;

    RoomPreviewAdapter mAdapter;

    private PopupWindow popupWindow;
    Context mContext;
    OnRoomPreviewListener listener;
    /**
     * The anchor view passed to showAtLocation; it supplies the window the popup is attached to.
     */
    private View cview;

    public RoomPreviewDialog(Context context, View cview, ImageLoader imageLoader, OnRoomPreviewListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.cview = cview;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.myinfo_check_auth_rooms_pop, null);

        tvChangeName = contentView.findViewById(R.id.tv_change_name);
        tvRoomeCount = contentView.findViewById(R.id.tv_roome_count);
        rvRooms = contentView.findViewById(R.id.rv_rooms);
        view_top = contentView.findViewById(R.id.view_top);
        contentView.findViewById(R.id.btn_cancle).setOnClickListener(this);
        contentView.findViewById(R.id.btn_sure).setOnClickListener(this);
        contentView.findViewById(R.id.view_top).setOnClickListener(this);

        rvRooms.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows are filled on each showAsDropUp.
        mAdapter = new RoomPreviewAdapter(mContext, new ArrayList<>(), imageLoader);
        rvRooms.setAdapter(mAdapter);


        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

    }

    public void showAsDropUp(List<ChangeAuthRoomBean> data, String changeName) {
        tvChangeName.setText("姓名：" + changeName);
        // data must not be null. For example, three rooms give "共3间".
        tvRoomeCount.setText(String.format("共%d间", data.size()));
        mAdapter.clearList();
        mAdapter.addList(data);

        // With NO_GRAVITY, the offsets are window coordinates: x is 0 and y is
        // AppApplication.height.
        popupWindow.showAtLocation(cview, Gravity.NO_GRAVITY, 0, AppApplication.height);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancle) {
            dismiss();
        } else if (view.getId() == R.id.btn_sure) {
            // Does not dismiss here; the popup stays visible until dismiss is called.
            listener.roomPreviewSure();
        } else if (view.getId() == R.id.view_top) {
            dismiss();
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnRoomPreviewListener {
        void roomPreviewSure();
    }
}

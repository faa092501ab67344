/*
 * Lists the rooms attached to one key, showing only each RoomInfoListBean's name in a single text
 * view. No click handling is attached; onCreateViewHolder inflates the row and onBindViewHolder
 * sets the name through bindData.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;

import java.util.List;

public class SomeKeyRoomListAdapter extends BaseRecyclerAdapter<WorkerLockDeviceDetailBean.AuthInfoVOListBean.RoomInfoListBean> {

    public SomeKeyRoomListAdapter(Context context,
                                  List<WorkerLockDeviceDetailBean.AuthInfoVOListBean.RoomInfoListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(R.layout.item_somekey_room_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        WorkerLockDeviceDetailBean.AuthInfoVOListBean.RoomInfoListBean bean = mItems.get(position);
        // The name is the only field of the bean that this row shows.
        holder.txtRoomName.setText(bean.getName());

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The only view of the row, resolved from the txt_roomName id of the inflated layout.
         */
        TextView txtRoomName;
        public MyViewHolder(View view) {
            super(view);
            txtRoomName = view.findViewById(R.id.txt_roomName);
        }
    }
}

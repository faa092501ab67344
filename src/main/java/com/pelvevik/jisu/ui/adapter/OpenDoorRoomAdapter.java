/*
 * Lists rooms by place name in a RecyclerView and sends clicks on every row to one listener
 * supplied by the caller. Each row's container carries its position as its tag, which lets that
 * shared listener tell rows apart.
 */
package com.pelvevik.jisu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.mvp.model.OpenDoorRoomBean;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;

import java.util.List;

public class OpenDoorRoomAdapter extends BaseRecyclerAdapter<OpenDoorRoomBean> {

    /**
     * A single listener shared by all rows; it receives the clicked row container, whose tag holds
     * the Integer position.
     */
    View.OnClickListener onClickListener;

    public OpenDoorRoomAdapter(Context context, List<OpenDoorRoomBean> mDatas, View.OnClickListener onClickListener) {
        super(context, mDatas);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.open_door_room_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        OpenDoorRoomBean data = mItems.get(position);
        holder.tvRoomName.setText(data.getPlaceName());
        // Set on every bind so a recycled row carries its current position rather than the one it
        // was first bound to.
        holder.llItem.setTag(position);
        // The listener is attached to the row container, so clicks on the whole row reach it with
        // this tagged view.
        holder.llItem.setOnClickListener(onClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvRoomName;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}

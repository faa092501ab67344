/*
 * Shows each RoomSetTypeBean as a row with name and type whose selected state mirrors the bean's
 * checked flag. A tap flips the flag on the bean itself and redraws the list, so the current
 * choice lives in the beans of mItems.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulework.mvp.model.RoomSetTypeBean;

import java.util.List;

/**
 * Rooms to give a room type: a tap checks or unchecks the room.
 */
public class RoomSetTypeListAdapter extends BaseWsAdapter<RoomSetTypeBean> {

    public RoomSetTypeListAdapter(Context context, List<RoomSetTypeBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_room_set_type_item, parent, false);
            holder = new MyViewHolder(convertView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        final RoomSetTypeBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());
        holder.tvRoomType.setText(bean.getRoomType());
        // Selected is set on every bind because rows are reused; without it a recycled row would
        // show another room's state.
        holder.llItem.setSelected(bean.isChecked());
        // A new listener is attached on each bind so it holds the bean now shown in the row;
        // notifyDataSetChanged then rebinds every row and updates the selected look.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class MyViewHolder {
        LinearLayout llItem;
        TextView tvRoomName, tvRoomType;

        public MyViewHolder(View view) {
            llItem = view.findViewById(R.id.ll_item);
            tvRoomName = view.findViewById(R.id.tv_room_name);
            tvRoomType = view.findViewById(R.id.tv_room_type);
            view.setTag(this);
        }
    }
}

/*
 * Shows a list of rooms where each row has a place name and a round checkbox icon, and any number
 * of rows can be checked at once. The checked state is kept on each RoomBean rather than in the
 * adapter, so a caller reads the selection back by scanning the list it passed in. A tap on a row
 * flips that bean's flag and redraws the whole list.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.RoomBean;

import java.util.List;

/**
 * 选择房间适配器
 */

public class ChooseRoomAdapter extends BaseRecyclerAdapter<RoomBean> {


    public ChooseRoomAdapter(Context context, List<RoomBean> items
    ) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.myinfo_choose_rooms_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Both icon branches are set on every bind because holders are recycled; without the else
     * branch, a reused row would keep the previous room's checked icon.
     */
    private void bindData(MyViewHolder holder, int position) {
        RoomBean roomBean = mItems.get(position);

        holder.tvHouseName.setText(roomBean.getPlaceName());

        if (roomBean.isChecked()) {
            holder.imgSelect.setImageResource(R.drawable.icon_cb_yellow_select);
        } else {
            holder.imgSelect.setImageResource(R.drawable.icon_cb_yellow_round_normal);
        }


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle writes the flag back into the bean in mItems at the bound position,
                // so the state survives scrolling; notifyDataSetChanged then rebinds the rows so
                // the icon follows the new flag.
                mItems.get(position).setChecked(!mItems.get(position).isChecked());
                notifyDataSetChanged();
            }
        });


    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvHouseName;
        ImageView imgSelect;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvHouseName = itemView.findViewById(R.id.tv_house_name);
            imgSelect = itemView.findViewById(R.id.img_select);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }


}

/*
 * Binds open-door records into RecyclerView rows, showing name, open time, owner type text and
 * open type text for each. The two label colours are resolved once in the constructor and reused
 * on every bind, where the owner type chooses the role label's background or hides it. Plain R
 * here is the modulebase resource class, so the layout and view ids are reached through the fully
 * qualified jisu R while color_252525 comes from modulebase.
 */
package com.pelvevik.jisu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;

import java.util.List;

public class OpenDoorInfoAdapter extends BaseRecyclerAdapter<OpenDoorInfoBean> {
    View.OnClickListener onClickListener;
int color_black;
    int color_yellow;
    public OpenDoorInfoAdapter(Context context, List<OpenDoorInfoBean> mDatas) {
        super(context, mDatas);
        // Resolved once here so bindData does not look colours up on each row.
        color_black = ColorUtils.getColorFromValueXml(context, R.color.color_252525);
        color_yellow = ColorUtils.getColorFromValueXml(context, com.pelvevik.jisu.R.color.color_yellow);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(com.pelvevik.jisu.R.layout.open_door_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        OpenDoorInfoBean data = mItems.get(position);
        holder.tvName.setText(data.getName());
        holder.tvTime.setText(data.getOpenAt());
        holder.tvRole.setText(data.getOwnerTypeStr());
        holder.tvType.setText(data.getOpenTypeStr());
        // Owner type 1 gets the black background, 2 the yellow one, and any other value hides the
        // label with INVISIBLE so it keeps its space; every branch sets visibility because a
        // recycled holder may carry a hidden label from an earlier row.
        if (data.getOwnerType() == 1) {
            holder.tvRole.setVisibility(View.VISIBLE);
            holder.tvRole.setBackgroundColor(color_black);
        } else if (data.getOwnerType() == 2) {
            holder.tvRole.setVisibility(View.VISIBLE);
            holder.tvRole.setBackgroundColor(color_yellow);
        } else {
            holder.tvRole.setVisibility(View.INVISIBLE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvRole;
        TextView tvTime;
        TextView tvType;
        RelativeLayout rlItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(com.pelvevik.jisu.R.id.tv_name);
            tvRole = itemView.findViewById(com.pelvevik.jisu.R.id.tv_role);
            tvTime = itemView.findViewById(com.pelvevik.jisu.R.id.tv_time);
            tvType = itemView.findViewById(com.pelvevik.jisu.R.id.tv_type);
            rlItem = itemView.findViewById(com.pelvevik.jisu.R.id.rl_item);
        }
    }
}

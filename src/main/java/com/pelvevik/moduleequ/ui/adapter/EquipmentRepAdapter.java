/*
 * Shows equipment entries in a RecyclerView with room and model name, a state icon chosen by
 * isFree, and an expiry time, and lets the user drop an entry with a close button. A close tap
 * calls removeItem on the base adapter. It then tells the owner through OnItemCountChangeListener
 * that the number of entries has changed.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.moduleequ.mvp.model.EquipmentRepBean;

import java.util.List;

/**
 * @ClassName: EquipmentRepAdapter
 * @Description: 设备列表
 */
public class EquipmentRepAdapter extends BaseRecyclerAdapter<EquipmentRepBean> {

    public EquipmentRepAdapter(Context context, List<EquipmentRepBean> items, OnItemCountChangeListener onItemCountChangeListener) {
        super(context, items);
        this.onItemCountChangeListener = onItemCountChangeListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llItem;
        TextView tvName;
        TextView tvTime;
        ImageView imgState;
        ImageView imgClose;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            imgState = itemView.findViewById(R.id.img_state);
            imgClose = itemView.findViewById(R.id.img_close);
            llItem = itemView.findViewById(R.id.ll_item);
            itemView.setTag(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.equ_equipment_rep_item, parent, false));
    }

    /**
     * Must be non-null: the close handler calls it without a check, so passing null to the
     * constructor fails on the first close tap.
     */
    OnItemCountChangeListener onItemCountChangeListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        EquipmentRepBean bean = mItems.get(position);
        // Room and model names are joined with two spaces into a single line.
        holder.tvName.setText(bean.getRoomName() + "  " + bean.getModelName());

        if (bean.isFree()){
            holder.imgState.setImageResource(R.mipmap.icon_in_insured);
        }else {
            holder.imgState.setImageResource(R.mipmap.icon_over_insured);
        }

        holder.tvTime.setText("质保期："+bean.getExpiredAt());
        // The position is captured when the row is bound. The handler passes that value to
        // removeItem before calling the listener, so the owner is notified only after the removal
        // step has run.
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
                onItemCountChangeListener.onItemCountChange();
            }
        });
    }

    public interface OnItemCountChangeListener {
        void onItemCountChange();
    }

}

/*
 * Lists room equipment with a checkbox on each row, storing the selection in each bean's checked
 * flag. On every bind the old listener is removed, the box is set from the bean, and then a new
 * listener is attached. That listener writes the user's changes back into the bean, so selection
 * is read from mItems rather than from the views. The class also declares the callback interface
 * OnItemCountChangeListener.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.moduleequ.mvp.model.EquipmentRepBean;

import java.util.List;

public class RoomEquipmentAdapter extends BaseRecyclerAdapter<EquipmentRepBean>   {


    public RoomEquipmentAdapter(Context context, List<EquipmentRepBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.equ_room_equipment_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }

    /**
     * position is final so that the anonymous listener below can capture it.
     */
    private void bindData(MyViewHolder holder, final int position) {

        final EquipmentRepBean bean = mItems.get(position);

        holder.tvEquipmentName.setText(bean.getModelName());
        // A recycled holder still carries the listener of its previous position
        holder.cbCheck.setOnCheckedChangeListener(null);
        // With no listener attached, this call only shows the bean's stored state and writes
        // nothing back.
        holder.cbCheck.setChecked(bean.isChecked());

        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes the new state into the item at the position captured when the row was
                // bound. The next bind of this holder replaces this listener.
                mItems.get(position).setChecked(b);
            }
        });

    }


    /**
     * Looks up the checkbox, name and container views once and stores the holder in the item
     * view's tag.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvEquipmentName;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cb_check);
            tvEquipmentName = itemView.findViewById(R.id.tv_equipment_name);
            llItem = itemView.findViewById(R.id.ll_item);
            itemView.setTag(this);
        }

    }


    /**
     * Declares a single no-argument callback, onItemCountChange.
     */
    public interface OnItemCountChangeListener {
        void onItemCountChange();

    }
}

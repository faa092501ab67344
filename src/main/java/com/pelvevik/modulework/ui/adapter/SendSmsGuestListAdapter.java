package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.modulework.mvp.model.CheckInInfoBean;

import java.util.List;

/**
 * The guest rows of CallPhoneListAdapter, where a tap checks or unchecks the guest (a checked row
 * shows selected); getCheckedList returns the checked guests.
 */
public class SendSmsGuestListAdapter extends CallPhoneListAdapter {

    public SendSmsGuestListAdapter(Context context, List<CheckInInfoBean> list) {
        super(context, list, null);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInInfoBean bean = mItems.get((int) v.getTag());
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(mItems.get(position).isChecked());
    }
}

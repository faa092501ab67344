/*
 * Shows each guest's name and phone number as a row in a RecyclerView. Every row sends its taps to
 * one shared click listener, with the row position stored as the tag on its ll_item view.
 * getCheckedList reads each bean's checked flag to build a selection, but nothing in this adapter
 * sets that flag.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneListAdapter extends BaseRecyclerAdapter<CheckInInfoBean> {
    /**
     * One handler shared by every row's ll_item; it can read the tapped row's position from the
     * view tag, which is an Integer.
     */
    View.OnClickListener listener;

    public CallPhoneListAdapter(Context context, List<CheckInInfoBean> list, View.OnClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.work_call_phone_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Builds a new list of the items whose isChecked() is true, keeping adapter order; if none are
     * checked, the result is empty rather than null.
     */
    public List<CheckInInfoBean> getCheckedList() {
        List<CheckInInfoBean> list = new ArrayList<>();
        for (CheckInInfoBean item : mItems) {
            if (item.isChecked()) {
                list.add(item);
            }
        }
        return list;
    }

    private void bindData(MyViewHolder holder, int position) {
        CheckInInfoBean bean = mItems.get(position);
        holder.tvGuestName.setText(bean.getPassengerNameStr());
        // StringUtils.getPhone344 formats the raw number with "-" as the separator.
        holder.tvGuestPhone.setText(StringUtils.getPhone344(bean.getPhoneNumber(), "-"));
        // Only the last row hides its divider, e.g. position 2 when there are 3 items. The VISIBLE
        // branch is needed because a recycled holder may still be GONE from an earlier last-row
        // bind.
        if(position==mItems.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }


        // The position is stored at bind time, so it goes stale if items are inserted or removed
        // without a rebind.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(listener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvGuestName, tvGuestPhone;
        View view_line;
        LinearLayout llItem;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            tvGuestPhone = itemView.findViewById(R.id.tv_guest_phone);
            view_line = itemView.findViewById(R.id.view_line);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}

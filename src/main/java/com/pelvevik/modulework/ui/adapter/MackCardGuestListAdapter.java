/*
 * Shows check-in guests as rows of name and phone number, with the phone grouped by
 * StringUtils.getPhone344 using a hyphen. Every row shares the listener given to the constructor
 * and carries its list position as a tag, so the listener reads the tag to find the guest.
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

import java.util.List;

public class MackCardGuestListAdapter extends BaseRecyclerAdapter<CheckInInfoBean> {
    View.OnClickListener listener;
    public MackCardGuestListAdapter(Context context, List<CheckInInfoBean> items,View.OnClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.work_mackcard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        bindData(holder, position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvGuestName,tvGuestPhone;
        LinearLayout llItem;
        View viewLine;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            tvGuestPhone = itemView.findViewById(R.id.tv_guest_phone);
            llItem = itemView.findViewById(R.id.ll_item);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    private void bindData(MyViewHolder holder, int position) {
        CheckInInfoBean checkInInfoBean = mItems.get(position);
        holder.tvGuestName.setText(checkInInfoBean.getPassengerNameStr());
        holder.tvGuestPhone.setText(StringUtils.getPhone344(checkInInfoBean.getPhoneNumber(),"-"));
        // The divider under the last row is hidden. The else branch restores it, because a
        // recycled holder may have been the last row before.
        if(position==mItems.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // The position tag is stored again on every bind, so it always matches the row currently
        // shown.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(listener);
    }
}

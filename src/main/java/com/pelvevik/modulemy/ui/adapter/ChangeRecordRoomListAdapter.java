/*
 * Binds one line of text per room record for the nested list inside each ChangeRecordListAdapter
 * row.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;

import java.util.List;

public class ChangeRecordRoomListAdapter extends BaseRecyclerAdapter<ChangeAuthRecordBean.RecordsBean> {

    public ChangeRecordRoomListAdapter(Context mContext, List<ChangeAuthRecordBean.RecordsBean> beans) {
        super(mContext, beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_change_record_roomlist, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindData((MyViewHolder) holder,position);
    }

    private void bindData(final MyViewHolder holder, final int position){
        final ChangeAuthRecordBean.RecordsBean bean=mItems.get(position);
        // The label joins the jurisdiction and place names with a hyphen, so "A" and "101" give
        // "A-101".
        holder.txtRoomname.setText(bean.getJurisdictionName()+"-"+bean.getPlaceName());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtRoomname;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtRoomname= itemView.findViewById(R.id.txt_roomname);
        }
    }
}

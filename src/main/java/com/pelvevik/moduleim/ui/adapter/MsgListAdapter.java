/*
 * Binds MsgListBean items to rows inflated from im_msg_list_item, showing the type name, creation
 * time, content and an unread marker. Every row shares the listener given to the constructor and
 * carries its position as a tag, so the listener can map a tapped row back to its item.
 */
package com.pelvevik.moduleim.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.moduleim.mvp.model.MsgListBean;

import java.util.List;

public class MsgListAdapter extends BaseRecyclerAdapter<MsgListBean> {

    View.OnClickListener mListener ;

    public MsgListAdapter(Context context, List<MsgListBean> list, View.OnClickListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View allView = mInflater.inflate(R.layout.im_msg_list_item,parent,false);
        return new MyViewHolder(allView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder)holder,position);
    }

    /**
     * Caches the row's child views once per inflation so that binding does not repeat the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imgMsg;
        ImageView imgNoRead;
        TextView tvMsgType;
        TextView tvMsgTime;
        TextView tvMsg;
        LinearLayout llItem;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgMsg = itemView.findViewById(R.id.img_msg);
            imgNoRead = itemView.findViewById(R.id.img_no_read);
            tvMsgType = itemView.findViewById(R.id.tv_msg_type);
            tvMsgTime = itemView.findViewById(R.id.tv_msg_time);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            llItem = itemView.findViewById(R.id.ll_item);
        }


    }

    /**
     * 绑定数据
     */
    private void bindData(MyViewHolder holder, int position){
        MsgListBean listBean =  mItems.get(position);
        holder.tvMsgType.setText(listBean.getTypeName());
        holder.tvMsgTime.setText(DateUtils.getYMdhmTimeStr(listBean.getCreatedAt()));
        holder.tvMsg.setText(listBean.getContent());
        // The tag holds the position at bind time, and a listener can use it to index the
        // adapter's list.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(mListener);
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // read item could keep the marker left by an earlier unread one.
        if(listBean.getState()==0){ // 0:未读
            holder.imgNoRead.setVisibility(View.VISIBLE);
        }else{
            holder.imgNoRead.setVisibility(View.GONE);
        }
    }


}

/*
 * Lists the devices of a repair order, showing the room and model, a formatted expiry date and a
 * free-or-not label. The two label colours are resolved once in the constructor. For each row,
 * bindData picks both the label's text colour and its background from bean.isFree(). There is no
 * header, so the adapter position is the index into mItems.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.moduleequ.mvp.model.RepairOrderBean;

import java.util.List;

public class OrderDetailRepAdapter extends BaseRecyclerAdapter<RepairOrderBean.DeviceItemsBean> {



    /**
     * Resolved once from resources in the constructor and reused on every bind.
     */
    private int color_yellow;
    private int color_gray;

    public OrderDetailRepAdapter(Context context,  List<RepairOrderBean.DeviceItemsBean> data) {
        super(context, data);
        //获取颜色
        color_yellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        color_gray = ColorUtils.getColorFromValueXml(context, R.color.gray_hint);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.equ_item_order_rep, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }


    private void bindData(MyViewHolder holder, int position) {
        RepairOrderBean.DeviceItemsBean bean = mItems.get(position);
        // The room and model are joined with two dashes, so room "101" and model "A" read
        // "101--A".
        holder.tvName.setText(bean.getRoomName()+"--"+bean.getModelName());
        // The expiry value is formatted by DateUtils.getYMDTimeStr before it is shown.
        holder.tvExpireTime.setText(DateUtils.getYMDTimeStr(bean.getExpireTime()));
        holder.tvFree.setText(bean.getIsFreeStr());
        // Both branches set both the text colour and the background, so a recycled row never keeps
        // the styling from its previous item.
        if (bean.isFree()) {
            holder.tvFree.setTextColor(color_yellow);
            holder.tvFree.setBackgroundResource(R.drawable.bg_black_shape_4);

        }else {
            holder.tvFree.setTextColor(color_gray);
            holder.tvFree.setBackgroundResource(R.drawable.bg_gray_f6f6f7_shape_4);

        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvExpireTime;
        TextView tvFree;
        LinearLayout llItemRep;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
            tvFree = itemView.findViewById(R.id.tv_free);
            llItemRep = itemView.findViewById(R.id.ll_item_rep);
            itemView.setTag(this);
        }

    }

}

/*
 * Lists the device items of an install order, showing each item's address and a labelled amount.
 * onBindViewHolder casts to the single holder type and passes the adapter position, which is also
 * the index into mItems. The row container is tagged with that index.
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
import com.pelvevik.moduleequ.mvp.model.InstallOrderBean;

import java.util.List;

public class OrderInstallDetailAdapter extends BaseRecyclerAdapter<InstallOrderBean.DeviceItemsBean> {



    public OrderInstallDetailAdapter(Context context,  List<InstallOrderBean.DeviceItemsBean> data) {
        super(context, data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.equ_item_order_install_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }


    private void bindData(MyViewHolder holder, int position) {
        InstallOrderBean.DeviceItemsBean bean = mItems.get(position);
        holder.tvInstallAddress.setText(bean.getAddress());
        // A fixed label prefix followed by the amount.
        holder.tvInstallCount.setText("数量："+bean.getAmount());
        // Stores the mItems index on the row container so code that receives the view can map it
        // back to its item.
        holder.llItemInstallOrder.setTag(position);

    }


    /**
     * Looks up the address, count and container views once and stores the holder in the item
     * view's tag.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvInstallAddress;
        TextView tvInstallCount;
        LinearLayout llItemInstallOrder;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvInstallAddress = itemView.findViewById(R.id.tv_install_address);
            tvInstallCount = itemView.findViewById(R.id.tv_install_count);
            llItemInstallOrder = itemView.findViewById(R.id.ll_item_install_order);
            itemView.setTag(this);
        }

    }

}

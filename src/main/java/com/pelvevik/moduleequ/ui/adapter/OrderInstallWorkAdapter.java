/*
 * Lists work orders, each with a detail section that expands and collapses. Each bean's checked
 * flag records whether its detail is open. Binding shows or hides llOrderDetail and sets the arrow
 * to match that flag. Tapping a row's container flips the flag and calls notifyDataSetChanged, so
 * every visible row is bound again from its bean. No expand state is kept in the views, so
 * recycled holders always show their current bean correctly.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.moduleequ.mvp.model.WorkOrderBean;

import java.util.List;

public class OrderInstallWorkAdapter extends BaseRecyclerAdapter<WorkOrderBean> {

    public OrderInstallWorkAdapter(Context context, List<WorkOrderBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.equ_item_order_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {

        final WorkOrderBean bean = mItems.get(position);
        // The contact, phone, arrival time and install count are each shown after a fixed label
        // prefix. The address is shown without one.
        holder.tvInstallMaster.setText("装维师傅：" + bean.getContactName());
        holder.tvInstallPhone.setText("联系电话：" + bean.getContactPhone());
        holder.tvInstallAddress.setText(bean.getAddress());
        holder.tvInstallTime.setText("上门时间：" + bean.getArriveTime());
        holder.tvInstallCount.setText("安装数量：" + bean.getInstallNumber());
        // Concatenating with an empty string turns the state name into a String before it is
        // passed to setText.
        holder.tvOrderState.setText("" + bean.getWorkOrderStateName());
        // The arrow is drawn as the ImageView's background, not its image source. Both branches
        // set it so that a reused view is always updated.
        if (bean.isChecked()) {
            holder.llOrderDetail.setVisibility(View.VISIBLE);
            holder.imgJiantou.setBackgroundResource(R.mipmap.icon_jiantou_down);

        } else {
            holder.llOrderDetail.setVisibility(View.GONE);
            holder.imgJiantou.setBackgroundResource(R.mipmap.icon_jiantou_right);
        }
        // Unlike MyDeviceListAdapter, which changes the tapped row's views in place, this only
        // updates the bean and then rebinds the whole list.
        holder.llItemWorkOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                // Rebinding every visible row makes the branch above redraw this row from the flag
                // that was just flipped.
                notifyDataSetChanged();

            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvInstallMaster;
        TextView tvInstallPhone;
        TextView tvOrderState;
        ImageView imgJiantou;
        LinearLayout llItemWorkOrder;
        TextView tvInstallTime;
        TextView tvInstallAddress;
        TextView tvInstallCount;
        LinearLayout llOrderDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvInstallMaster = itemView.findViewById(R.id.tv_install_master);
            tvInstallPhone = itemView.findViewById(R.id.tv_install_phone);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            imgJiantou = itemView.findViewById(R.id.img_jiantou);
            llItemWorkOrder = itemView.findViewById(R.id.ll_item_work_order);
            tvInstallTime = itemView.findViewById(R.id.tv_install_time);
            tvInstallAddress = itemView.findViewById(R.id.tv_install_address);
            tvInstallCount = itemView.findViewById(R.id.tv_install_count);
            llOrderDetail = itemView.findViewById(R.id.ll_order_detail);
            itemView.setTag(this);
        }

    }
}

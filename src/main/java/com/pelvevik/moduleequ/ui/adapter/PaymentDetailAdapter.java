/*
 * Lists the price lines of a payment, one DeviceDetailsBean per row, showing the category name,
 * the price and the number. There is a single view type, and the adapter position is used directly
 * as the index into mItems.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;

import java.util.List;

public class PaymentDetailAdapter extends BaseRecyclerAdapter<PaymentDetailBean.DeviceDetailsBean> {

    public PaymentDetailAdapter(Context context, List<PaymentDetailBean.DeviceDetailsBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.equ_payment_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }

    private void bindData(MyViewHolder holder, int position) {

        PaymentDetailBean.DeviceDetailsBean bean = mItems.get(position);
        holder.tvName.setText(bean.getPriceCategoryName());
        // Concatenating with an empty string makes the value text. If it were an int passed
        // straight to TextView.setText, it would be read as a string resource id.
        holder.tvPrice.setText(""+bean.getPrice());
        holder.tvCount.setText(""+bean.getNumber());
    }


    /**
     * Caches the three text views once, when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
            itemView.setTag(this);
        }

    }
}

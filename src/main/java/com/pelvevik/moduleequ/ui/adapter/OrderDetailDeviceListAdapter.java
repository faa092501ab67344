/*
 * Lists the devices of an install order, one DeviceItemsBean per row, showing the model name, the
 * amount and the main picture. There is a single view type, so the adapter position is used
 * directly as the index into mItems. Pictures are loaded through the ImageLoader passed to the
 * constructor, and a bundled icon is used when a bean has no URL.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.moduleequ.mvp.model.InstallOrderBean;

import java.util.List;

public class OrderDetailDeviceListAdapter extends BaseRecyclerAdapter<InstallOrderBean.DeviceItemsBean> {


    /**
     * Used only for beans that have a picture URL. Rows without one set the default icon directly.
     */
    ImageLoader imageLoader;

    public OrderDetailDeviceListAdapter(Context context, List<InstallOrderBean.DeviceItemsBean> data, ImageLoader imageLoader) {
        super(context, data);
        this.imageLoader = imageLoader;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.equ_order_detail_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        bindData(myViewHolder, position);
    }


    private void bindData(MyViewHolder holder, int position) {
        InstallOrderBean.DeviceItemsBean bean = mItems.get(position);
        holder.tvName.setText(bean.getModelName());
        // The amount is shown with an X prefix, so an amount of 3 reads "X3".
        holder.tvCount.setText("X" + bean.getAmount());
        // TextUtils.isEmpty is true for both null and "", and either case sets the default icon
        // without calling the loader. Otherwise the loader is given the same icon as its
        // placeholder.
        if (TextUtils.isEmpty(bean.getMainPictureUrl())) {
            holder.imgPic.setImageResource(R.mipmap.icon_lock_defult);
        } else {
            imageLoader.displayImage(bean.getMainPictureUrl(), R.mipmap.icon_lock_defult, holder.imgPic);
        }

    }


    /**
     * Caches the picture, name and count views once, when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvName;
        TextView tvCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            itemView.setTag(this);
        }

    }

}

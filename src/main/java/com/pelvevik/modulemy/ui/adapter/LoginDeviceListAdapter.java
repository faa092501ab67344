/*
 * Lists the devices the account has logged in on, each with a device name and last login time.
 * Each row is in one of two modes chosen by the bean's isShowEdit flag. In edit mode an edit icon
 * is shown and the row itself is not clickable; otherwise an arrow icon is shown and the row is
 * clickable. Row taps report the device id and name, and edit-icon taps report only the id, both
 * to the same listener.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.DeviceBean;

import java.util.List;

/**
 * 登录设备列表适配器
 */

public class LoginDeviceListAdapter extends BaseRecyclerAdapter<DeviceBean> {

    OnItemClickLisenter onClickListener;

    /**
     * Two callbacks for the two tap targets of a row; both identify the device by its id string
     * rather than by position.
     */
    public interface OnItemClickLisenter {
        void onItemClickLisenter(String id, String deviceName);

        void onImgEditClickLisenter(String id);

    }

    public LoginDeviceListAdapter(Context context, List<DeviceBean> items,
                                  OnItemClickLisenter onClickListener
    ) {
        super(context, items);
        this.onClickListener = onClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_device_phone, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int i) {
        DeviceBean device = mItems.get(i);
        holder.txtDeviceName.setText(device.getDeviceName());
        holder.txtLastLoginTime.setText(device.getLastLoginTime());
        // The listeners capture the DeviceBean itself rather than the position, so the id passed
        // out is always the one bound to this row.
        holder.itemDeviceMng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClickLisenter(device.getId(), device.getDeviceName());
            }
        });
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onImgEditClickLisenter(device.getId());
            }
        });
        //是否显示编辑
        if (device.isShowEdit()) {
            // In edit mode the arrow is swapped for the edit icon; the else branch swaps them
            // back, because recycled holders may come from a row in the other mode.
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgRight.setVisibility(View.GONE);
            // This must run after setOnClickListener above, because setting a click listener makes
            // a view clickable again; in the reverse order, the row would respond to taps in edit
            // mode.
            holder.itemDeviceMng.setClickable(false);

        } else {
            holder.imgEdit.setVisibility(View.GONE);
            holder.imgRight.setVisibility(View.VISIBLE);
            holder.itemDeviceMng.setClickable(true);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgEdit;
        TextView txtDeviceName;
        TextView txtLastLoginTime;
        ImageView imgRight;
        LinearLayout itemDeviceMng;


        public MyViewHolder(View itemView) {
            super(itemView);
            imgEdit = itemView.findViewById(R.id.img_edit);
            txtDeviceName = itemView.findViewById(R.id.txt_device_name);
            txtLastLoginTime = itemView.findViewById(R.id.txt_last_loginTime);
            imgRight = itemView.findViewById(R.id.img_right);
            itemDeviceMng = itemView.findViewById(R.id.item_device_mng);

        }
    }


}

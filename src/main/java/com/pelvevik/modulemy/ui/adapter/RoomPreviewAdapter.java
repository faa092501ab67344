/*
 * Displays a read-only preview of rooms, one ChangeAuthRoomBean per row, showing its photo, place
 * name and an address made by joining the jurisdiction name and the detail address. No click
 * handling is attached. The injected ImageLoader is called only when the bean has a non-empty
 * photo URL.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;

import java.util.List;

public class RoomPreviewAdapter extends BaseRecyclerAdapter<ChangeAuthRoomBean> {

    ImageLoader imageLoader;

    public RoomPreviewAdapter(Context context, List<ChangeAuthRoomBean> mList, ImageLoader imageLoader) {
        super(context, mList);
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(
                mInflater.inflate(R.layout.myinfo_change_auth_roompop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        ChangeAuthRoomBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());
        // The two parts are joined with no separator, so "A" and "B" display as "AB".
        holder.tvRoomAddress.setText(bean.getJurisdictionName() + bean.getPlaceDetailAddr());
        // A null or empty URL shows the default image directly instead of calling the loader.
        if (TextUtils.isEmpty(bean.getPhotoUrl())) {
            holder.ivPic.setImageResource(R.mipmap.icon_record_defult);
        } else {
            imageLoader.displayImage(bean.getPhotoUrl(), R.mipmap.icon_record_defult, holder.ivPic);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivPic;
        TextView tvRoomName, tvRoomAddress;
        /**
         * Looked up here but not used by bindData.
         */
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvRoomAddress = itemView.findViewById(R.id.tv_room_address);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}

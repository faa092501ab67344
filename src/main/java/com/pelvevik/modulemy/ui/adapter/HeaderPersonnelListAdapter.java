/*
 * Shows the people authorized on a lock device as a list of head photos with name and role, one of
 * which can be highlighted. A tap on a head passes the row position and that person's
 * AuthInfoVOList to the caller's listener. The adapter never changes the highlight by itself: the
 * caller sets selectP and refreshes the list. selectP starts at -1, so every row starts in the
 * unselected style with hitMask visible.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;
import com.pelvevik.modulemy.mvp.model.enums.EmployeeRoleEnum;

import java.util.List;

/**
 * 授权人员头像列表适配器
 */

public class HeaderPersonnelListAdapter extends BaseRecyclerAdapter<WorkerLockDeviceDetailBean> {

    /**
     * Called on every head tap with the position and the tapped person's authorization list, so
     * the caller receives the data directly instead of looking it up by index.
     */
    OnHeaderImgClickLisenter onClickListener;

    public interface OnHeaderImgClickLisenter {
        void onImgClickLisenter(int position, List<WorkerLockDeviceDetailBean.AuthInfoVOListBean> selectPersonnel);
    }

    public HeaderPersonnelListAdapter(Context context, ImageLoader mImageLoader, List<WorkerLockDeviceDetailBean> items,
                                      OnHeaderImgClickLisenter onClickListener
    ) {
        super(context, items);
        this.onClickListener = onClickListener;
        this.mImageLoader = mImageLoader;
    }

    /**
     * Index of the highlighted row, or -1 for none; it is changed only through setSelectP, which
     * does not redraw.
     */
    int selectP = -1;
    ImageLoader mImageLoader;

    public int getSelectP() {
        return selectP;
    }

    /**
     * A caller must follow this with a notify call on the adapter for the highlight to move on
     * screen.
     */
    public void setSelectP(int selectP) {
        this.selectP = selectP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.item_authorized_personnel_head, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        WorkerLockDeviceDetailBean personnel = mItems.get(position);
        holder.txtName.setText(personnel.getName());
        // The role shown is the name that EmployeeRoleEnum returns for the numeric role type.
        holder.txtPosition.setText(EmployeeRoleEnum.getNameByIndex(personnel.getRoleType()));
        // A photo is requested only when the URL is not empty, and the default icon is the
        // placeholder. Otherwise the placeholder is set directly and no load is started for this row.
        if (!TextUtils.isEmpty(personnel.getBareheadedPhotoUrl())) {
            mImageLoader.displayImage(personnel.getBareheadedPhotoUrl(), R.mipmap.icon_checkin_defult, holder.imgHead);
        } else {
            holder.imgHead.setImageResource(R.mipmap.icon_checkin_defult);
        }
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onImgClickLisenter(position,personnel.getAuthInfoVOList());
            }
        });
        // Both branches set the text colours, head background and mask visibility, so a recycled
        // row never keeps another row's highlight. The selected row gets yellow text, a yellow
        // oval behind the head and a hidden mask. Every other row gets gray text, a translucent
        // background and a visible mask.
        if (selectP == position) {
            holder.txtName.setTextColor(ColorUtils.getColorFromValueXml(mContext,
                    com.pelvevik.modulelogin.R.color.color_yellow_f3b467));
            holder.txtPosition.setTextColor(ColorUtils.getColorFromValueXml(mContext,
                    com.pelvevik.modulebase.R.color.color_yellow_f3b467));
            holder.imgHead.setBackgroundResource(R.drawable.oval_yellow_128);
            holder.hitMask.setVisibility(View.GONE);
        } else {
            holder.txtName.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_gray_505257));
            holder.txtPosition.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_gray_cbccd0));
            holder.imgHead.setBackgroundResource(com.pelvevik.modulebase.R.color.translucent_background);
            holder.hitMask.setVisibility(View.VISIBLE);
        }


    }

    /**
     * hitMask is a TextView whose visibility alone marks a row as unselected; its text is not set
     * here.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgHead;
        TextView txtName;
        TextView txtPosition;
        TextView hitMask;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPosition = itemView.findViewById(R.id.txt_position);
            hitMask = itemView.findViewById(R.id.hit_mask);

        }
    }


}

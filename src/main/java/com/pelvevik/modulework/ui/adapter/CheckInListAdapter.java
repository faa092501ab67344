/*
 * Binds check-in records to RecyclerView rows. Each row shows the guest name, ethnicity, masked ID
 * number, first photo, order number, authorization state and check-in state, plus a bar of action
 * buttons. Which buttons appear comes from the bean's getOptionBtn(isBook) flags, so setBook
 * rebinds every row. Each button passes the bean, a fixed Chinese action label and the row
 * position to one OnOptionClickListener; the label string is the only thing that tells the actions
 * apart. Tapping the photo opens a large-image viewer over the URLs that getPicUrl collects.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：入住列表 Adapter
 */

public class CheckInListAdapter extends BaseRecyclerAdapter<CheckInInfoBean> {
    /**
     * Receives every action-button click. The click handlers call it without a null check, so it
     * must be non-null before any button is tapped.
     */
    OnOptionClickListener mListener;
    /**
     * Used only when a record has at least one photo, to load the first photo into the avatar.
     */
    ImageLoader imageLoader;

    /**
     * These colours are resolved once here, so binding a row needs no resource lookups.
     */
    int color_white, color_green, color_gary, color_yellow, color_black, color_red;

    public CheckInListAdapter(Context context, List<CheckInInfoBean> list, OnOptionClickListener listener, ImageLoader imageLoader) {
        super(context, list);
        this.mListener = listener;
        this.imageLoader = imageLoader;
        color_white = ColorUtils.getColorFromValueXml(context, R.color.color_f8f7fa);
        color_green = ColorUtils.getColorFromValueXml(context, R.color.color_green);
        color_gary = ColorUtils.getColorFromValueXml(context, R.color.color_gray_cbccd0_4d);
        color_yellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        color_black = ColorUtils.getColorFromValueXml(context, R.color.color_main);

        color_red = ColorUtils.getColorFromValueXml(context, R.color.color_orange_f86544);
    }

    /**
     * Booking-mode flag passed to getOptionBtn; it decides which action buttons a row offers.
     */
    boolean isBook;

    /**
     * The full refresh is needed because rows already on screen were bound under the old mode and
     * would keep the wrong buttons until rebound.
     */
    public void setBook(boolean isBook) {
        this.isBook = isBook;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.work_check_in_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, final int position) {
        final CheckInInfoBean bean = mItems.get(position);
        holder.tvGuestName.setText(bean.getPassengerNameStr());
        holder.tvEthnicityNamee.setText("民族：" + bean.getEthnicityName());
        holder.tvIdcardNum.setText(bean.getHideIdNumber());

        // The default icon is set explicitly, so a recycled holder never keeps the previous
        // guest's photo when this record has none.
        if (JListKit.isEmpty(bean.getPhotoList())) {
            holder.imgPhoto.setImageResource(R.mipmap.icon_checkin_defult);
        } else {
            imageLoader.displayImage(mContext, bean.getPhotoList().get(0).getFileUrl(), holder.imgPhoto, R.mipmap.icon_checkin_defult);
        }

        // The order number shown is the record's verification code, after the "订单号" (order number)
        // prefix.
        holder.tvOrderNum.setText(String.format("订单号：%s", bean.getVerificationCode()));

        holder.tvAuthState.setText(bean.getAuthStateStr());
        // The badge background depends on authState: 1 gives green, 2 gives red, and any other
        // value gives the black-40 drawable. Every branch sets a background, so recycled rows
        // never keep an old one.
        if (bean.getAuthState() == 1) {//已授权
            holder.tvAuthState.setBackgroundResource(R.drawable.bg_green_bottom_shape_6);
        } else if (bean.getAuthState() == 2) {//未授权
            holder.tvAuthState.setBackgroundResource(R.drawable.bg_red_bottom_shape_6);
        } else {
            holder.tvAuthState.setBackgroundResource(R.drawable.bg_black40_bottom_shape_6);
        }

        // The text colour depends on checkState: 0 is yellow, 1 is green, and 2, 3 and 9 are gray.
        // Any other value keeps the yellow set by the initializer, e.g. state 5 shows yellow.
        int bgColor = color_yellow;
        switch (bean.getCheckState()) {
            case 0:
                bgColor = color_yellow;
                break;
            case 1:
                bgColor = color_green;
                break;
            case 2:
            case 3:
            case 9:
                bgColor = color_gary;
                break;
        }
        holder.tvCheckInState.setText(bean.getCheckinStateStr());
        holder.tvCheckInState.setTextColor(bgColor);

        // The array is read by index as room/check-out, check-in, edit and cancel. It must hold at
        // least four entries, or the reads below throw ArrayIndexOutOfBoundsException.
        boolean[] bs = bean.getOptionBtn(isBook);
        boolean isRoom = bs[0];
        boolean isCheckIn = bs[1];
        boolean isEdit = bs[2];
        boolean isCancel = bs[3];

        // Each action button and its divider line are shown or hidden together, so the button bar
        // has no stray separators.
        if (isRoom) {
            holder.tvCheckOut.setVisibility(View.VISIBLE);
            holder.lineCheckOut.setVisibility(View.VISIBLE);
        } else {
            holder.tvCheckOut.setVisibility(View.GONE);
            holder.lineCheckOut.setVisibility(View.GONE);
        }
        if (isCheckIn) {
            holder.tvCheckIn.setVisibility(View.VISIBLE);
            holder.lineCheckIn.setVisibility(View.VISIBLE);
        } else {
            holder.tvCheckIn.setVisibility(View.GONE);
            holder.lineCheckIn.setVisibility(View.GONE);
        }
        holder.tvCheckEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.lineCheckEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The listener is attached even when edit is hidden, which does no harm because GONE views
        // receive no clicks.
        holder.tvCheckEdit.setOnClickListener(v -> mListener.onOptionClick(bean, "编辑", position));
        if (isCancel) {
            holder.tvCheckCancel.setVisibility(View.VISIBLE);
            holder.lineCheckCancel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCheckCancel.setVisibility(View.GONE);
            holder.lineCheckCancel.setVisibility(View.GONE);
        }

        // The minor-filing entry and child icon appear only when a filing DTO exists and its type
        // is non-zero. A null DTO or type 0 hides both.
        if (bean.getMinorCheckInFilingDTO() != null && bean.getMinorCheckInFilingDTO().getMinorCheckInType() != 0) {
            holder.tvJuvenileInfo.setVisibility(View.VISIBLE);
            holder.imgChild.setVisibility(View.VISIBLE);
        } else {
            holder.tvJuvenileInfo.setVisibility(View.GONE);
            holder.imgChild.setVisibility(View.GONE);
        }

        //头像
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the record has no photos. The viewer starts at index 0 of
                // getPicUrl's filtered list, which is the first non-empty URL.
                if (!JListKit.isEmpty(bean.getPhotoList())) {
                    ActTo.toLargeImageListActivity(mContext, getPicUrl(bean.getPhotoList()), 0);
                }
            }
        });

        //退房
        holder.tvCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every action below, this passes the position captured when the row was
                // bound, not the holder's current adapter position.
                mListener.onOptionClick(bean, "退房", position);
            }
        });

        //电话联系
        holder.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This method never changes the visibility of the phone button, so every row
                // offers it whatever its state.
                mListener.onOptionClick(bean, "电话", position);
            }
        });

        //授权入住
        holder.tvCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(bean, "授权入住", position);
            }
        });

        //制卡
        holder.tvMackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the phone button, the make-card button is always wired, and its visibility
                // is left as the layout defines it.
                mListener.onOptionClick(bean, "制卡", position);
            }
        });

        //取消
        holder.tvCheckCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(bean, "取消", position);
            }
        });

        //未成年人填报
        holder.tvJuvenileInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(bean, "未成年人", position);
            }
        });
    }

    /**
     * type is one of 编辑, 退房, 电话, 授权入住, 制卡, 取消 or 未成年人 (edit, check out, phone, authorize check-in,
     * make card, cancel, minor filing). position is the row index at bind time.
     */
    public interface OnOptionClickListener {
        void onOptionClick(CheckInInfoBean bean, String type, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAuthState, tvCheckInState, tvGuestName, tvEthnicityNamee, tvIdcardNum, tvCallPhone, tvCheckIn, tvMackCard, tvCheckCancel, tvCheckOut, tvOrderNum;
        LinearLayout llItem, llBottom, llTop;
        RoundImageView imgPhoto;
        CheckBox cbShowPsd;
        LinearLayout llDoorPsd;
        TextView tvDoorPsd, tvPsdState;

        /**
         * tvCheckEdit is held as a plain View, because only its visibility and click listener are
         * used.
         */
        View lineCheckIn, lineCheckEdit, lineCheckOut, lineCheckCancel, tvCheckEdit;

        //未成年人
        TextView tvJuvenileInfo;
        ImageView imgChild;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAuthState = itemView.findViewById(R.id.tv_auth_state);
            tvCheckInState = itemView.findViewById(R.id.tv_check_in_state);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            tvIdcardNum = itemView.findViewById(R.id.tv_idcard_num);
            tvEthnicityNamee = itemView.findViewById(R.id.tv_ethnicity_namee);
            tvCallPhone = itemView.findViewById(R.id.tv_call_phone);
            tvCheckIn = itemView.findViewById(R.id.tv_check_in);
            tvMackCard = itemView.findViewById(R.id.tv_mack_card);
            tvCheckCancel = itemView.findViewById(R.id.tv_check_cancel);
            tvCheckOut = itemView.findViewById(R.id.tv_check_out);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            llItem = itemView.findViewById(R.id.ll_item);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            llTop = itemView.findViewById(R.id.ll_top);
            cbShowPsd = itemView.findViewById(R.id.cb_show_psd);
            llDoorPsd = itemView.findViewById(R.id.ll_door_psd);
            tvDoorPsd = itemView.findViewById(R.id.tv_door_psd);
            tvPsdState = itemView.findViewById(R.id.tv_psd_state);

            lineCheckIn = itemView.findViewById(R.id.line_check_in);
            lineCheckEdit = itemView.findViewById(R.id.line_check_edit);
            tvCheckEdit = itemView.findViewById(R.id.tv_check_edit);
            lineCheckOut = itemView.findViewById(R.id.line_check_out);
            lineCheckCancel = itemView.findViewById(R.id.line_check_cancel);

            //未成年人
            tvJuvenileInfo = itemView.findViewById(R.id.tv_juvenile_info);
            imgChild = itemView.findViewById(R.id.img_child);
        }
    }

    /**
     * Copies the non-empty file URLs in their original order, e.g. ["a", "", "b"] gives ["a",
     * "b"]. An empty input gives an empty new list, never null.
     */
    public List<String> getPicUrl(List<PhotoListBean> picUrl) {
        List<String> listImg = new ArrayList<>();
        if(!JListKit.isEmpty(picUrl)){
        for(int i=0;i<picUrl.size();i++){
            if(!TextUtils.isEmpty(picUrl.get(i).getFileUrl())){
                listImg.add(picUrl.get(i).getFileUrl());
            }
        }
        }
        return listImg;
    }
}

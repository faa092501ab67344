/*
 * Binds each CheckInInfoBean guest record into a work_order_guest_item row and sends button taps
 * back through OnOptionClickListener. onBindViewHolder hands the recycled holder to bindData,
 * which fills text, icons and colours and re-attaches every listener for the current bean. The
 * withinThirtyDay flag, fixed at construction, decides for all rows whether the real photo, full
 * name and phone button appear. getPhotoUrl picks the photo URL from the bean's photo list. The
 * door password stays masked until the row's checkbox is ticked.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;

import java.util.List;

public class OrderGuestListAdapter extends BaseRecyclerAdapter<CheckInInfoBean> {

    /**
     * Single callback for both row buttons. It is called without a null check, so it must be
     * non-null before any row is tapped.
     */
    OnOptionClickListener mListener;
    ImageLoader imageLoader;
    /**
     * Applies to every row. When true, rows show the loaded photo, getPassengerNameStr and a
     * visible phone button. When false, they show the default photo, getPassengerNameBySex and an
     * INVISIBLE phone button, which still takes its space.
     */
    boolean withinThirtyDay;
    int color_black, color_gary, color_yellow, color_white, color_red;

    /**
     * Colours are resolved once here so each bind only assigns ints; color_black actually holds
     * R.color.color_main and color_white holds color_f8f7fa.
     */
    public OrderGuestListAdapter(Context context, List<CheckInInfoBean> list, OnOptionClickListener listener, ImageLoader loader, boolean within30) {
        super(context, list);
        mListener = listener;
        imageLoader = loader;
        withinThirtyDay = within30;
        color_black = ColorUtils.getColorFromValueXml(context, R.color.color_main);
        color_gary = ColorUtils.getColorFromValueXml(context, R.color.color_gray_505257);
        color_yellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        color_white = ColorUtils.getColorFromValueXml(context, R.color.color_f8f7fa);
        color_red = ColorUtils.getColorFromValueXml(context, R.color.color_orange_f86544);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.work_order_guest_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData((MyViewHolder) viewHolder, i);
    }

    /**
     * Each branch below sets both states of a view (visibility, image, colour). Holders are
     * recycled, so a view left untouched would keep whatever the previous item set.
     */
    private void bindData(final MyViewHolder holder, final int position) {
        final CheckInInfoBean bean = mItems.get(position);
        holder.tvEthnicityNamee.setText("民族：" + bean.getEthnicityName());
        holder.tvIdcardNum.setText(bean.getHideIdNumber());
        if (withinThirtyDay) {
            //绑定住客入住照片
            String frontUrl = getPhotoUrl(bean);
            if (!TextUtils.isEmpty(frontUrl)) {
                imageLoader.displayImage(mContext, frontUrl, holder.imgScenePhoto, R.mipmap.icon_checkin_defult);
            } else {
                holder.imgScenePhoto.setImageResource(R.mipmap.icon_checkin_defult);
            }

            holder.tvGuestName.setText(bean.getPassengerNameStr());
            holder.tvCallPhone.setVisibility(View.VISIBLE);
        } else {
            holder.imgScenePhoto.setImageResource(R.mipmap.icon_checkin_defult);
            holder.tvGuestName.setText(bean.getPassengerNameBySex());
            holder.tvCallPhone.setVisibility(View.INVISIBLE);
        }
        holder.tvOrderNum.setText(String.format("订单号：%s", bean.getVerificationCode()));
        holder.tvAuthState.setText(bean.getAuthStateStr());
        // Only auth state 2 gets the orange-red colour; any other value, including unexpected
        // ones, uses color_white.
        if (bean.getAuthState() == 2) {
            holder.tvAuthState.setTextColor(color_red);
        } else {
            holder.tvAuthState.setTextColor(color_white);
        }
        int notDown = R.mipmap.icon_checkin_wait,
                checkInSuc = R.mipmap.icon_checkin_succ,
                checkout = R.mipmap.icon_checkin_out;
        int colorState = color_black;
        // Example mappings: 0 gives yellow text and the wait icon, 1 gives color_main and the
        // success icon, and 2 and 3 share gray and the checkout icon. Any other value keeps
        // colorState's initial color_main with the wait icon.
        switch (bean.getCheckState()) {
            case 0:
                colorState = color_yellow;
                holder.imgCheckInState.setImageResource(notDown);
                break;
            case 1:
                colorState = color_black;
                holder.imgCheckInState.setImageResource(checkInSuc);
                break;
            case 2:
                colorState = color_gary;
                holder.imgCheckInState.setImageResource(checkout);
                break;
            case 3:
                colorState = color_gary;
                holder.imgCheckInState.setImageResource(checkout);
                break;
            default:
                holder.imgCheckInState.setImageResource(notDown);
                break;
        }
        holder.tvCheckInState.setTextColor(colorState);
        holder.tvCheckInState.setText(bean.getCheckinStateStr());

        // The divider is hidden only on the row whose position is the last index of mItems at bind
        // time.
        if (position == mItems.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // A null filing DTO is treated the same as type 0: the minor-info button and child badge
        // are both hidden.
        if (bean.getMinorCheckInFilingDTO() != null && bean.getMinorCheckInFilingDTO().getMinorCheckInType() != 0) {
            holder.tvJuvenileInfo.setVisibility(View.VISIBLE);
            holder.imgChild.setVisibility(View.VISIBLE);
        } else {
            holder.tvJuvenileInfo.setVisibility(View.GONE);
            holder.imgChild.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder reports the bean and position
        // it currently shows. The literal label tells the listener which button fired.
        holder.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(bean, "电话", position);
            }
        });

        holder.tvJuvenileInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(bean, "未成年人", position);
            }
        });

        // The password is masked and the box unchecked before the new listener is attached. If the
        // box was checked, unchecking fires the previous listener, which only re-masks this same
        // text view. The real password reaches the view only when the user ticks the box.
        holder.tvDoorPsd.setText("****");
        holder.cbShowPsd.setChecked(false);
        // A null or empty password hides the block with INVISIBLE, so it keeps its layout space.
        if (TextUtils.isEmpty(bean.getLockPsd())) {
            holder.llDoorPsd.setVisibility(View.INVISIBLE);
        } else {
            holder.llDoorPsd.setVisibility(View.VISIBLE);
        }
        holder.tvPsdState.setText(bean.getLockPsdState());
        // Ticking the box puts the real password in plain text via
        // HideReturnsTransformationMethod. Unticking restores the "****" placeholder under
        // PasswordTransformationMethod.
        holder.cbShowPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.tvDoorPsd.setText(bean.getLockPsd());
                    holder.tvDoorPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    holder.tvDoorPsd.setText("****");
                    holder.tvDoorPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * The first photo with fileType 1 wins and ends the loop; otherwise the last fileType 3 seen
     * is used. Types [3:a, 3:b, 1:c] give c, [3:a, 2, 3:b] give b, and an empty or null list gives
     * "".
     */
    private String getPhotoUrl(CheckInInfoBean bean) {
        String restUrl = "";
        List<PhotoListBean> list = bean.getPhotoList();
        if (!JListKit.isEmpty(list)) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getFileType() == 1) {
                    restUrl = list.get(j).getFileUrl();
                    break;
                } else if (list.get(j).getFileType() == 3) {
                    restUrl = list.get(j).getFileUrl();
                }
            }
        }
        return restUrl;
    }

    /**
     * Looks up every child view once when the holder is created, so binding reuses the cached
     * references instead of searching the layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAuthState;
        ImageView imgCheckInState;
        TextView tvCheckInState;
        RoundImageView imgScenePhoto;
        TextView tvGuestName, tvIdcardNum, tvEthnicityNamee, tvCallPhone;
        LinearLayout llItem;
        View viewLine;
        CheckBox cbShowPsd;
        LinearLayout llDoorPsd;
        TextView tvDoorPsd, tvPsdState, tvOrderNum;
        //未成年信息
        TextView tvJuvenileInfo;
        ImageView imgChild;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAuthState = itemView.findViewById(R.id.tv_auth_state);
            imgCheckInState = itemView.findViewById(R.id.img_check_in_state);
            tvCheckInState = itemView.findViewById(R.id.tv_check_in_state);
            imgScenePhoto = itemView.findViewById(R.id.img_scene_photo);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            tvIdcardNum = itemView.findViewById(R.id.tv_idcard_num);
            tvEthnicityNamee = itemView.findViewById(R.id.tv_ethnicity_namee);
            tvCallPhone = itemView.findViewById(R.id.tv_call_phone);
            llItem = itemView.findViewById(R.id.ll_item);
            viewLine = itemView.findViewById(R.id.view_line);
            cbShowPsd = itemView.findViewById(R.id.cb_show_psd);
            llDoorPsd = itemView.findViewById(R.id.ll_door_psd);
            tvDoorPsd = itemView.findViewById(R.id.tv_door_psd);
            tvPsdState = itemView.findViewById(R.id.tv_psd_state);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvJuvenileInfo = itemView.findViewById(R.id.tv_juvenile_info);
            imgChild = itemView.findViewById(R.id.img_child);

        }
    }

    /**
     * option is the literal "电话" for the phone button or "未成年人" for the minor-info button;
     * position is the index captured when the row was bound.
     */
    public interface OnOptionClickListener {
        void onOptionClick(CheckInInfoBean bean, String option, int position);
    }

}

/*
 * Shows the access keys held by a worker as styled cards, one per AuthInfoVOListBean, and reports
 * taps on a card through OnItemClickLisenter. Binding branches on the bean's authType. Code 4 is
 * drawn as an IC card with its card name, 5 as an identity document using getCardNameStr, and 2 as
 * a password showing getPassword. Each type gets its own icon, arrow image, text colours and
 * background. The click handler passes the bound bean itself rather than a position, so receivers
 * need no index lookup.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;

import java.util.List;

public class PersonnelKeyListAdapter extends BaseRecyclerAdapter<WorkerLockDeviceDetailBean.AuthInfoVOListBean> {

    /**
     * Receives card taps; it is called with the bean, so callers do not have to map a position
     * back to an item.
     */
    OnItemClickLisenter onClickListener;
    public PersonnelKeyListAdapter(Context context,
                                   List<WorkerLockDeviceDetailBean.AuthInfoVOListBean> list,OnItemClickLisenter onClickListener) {
        super(context, list);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(com.pelvevik.jisu.R.layout.item_authorized_personnel_key, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Field initialisers run after super(context, list) returns, which is why mContext can be used
     * here. Despite the names, COLOR_252525 holds the color_main resource and COLOR_BLACK holds
     * the gray 505257 resource.
     */
    int COLOR_WHITE = ColorUtils.getColorFromValueXml(mContext, R.color.common_white);
    int COLOR_252525 = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.jisu.R.color.color_main);
    int COLOR_BLACK = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.jisu.R.color.color_gray_505257);

    private void bindData(MyViewHolder holder, int position) {
        final WorkerLockDeviceDetailBean.AuthInfoVOListBean bean = mItems.get(position);
        // Only authType values 4, 5 and 2 are handled; any other value leaves the texts, images
        // and background as the recycled holder last had them.
        if (bean.getAuthType() == 4) {
            holder.txtKeyName.setText("IC卡");
            holder.txtKeyCode.setText("卡编号：" + bean.getCardName());
            holder.txtKeyName.setTextColor(COLOR_WHITE);
            holder.txtKeyCode.setTextColor(COLOR_WHITE);
            holder.txtUseRoom.setTextColor(COLOR_WHITE);
            holder.imgKey.setImageResource(com.pelvevik.jisu.R.mipmap.icon_employe_iccard);
            holder.imgUseRoom.setImageResource(com.pelvevik.jisu.R.mipmap.icon_emp_jiantou_white);
            holder.layoutBg.setBackgroundResource(com.pelvevik.jisu.R.drawable.bg_black_676972_shape_12);
        } else if (bean.getAuthType() == 5) {
            holder.txtKeyName.setText("证件");
            // The ID branch reads getCardNameStr, while the IC branch reads getCardName.
            holder.txtKeyCode.setText("身份证：" + bean.getCardNameStr());
            holder.txtKeyName.setTextColor(COLOR_BLACK);
            holder.txtKeyCode.setTextColor(COLOR_BLACK);
            holder.txtUseRoom.setTextColor(COLOR_BLACK);
            holder.imgKey.setImageResource(com.pelvevik.jisu.R.mipmap.icon_employee_idcard);
            holder.imgUseRoom.setImageResource(com.pelvevik.jisu.R.mipmap.icon_emp_jiantou_black);
            holder.layoutBg.setBackgroundResource(com.pelvevik.jisu.R.drawable.bg_yellow_shape_12);
        } else if (bean.getAuthType() == 2) {
            holder.txtKeyName.setText("密码");
            holder.txtKeyCode.setText("密匙：" + bean.getPassword());
            holder.txtKeyName.setTextColor(COLOR_252525);
            holder.txtKeyCode.setTextColor(COLOR_252525);
            // In the password style the room text stays gray while the key name and code use the
            // main colour.
            holder.txtUseRoom.setTextColor(COLOR_BLACK);
            holder.imgKey.setImageResource(com.pelvevik.jisu.R.mipmap.icon_employee_psd_card);
            holder.imgUseRoom.setImageResource(com.pelvevik.jisu.R.mipmap.icon_emp_jiantou_black);
            holder.layoutBg.setBackgroundResource(com.pelvevik.jisu.R.drawable.bg_gray_efe_dfd_shape_12);
        }

        // A new listener is created on every bind so that it captures this position's bean; the
        // bean is declared final so the anonymous class can refer to it.
        holder.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClickLisenter(bean);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgKey;
        TextView txtKeyName;
        TextView txtKeyCode;
        TextView txtUseRoom;
        ImageView imgUseRoom;
        RelativeLayout layoutBg;

        public MyViewHolder(View view) {
            super(view);
            imgKey = view.findViewById(com.pelvevik.jisu.R.id.img_key);
            txtKeyName = view.findViewById(com.pelvevik.jisu.R.id.txt_keyName);
            txtKeyCode = view.findViewById(com.pelvevik.jisu.R.id.txt_keyCode);
            txtUseRoom = view.findViewById(com.pelvevik.jisu.R.id.txt_useRoom);
            imgUseRoom = view.findViewById(com.pelvevik.jisu.R.id.img_useRoom);
            layoutBg = view.findViewById(com.pelvevik.jisu.R.id.layout_bg);
        }
    }

    /**
     * Callback for card taps, receiving the tapped key's bean.
     */
    public interface OnItemClickLisenter{
        void onItemClickLisenter(WorkerLockDeviceDetailBean.AuthInfoVOListBean info);
    }
}

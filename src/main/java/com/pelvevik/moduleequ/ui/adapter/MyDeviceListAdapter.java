/*
 * Renders a device list in which the first mHeaderCount adapter positions form a header and every
 * later position shows one MyDeviceBean. getItemViewType and getItemCount both count the header
 * rows, and onBindViewHolder subtracts mHeaderCount so content rows read mItems from index zero.
 * Binding the header only registers the caller's callback on the shared dcDeviceChoose widget.
 * Binding a content row fills in status texts, colours and icons, plus a bottom panel that expands
 * and collapses. Whether that panel is open is kept in each bean's checked flag, so the state
 * survives view recycling.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.moduleequ.mvp.model.MyDeviceBean;
import com.pelvevik.moduleequ.widget.DeviceInfoLayout;
import com.pelvevik.moduleequ.widget.DeviceScreenLayout;

import java.util.List;

public class MyDeviceListAdapter extends BaseRecyclerAdapter<MyDeviceBean> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on to choose a
     * layout.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * Number of header rows placed before the data. This class sets it to 1 and never changes it,
     * so adapter position 0 is the header and adapter position 3 binds mItems.get(2).
     */
    private int mHeaderCount = 1;
    /**
     * Assigned by the HeaderViewHolder constructor, not by this adapter. Because a holder is
     * always created before it is bound, the field is filled by the time bindHeadData uses it.
     */
    public DeviceScreenLayout dcDeviceChoose;
    /**
     * Shared listener for taps on the auth image and the wifi-setting area. The tapped view's tag
     * holds the index into mItems, not the adapter position.
     */
    View.OnClickListener clickListener;
    DeviceScreenLayout.OnClickLisenter onClickLisenter;


    /**
     * These colours are resolved once in the constructor, so bindData only picks among the stored
     * ints for each row.
     */
    int colorRed;
    int colorYellow;
    int colorBlack;


    public MyDeviceListAdapter(Context context, List<MyDeviceBean> data, DeviceScreenLayout.OnClickLisenter onClickLisenter, View.OnClickListener clickListener) {
        super(context, data);
        this.onClickLisenter = onClickLisenter;
        this.clickListener = clickListener;

        colorRed = ColorUtils.getColorFromValueXml(context, R.color.color_orange_f86544);
        colorYellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        colorBlack = ColorUtils.getColorFromValueXml(context, R.color.color_main);

    }

    /**
     * Returns a header holder or a content holder depending on the view type. Any other type
     * yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.equ_my_device_head, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new MyViewHolder(mInflater.inflate(R.layout.equ_my_device_item, parent, false));
        }
        return null;
    }

    /**
     * Chooses how to bind by the holder's class. For content rows the position is shifted by
     * mHeaderCount, so adapter position 1 binds item 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            bindHeadData(headerViewHolder);
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            bindData(myViewHolder, position - mHeaderCount);
        }

    }

    private void bindHeadData(HeaderViewHolder holder) {
        dcDeviceChoose.setOnClickLisenter(onClickLisenter);
    }

    /**
     * Here position is already the index into mItems, not the adapter position.
     */
    private void bindData(MyViewHolder holder, int position) {
        final MyDeviceBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());
        holder.dilLock.setValueText(bean.getLockStateStr());
        holder.dilInsurd.setValueText(bean.getProtectStateStr());
        holder.dilSignal.setValueText(bean.getSignalStr());
        // The power value is turned into an integer string by DoubleUtils and given a percent
        // sign.
        holder.dilElectric.setValueText(DoubleUtils.changeDoubleToIntStr(bean.getPower()) + "%");

        // Lock state 1 uses the main colour, 2 yellow and 3 orange. Any other value sets no
        // colour, so the text keeps whatever colour the view already had.
        if (bean.getLockState() == 1) {
            holder.dilLock.setValueTextColor(colorBlack);
        } else if (bean.getLockState() == 2) {
            holder.dilLock.setValueTextColor(colorYellow);
        } else if (bean.getLockState() == 3) {
            holder.dilLock.setValueTextColor(colorRed);
        }

        // The tip icon appears only when power is below 20. For example, 19.5 shows it and 20
        // hides it.
        if (bean.getPower() < 20) {
            holder.imgTip.setVisibility(View.VISIBLE);
        } else {
            holder.imgTip.setVisibility(View.GONE);
        }

        // For these three model codes the wifi header is hidden and the 5G signal icon is used.
        // Every other model shows the header and the device signal icon.
        if (bean.getModel().equals("LG101U") || bean.getModel().equals("LG101T") || bean.getModel().equals("LG101M")) {
            holder.llWifiHead.setVisibility(View.GONE);
            holder.dilSignal.setIconResourceId(R.mipmap.icon_5g_signal);
        } else {
            holder.llWifiHead.setVisibility(View.VISIBLE);
            holder.dilSignal.setIconResourceId(R.mipmap.icon_signal_device);
        }

        // A fixed label prefix followed by the report time as returned by the bean.
        holder.txtRefreshTime.setText("更新时间：" + bean.getReportTime());

        // Only authState 0 shows the open icon; every other value shows the closed one.
        if (bean.getAuthState() == 0) {
            holder.imgAuth.setImageResource(R.drawable.icon_cb_open);
        } else {
            holder.imgAuth.setImageResource(R.drawable.icon_cb_close);
        }

        // The tag carries the mItems index so the shared clickListener can find the bean behind
        // the tapped view.
        holder.imgAuth.setTag(position);
        holder.imgAuth.setOnClickListener(clickListener);

        holder.llSetWifi.setTag(position);
        holder.llSetWifi.setOnClickListener(clickListener);


        holder.llBottom.setVisibility(View.GONE);
        holder.imgJiantou.setImageResource(R.mipmap.icon_jiantou_right);

        // Because holders are reused for different beans, the panel and the arrow are set again
        // from this bean's flag on every bind.
        if (bean.isChecked()) {
            holder.llBottom.setVisibility(View.VISIBLE);
            holder.imgJiantou.setImageResource(R.mipmap.icon_jiantou_down);
        } else {
            holder.llBottom.setVisibility(View.GONE);
            holder.imgJiantou.setImageResource(R.mipmap.icon_jiantou_right);
        }

        // A tap flips the bean's flag and updates only this holder's views, without notifying the
        // adapter. The state persists because it lives in the bean, and the next bind reads it
        // from there.
        holder.rlRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setChecked(!bean.isChecked());
                if (bean.isChecked()) {
                    holder.llBottom.setVisibility(View.VISIBLE);
                    holder.imgJiantou.setImageResource(R.mipmap.icon_jiantou_down);
                } else {
                    holder.llBottom.setVisibility(View.GONE);
                    holder.imgJiantou.setImageResource(R.mipmap.icon_jiantou_right);
                }
            }
        });
    }

    /**
     * With mHeaderCount at 1, position 0 is the header and every position from 1 on is content.
     */
    @Override
    public int getItemViewType(int position) {
        // 最前面有头部的时候
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Applies the same test as getItemViewType, so both always agree on which positions are
     * headers.
     */
    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount ? true : false;
    }

    @Override
    public int getItemCount() {
        // The header rows are counted as well, so an empty list still produces 1 row, the header.
        return mHeaderCount + mItems.size();
    }


    /**
     * Looks up each row's views once, at creation, and stores the holder in the item view's tag.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        LinearLayout llWifiHead;
        TextView tvRoomName;
        ImageView imgJiantou;
        TextView txtRefreshTime;
        LinearLayout llBottom;
        LinearLayout llSetWifi;
        DeviceInfoLayout dilSignal;
        DeviceInfoLayout dilElectric;
        DeviceInfoLayout dilInsurd, dilLock;
        ImageView imgAuth;
        RelativeLayout rlRoom;
        ImageView imgTip;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlRoom = itemView.findViewById(R.id.rl_room);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            llWifiHead = itemView.findViewById(R.id.ll_wifi_head);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            txtRefreshTime = itemView.findViewById(R.id.txt_refresh_time);

            dilInsurd = itemView.findViewById(R.id.dil_insurd);
            dilLock = itemView.findViewById(R.id.dil_lock);
            dilSignal = itemView.findViewById(R.id.dil_signal);
            dilElectric = itemView.findViewById(R.id.dil_electric);
            llItem = itemView.findViewById(R.id.ll_item);
            llSetWifi = itemView.findViewById(R.id.ll_set_wifi);
            imgJiantou = itemView.findViewById(R.id.img_jiantou);
            imgTip = itemView.findViewById(R.id.img_tip);
            imgAuth = itemView.findViewById(R.id.img_auth);
            itemView.setTag(this);
        }

    }

    /**
     * Writes the found widget into the adapter's dcDeviceChoose field instead of keeping it
     * itself, so each newly created header holder replaces the adapter's reference.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            dcDeviceChoose = itemView.findViewById(R.id.dc_device_choose);
        }
    }
}

/*
 * Binds booking orders to RecyclerView rows that show type name, state name, device count, price
 * and creation time, and restyles each row by the order's numeric state. onCreateViewHolder
 * inflates the row and MyViewHolder caches its views. onBindViewHolder passes the row to bindData,
 * which fills in the text and then picks backgrounds, icons and two colors in a switch on
 * getState. Row clicks go to the single listener given to the constructor, with the row position
 * in the llItem tag.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;

import java.util.List;

/**
 * @ClassName: BookingOrderAdapter
 * @Description:  预约列表
 */
public class BookingOrderAdapter extends BaseRecyclerAdapter<BookingOrderBean> {

    /**
     * Shared by every row; it is set on llItem, not on the whole item view.
     */
    View.OnClickListener onClickListener;

    public BookingOrderAdapter(Context context, List<BookingOrderBean> items, View.OnClickListener onClickListener) {
        super(context, items);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.equ_booking_order_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout llItem;
        TextView tvTypeName;
        TextView tvOrderState;
        ImageView imgEquipmentCount;
        TextView tvEquipmentCount;
        ImageView imgOrderPrice;
        TextView tvOrderPrice;
        TextView tvTime;
        /**
         * Finds each child once per holder; onBindViewHolder casts back to MyViewHolder, so this
         * must stay the only holder type the adapter creates.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            imgEquipmentCount = itemView.findViewById(R.id.img_equipment_count);
            tvEquipmentCount = itemView.findViewById(R.id.tv_equipment_count);
            imgOrderPrice = itemView.findViewById(R.id.img_order_price);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            llItem = itemView.findViewById(R.id.ll_item);
            itemView.setTag(this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {

        BookingOrderBean bean = mItems.get(position);
        holder.tvTypeName.setText(bean.getTypeName());
        holder.tvOrderState.setText(bean.getOrderStateName());
        // Appending an empty string turns the int count into text; passing the bare int to setText
        // would be read as a string resource id.
        holder.tvEquipmentCount.setText(bean.getDeviceAmount() + "");
        holder.tvOrderPrice.setText(DoubleUtils.changeDoubleToTwoStr(bean.getPrice()) + "");
        holder.tvTime.setText(bean.getCreatedAt());

        // All six values start at 0 and stay 0 for any state outside 0 to 5, and the setters below
        // receive them unchanged.
        int bgItem = 0;
        int imagelock = 0;
        int imageMoney = 0;
        int bgStateShpe = 0;
        int colorBlack = 0;
        int colorWhite = 0;
        // States 0 and 5 use the gray row background and icons, with common_white for the state
        // text and gray_hint for the other texts. States 1 to 4 use the black background and white
        // icons, with color_main for the state text and common_white for the rest. State 1 differs
        // from states 2 to 4 only by the gray state badge instead of the yellow one.
        switch (bean.getState()) {
            case 0:
                bgItem = R.mipmap.bg_booking_list_gray;
                imagelock = R.mipmap.icon_lock_gray_list;
                imageMoney = R.mipmap.icon_money_gray;
                bgStateShpe = R.drawable.bg_gray_shape_8;
                // Whatever the names suggest, colorBlack always colors the state text and
                // colorWhite the other four texts, and in this case they hold common_white and
                // gray_hint.
                colorBlack = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, R.color.gray_hint);
                break;
            case 1:
                bgItem = R.mipmap.bg_booking_list_black;
                imagelock = R.mipmap.icon_lock_white_list;
                imageMoney = R.mipmap.icon_money_white;
                bgStateShpe = R.drawable.bg_gray_shape_8;
                colorBlack = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                break;
            case 2:
                bgItem = R.mipmap.bg_booking_list_black;
                imagelock = R.mipmap.icon_lock_white_list;
                imageMoney = R.mipmap.icon_money_white;
                bgStateShpe = R.drawable.bg_yellow_shape_8;
                colorBlack = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                break;
            case 3:
                bgItem = R.mipmap.bg_booking_list_black;
                imagelock = R.mipmap.icon_lock_white_list;
                imageMoney = R.mipmap.icon_money_white;
                bgStateShpe = R.drawable.bg_yellow_shape_8;
                colorBlack = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                break;
            case 4:
                bgItem = R.mipmap.bg_booking_list_black;
                imagelock = R.mipmap.icon_lock_white_list;
                imageMoney = R.mipmap.icon_money_white;
                bgStateShpe = R.drawable.bg_yellow_shape_8;
                colorBlack = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                break;
            case 5:
                bgItem = R.mipmap.bg_booking_list_gray;
                imagelock = R.mipmap.icon_lock_gray_list;
                imageMoney = R.mipmap.icon_money_gray;
                bgStateShpe = R.drawable.bg_gray_shape_8;
                colorBlack = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
                colorWhite = ColorUtils.getColorFromValueXml(mContext, R.color.gray_hint);
                break;

        }
        // Every style is set on each bind, so a recycled holder does not keep the look of the
        // order it showed before.
        holder.llItem.setBackgroundResource(bgItem);
        holder.imgEquipmentCount.setImageResource(imagelock);
        holder.imgOrderPrice.setImageResource(imageMoney);
        holder.tvOrderState.setBackgroundResource(bgStateShpe);
        holder.tvOrderState.setTextColor(colorBlack);
        holder.tvTypeName.setTextColor(colorWhite);
        holder.tvEquipmentCount.setTextColor(colorWhite);
        holder.tvOrderPrice.setTextColor(colorWhite);
        holder.tvTime.setTextColor(colorWhite);
        // The position tag is the only per-row value the shared listener receives, so it is reset
        // on each bind to match the order now shown.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(onClickListener);
    }

}

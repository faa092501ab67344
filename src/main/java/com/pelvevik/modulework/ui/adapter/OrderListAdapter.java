/*
 * Shows OrderInfoBean orders as work_order_list_item rows and reports taps on any action button or
 * the row itself through one OnOptionClickListener. bindData fills each row from its bean and
 * formats times with DateUtils. It compares each item's creation date with the previous item to
 * decide whether the date header shows. It also turns the bean's getOptionBtn flags into visible
 * buttons and collapses the bottom bar when none remain. Taps send back the row position and the
 * tapped view.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderInfoBean> {
    /**
     * Receives every tap from all seven clickable areas; it is called without a null check.
     */
    OnOptionClickListener mListener;
    ImageLoader imageLoader;

    public OrderListAdapter(Context context, ImageLoader loader, List<OrderInfoBean> list,  OnOptionClickListener listener) {
        super(context, list);
        mListener = listener;
        imageLoader = loader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.work_order_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData((MyViewHolder) viewHolder, i);
    }

    /**
     * Holders are recycled, so every optional view gets an explicit VISIBLE, GONE or INVISIBLE on
     * each bind.
     */
    private void bindData(final MyViewHolder holder, final int position) {
        final OrderInfoBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());//房间号
        holder.tvGuestNames.setText(bean.getGuestNames());
        holder.txtPeopelCount.setText(bean.getPeopleCount());
        // State text, background and text colour all come from the bean, so the adapter keeps no
        // mapping of order states.
        holder.tvEnterTime.setText(DateUtils.getMdhmTimeStr(bean.getEnterDate()));
        holder.tvCheckoutTime.setText(DateUtils.getMdhmTimeStr(bean.getCheckOutDate()));
        holder.tvOrderState.setText(bean.getOrderStateStr());
        holder.tvOrderState.setBackgroundResource(bean.getOrderStateBgRes());
        holder.tvOrderState.setTextColor(bean.getOrderStateTextColor(mContext));
        holder.txtDayCount.setText(bean.getCheckInDay(mContext));
        //设置创建时间
        holder.txtDate.setText(DateUtils.getYMDTimeStr(bean.getCreatedAt()));
        //订单来源
        holder.txtOrderSource.setText(OrderSourceEnum.getNameByIndex(bean.getOrderResource()));
        // The order source icon is loaded from the bean's URL, with R.mipmap.icon_device_list
        // passed as the resource argument.
        imageLoader.displayImage(bean.getOrderResourceIcon(), R.mipmap.icon_device_list, holder.imgOrderSource);

        // The date header groups consecutive items only. For creation days [D1, D1, D2, D1],
        // positions 0, 2 and 3 show the header and position 1 hides it, because
        // DateUtils.timeIsEqual matches it to position 0. Position 0 always shows the header since
        // it has no predecessor.
        if (position == 0) {
            holder.layDate.setVisibility(View.VISIBLE);
        } else {
            OrderInfoBean bean1 = mItems.get(position - 1);
            if (DateUtils.timeIsEqual(bean1.getCreatedAt(), bean.getCreatedAt())) {
                holder.layDate.setVisibility(View.GONE);
            } else {
                holder.layDate.setVisibility(View.VISIBLE);
            }
        }

        // The flag array must hold at least six entries, read by fixed index: 0 extend, 1 make
        // card, 2 check out, 3 cancel, 4 call, 5 re-check-in. For example, [false, true, false,
        // false, true, false] shows two buttons and leaves bottomBtnCount at 2.
        boolean[] canOption = bean.getOptionBtn(true);
        int bottomBtnCount = 0;
        //1.延住
        if (canOption[0]) {
            holder.llExtend.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llExtend.setVisibility(View.GONE);
        }
        //2.制卡
        if (canOption[1]) {
            holder.llMackCard.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llMackCard.setVisibility(View.GONE);
        }
        //3我要退房
        if (canOption[2]) {
            holder.llCheckOut.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llCheckOut.setVisibility(View.GONE);
        }
        //4取消订单
        if (canOption[3]) {
            holder.llCancelOrder.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llCancelOrder.setVisibility(View.GONE);
        }
        //5.联系电话
        if (canOption[4]) {
            holder.llCallPhone.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llCallPhone.setVisibility(View.GONE);
        }
        //6.连住
        if (canOption[5]) {
            holder.llReCheckin.setVisibility(View.VISIBLE);
            bottomBtnCount++;
        } else {
            holder.llReCheckin.setVisibility(View.GONE);
        }

        // With no buttons, the bar collapses (GONE) but the divider becomes INVISIBLE rather than
        // GONE, so it keeps its space.
        if (bottomBtnCount > 0) {
            holder.llBottom.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.llBottom.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.INVISIBLE);
        }


        // Each listener passes the holder's own view, so the callback tells the buttons apart by
        // which view it receives; the position alone cannot.
        holder.llExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llExtend);
            }
        });

        holder.llReCheckin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llReCheckin);
            }
        });


        holder.llMackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llMackCard);
            }
        });

        holder.llCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llCheckOut);
            }
        });

        holder.llCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llCancelOrder);
            }
        });

        holder.llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llCallPhone);
            }
        });

        // A tap on the row body reports llItem, which the receiver can tell apart from the action
        // buttons.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, holder.llItem);
            }
        });
    }

    /**
     * Caches every child view at creation so binding reuses the references instead of searching
     * the layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRoomName, tvGuestNames, tvEnterTime, tvCheckoutTime, tvOrderState, txtDate, txtPeopelCount,txtDayCount,txtOrderSource;
        View viewLine;
        LinearLayout llCallPhone, llExtend, llReCheckin, llMackCard, llCheckOut, llCancelOrder, llBottom, llItem,layDate;
        ImageView imgOrderSource;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvGuestNames = itemView.findViewById(R.id.tv_guest_names);
            tvEnterTime = itemView.findViewById(R.id.tv_enter_time);
            tvCheckoutTime = itemView.findViewById(R.id.tv_checkout_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            viewLine = itemView.findViewById(R.id.view_line);
            llCallPhone = itemView.findViewById(R.id.ll_call_phone);
            llExtend = itemView.findViewById(R.id.ll_extend);
            llReCheckin = itemView.findViewById(R.id.ll_re_checkin);
            llMackCard = itemView.findViewById(R.id.ll_mack_card);
            llCheckOut = itemView.findViewById(R.id.ll_check_out);
            llCancelOrder = itemView.findViewById(R.id.ll_cancel_order);
            llBottom = itemView.findViewById(R.id.ll_bottom);
            llItem = itemView.findViewById(R.id.ll_item);
            layDate = itemView.findViewById(R.id.lay_date);
            txtPeopelCount = itemView.findViewById(R.id.txt_peopel_count);
            txtDayCount = itemView.findViewById(R.id.txt_day_count);
            imgOrderSource = itemView.findViewById(R.id.img_order_source);
            txtOrderSource = itemView.findViewById(R.id.txt_order_source);
            txtDate = itemView.findViewById(R.id.txt_date);
        }
    }


    /**
     * view is one of the holder's action layouts or llItem; position is the index captured when
     * the row was bound.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int position, View view);
    }
}

/*
 * Binds each RoomListBean to one recycled row that holds both a room tile and an add tile, showing
 * one and hiding the other. getView creates or reuses a MyViewHolder kept as the row's tag, then
 * bindData fills it from the bean. Clicks on both tiles go to the single listener passed to the
 * constructor.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.enums.OrderStateEnum;

import java.util.List;

/**
 * Room board of a day: one tile per room with its order state, guests and lock. An isAdd bean
 * shows the "add room" tile instead. Both tiles report clicks to the listener (ll_item carries
 * its position as tag, ll_item_add).
 */
public class RoomListAdapter extends BaseWsAdapter<RoomListBean> {

    View.OnClickListener listener;

    public RoomListAdapter(Context context, List<RoomListBean> list, View.OnClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Appends to mItems and redraws the whole list, with no sorting or duplicate check.
     */
    public void addItem(RoomListBean bean) {
        mItems.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated and given a holder only when there is no view to reuse; a reused row
        // already carries its holder as tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_room_list_item, parent, false);
            holder = new MyViewHolder(convertView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }

    private void bindData(MyViewHolder holder, int position) {
        RoomListBean bean = mItems.get(position);
        // Both visibilities are set on every bind because rows are reused: a row that last showed
        // the add tile may now show a room, and the reverse.
        holder.llItemAdd.setVisibility(bean.isAdd() ? View.VISIBLE : View.GONE);
        holder.llItem.setVisibility(bean.isAdd() ? View.GONE : View.VISIBLE);
        holder.llItemAdd.setOnClickListener(listener);
        // An add bean stops here, leaving the hidden room tile with the previous bean's values and
        // tag until the row next shows a room.
        if (bean.isAdd()) {
            return;
        }
        holder.tvRoomName.setText(bean.getPlaceName());
        holder.tvRoomType.setText(bean.getRoomType());
        holder.tvOrderState.setText(OrderStateEnum.getNameByIndex(bean.getOrderState()));
        holder.tvOrderState.setBackgroundColor(bean.getOrderStateColor(mContext));
        holder.tvGuestNames.setText(bean.getCheckInName());
        // Without an order the time text is cleared, so a reused row does not keep another room's
        // dates.
        holder.tvCheckinTime.setText(TextUtils.isEmpty(bean.getOrderId()) ? "" : bean.getEnter_CheckOutTime());
        holder.imgTip.setVisibility(bean.isShowTip() ? View.VISIBLE : View.GONE);
        holder.imgLock.setImageResource(bean.getLockOpenStateSrc());
        // The (int) cast drops any fraction, so a power of 87.9 shows as 87%.
        holder.tvPower.setText((int) bean.getPower() + "%");
        holder.tvPower.setBackgroundResource(bean.getPowerBg());
        // The tag is reset on each bind, so a reused row reports its current position to the
        // listener.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(listener);
    }

    class MyViewHolder {
        LinearLayout llItem, llItemAdd;
        TextView tvRoomName, tvRoomType, tvOrderState, tvGuestNames, tvCheckinTime, tvPower;
        ImageView imgTip, imgLock;

        public MyViewHolder(View view) {
            llItem = view.findViewById(R.id.ll_item);
            llItemAdd = view.findViewById(R.id.ll_item_add);
            tvRoomName = view.findViewById(R.id.tv_room_name);
            tvRoomType = view.findViewById(R.id.tv_room_type);
            tvOrderState = view.findViewById(R.id.tv_order_state);
            tvGuestNames = view.findViewById(R.id.tv_guest_names);
            tvCheckinTime = view.findViewById(R.id.tv_checkin_time);
            tvPower = view.findViewById(R.id.tv_power);
            imgTip = view.findViewById(R.id.img_tip);
            imgLock = view.findViewById(R.id.img_lock);
            view.setTag(this);
        }
    }
}

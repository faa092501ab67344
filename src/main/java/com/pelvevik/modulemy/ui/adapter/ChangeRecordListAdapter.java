/*
 * Shows a list of ChangeAuthRecordBean entries under one fixed header row that displays the
 * signed-in user's photo and name. Adapter positions are shifted by mHeaderCount, so
 * getItemViewType, getItemCount and onBindViewHolder must all use the same offset. Each record row
 * shows its time, acceptor and room count, and has a collapsible nested list of its rooms built
 * with ChangeRecordRoomListAdapter. The expanded state is kept on the bean, so recycled rows
 * redraw with their own record's state.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.widget.NoScrollRecyclerView;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRecordBean;

import java.util.List;

public class ChangeRecordListAdapter extends BaseRecyclerAdapter<ChangeAuthRecordBean> {

    /**
     * 头部View
     */
    public static final int ITEM_TYPE_HEADER = 0;
    /**
     * 内容View
     */
    public static final int ITEM_TYPE_CONTENT = 1;

    ImageLoader mImageLoader;

    /**
     * Positions below this count are headers, and a data index is the adapter position minus this
     * count. With the value 1, adapter position 3 shows mItems.get(2).
     */
    private int mHeaderCount = 1;//头部View个数

    public ChangeRecordListAdapter(Context context, ImageLoader imageLoader, List<ChangeAuthRecordBean> beans) {
        super(context, beans);
        this.mImageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which only ever returns the two constants
        // defined above.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.header_change_record, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT){
            return new MyViewHolder(mInflater.inflate(R.layout.item_change_record, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header holders are skipped here because their content is filled in once, in the
        // HeaderViewHolder constructor.
        if(holder instanceof MyViewHolder){
            bindData((MyViewHolder) holder, position - mHeaderCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 判断是header　还是　内容
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty record list still gives one row, the header.
        return mHeaderCount + mItems.size();
    }

    private void bindData(final MyViewHolder holder, final int position) {
        final ChangeAuthRecordBean bean = mItems.get(position);
        holder.txtTime.setText(bean.getCreatedAt());
        holder.txtReceivename.setText("接手人：" + bean.getAcceptor());
        // The room count is the size of the record's nested records list.
        holder.txtReceivecount.setText("变更房间：共" + bean.getRecords().size() + "间");
        // A new layout manager and nested adapter are attached on each bind, because a recycled
        // holder may be showing a different record's rooms.
        holder.rvRoomlist.setLayoutManager(new LinearLayoutManager(mContext));
        final ChangeRecordRoomListAdapter adapter = new ChangeRecordRoomListAdapter(mContext, bean.getRecords());
        holder.rvRoomlist.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Visibility and the arrow icon are taken from the bean's flag so a recycled row does not
        // keep another record's expanded state.
        if (bean.isShowRoomList()) {
            holder.llRoomlist.setVisibility(View.VISIBLE);
            holder.imgShow.setImageResource(com.pelvevik.modulebase.R.mipmap.icon_jiantou_top);
        } else {
            holder.llRoomlist.setVisibility(View.GONE);
            holder.imgShow.setImageResource(R.mipmap.icon_jiantou_down);
        }

        holder.llReceivecount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the flag on the bean and updates only this holder's views, with
                // no adapter notification.
                bean.setShowRoomList(!bean.isShowRoomList());
                if (bean.isShowRoomList()) {
                    holder.llRoomlist.setVisibility(View.VISIBLE);
                    holder.imgShow.setImageResource(com.pelvevik.modulebase.R.mipmap.icon_jiantou_top);
                } else {
                    holder.llRoomlist.setVisibility(View.GONE);
                    holder.imgShow.setImageResource(R.mipmap.icon_jiantou_down);
                }
            }
        });
    }

    /**
     * Reads the stored account once, when the holder is created. Because onBindViewHolder skips
     * headers, later account changes are not shown until a new header holder is created.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ImageView imgHead = itemView.findViewById(R.id.img_head);
            TextView txtName = itemView.findViewById(R.id.txt_name);
            AccountBean bean = UserAccountInfoUtil.getUserInfo(mContext);
            mImageLoader.displayImage(bean.getHead_photo_url(), R.mipmap.icon_checkin_defult, imgHead);
            txtName.setText(bean.getName());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTime;
        TextView txtReceivename;
        TextView txtReceivecount;
        ImageView imgShow;
        LinearLayout llReceivecount;
        /**
         * The nested room list inside each record row that is expanded or collapsed.
         */
        NoScrollRecyclerView rvRoomlist;
        LinearLayout llRoomlist;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtTime= itemView.findViewById(R.id.txt_time);
            txtReceivename= itemView.findViewById(R.id.txt_receivename);
            txtReceivecount= itemView.findViewById(R.id.txt_receivecount);
            imgShow= itemView.findViewById(R.id.img_show);
            llReceivecount= itemView.findViewById(R.id.ll_receivecount);
            rvRoomlist= itemView.findViewById(R.id.rv_roomlist);
            llRoomlist= itemView.findViewById(R.id.ll_roomlist);
        }
    }
}

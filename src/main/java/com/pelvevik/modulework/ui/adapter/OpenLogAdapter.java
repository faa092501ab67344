/*
 * Shows a lock's door-open history below one header row that holds a LockInfoLayout.
 * getItemViewType gives the first mHeaderCount positions the header type and the rest the content
 * type, and content positions are shifted back by mHeaderCount before the records are indexed.
 * Lock details are kept in mLockInfoBean. They reach the header when it is bound, or directly
 * through updateLockInfo once the header view exists. Each record row shows name, time, owner type
 * and open type, styled by owner type.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulework.mvp.model.LockInfoBean;
import com.pelvevik.modulework.ui.widget.LockInfoLayout;

import java.util.List;

public  class OpenLogAdapter extends BaseRecyclerAdapter<OpenDoorInfoBean> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * Number of header rows before the records. With 1 header and 5 records, getItemCount is 6 and
     * position 3 shows record 2.
     */
    private int mHeaderCount = 1;
    LockInfoLayout.OnViewClickLisenter mListener;
    LockInfoBean mLockInfoBean;
    int colorYellow, colorRed,colorBlack;
    public OpenLogAdapter(Context context, List<OpenDoorInfoBean> items, LockInfoLayout.OnViewClickLisenter mListener) {
        super(context, items);
        this.mListener = mListener;
        colorRed = ColorUtils.getColorFromValueXml(context, R.color.color_orange_f86544);
        colorYellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        colorBlack=ColorUtils.getColorFromValueXml(context, R.color.color_main);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.header_open_log, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new MyViewHolder(mInflater.inflate(R.layout.item_open_log, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            bindHeadData((HeaderViewHolder) holder);
        } else if (holder instanceof MyViewHolder) {
            //内容项的位置需减去头部数量
            bindData((MyViewHolder) holder, position - mHeaderCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //mHeaderCount不等于0的话说明有头部，于是将前mHeaderCount个type分配为HEADER
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + mItems.size();
    }

    public void updateLockInfo(LockInfoBean mLockInfoBean){
        // Only stores the value until the header holder has been created, because lockInfoView is assigned
        // only in the HeaderViewHolder constructor.
        this.mLockInfoBean = mLockInfoBean;
        if(lockInfoView==null)return;
        lockInfoView.updateLockInfo(mLockInfoBean);
    }
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            lockInfoView = itemView.findViewById(R.id.view_lock_info);
        }
    }
    /**
     * Set by the HeaderViewHolder constructor and used by bindHeadData and updateLockInfo. It
     * points at the most recently created header view, not at the holder passed to bindHeadData.
     */
    LockInfoLayout lockInfoView;
    private void bindHeadData(HeaderViewHolder holder) {
        lockInfoView.setOnClickLisenter(mListener);
        lockInfoView.setLockInfo(mLockInfoBean);
    }

    /**
     * Only stores the bean. Unlike updateLockInfo it does not touch the header view, so the change
     * shows at the next header bind.
     */
    public void setLockInfo(LockInfoBean mLockInfoBean) {
        this.mLockInfoBean = mLockInfoBean;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtDate, txtRole, txtWay;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtRole = itemView.findViewById(R.id.txt_role);
            txtWay = itemView.findViewById(R.id.txt_way);
            itemView.setTag(this);

        }
    }

    /**
     * The position here has already been shifted back by mHeaderCount.
     */
    private void bindData(MyViewHolder holder, int position) {
        OpenDoorInfoBean history = mItems.get(position);
        holder.txtName.setText(history.getName());
        holder.txtDate.setText(history.getOpenAt());
        holder.txtRole.setText(history.getOwnerTypeStr());
        holder.txtWay.setText(history.getOpenTypeStr());
        // Owner type 1 gets the yellow role and open-way backgrounds, and every other value gets
        // the black ones.
        if (history.getOwnerType() == 1) {
            holder.txtRole.setBackgroundResource(R.drawable.bg_wisdomlock_role_yellow);
            holder.txtWay.setBackgroundResource(R.drawable.box_wisdomlock_openway_yellow);
        } else {
            holder.txtRole.setBackgroundResource(R.drawable.bg_wisdomlock_role_black);
            holder.txtWay.setBackgroundResource(R.drawable.box_wisdomlock_openway_black);
        }

    }

}

/*
 * Binds MsgSystemBean items to rows inflated from im_msg_system_item: title, publish time, remark
 * rendered as HTML, a sender line, and the first photo loaded through the injected ImageLoader.
 * Rows share one click listener and carry their position as a tag, which MsgSystemListActivity
 * uses to find the tapped item.
 */
package com.pelvevik.moduleim.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;

import java.util.List;

public class MsgSystemListAdapter extends BaseRecyclerAdapter<MsgSystemBean> {

    View.OnClickListener mListener ;

    /**
     * Supplied by the owning activity and used for every row's image.
     */
    ImageLoader imageLoader;

    public MsgSystemListAdapter(Context context, List<MsgSystemBean> list, View.OnClickListener listener, ImageLoader imageLoader) {
        super(context, list);
        mListener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View allView = mInflater.inflate(R.layout.im_msg_system_item,parent,false);
        return new MyViewHolder(allView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder)holder,position);
    }

    /**
     * Holds the row's child views so that each bind reuses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvMsgTime;
        TextView tvMsgTitle;
        ImageView imgMsg;
        TextView tvMsgContent;
        TextView tvSendName;
        LinearLayout llItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMsgTime = itemView.findViewById(R.id.tv_msg_time);
            tvMsgTitle = itemView.findViewById(R.id.tv_msg_title);
            imgMsg = itemView.findViewById(R.id.img_msg);
            tvMsgContent = itemView.findViewById(R.id.tv_msg_content);
            tvSendName = itemView.findViewById(R.id.tv_send_name);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 绑定数据
     */
    private void bindData(MyViewHolder holder, int position){
        MsgSystemBean listBean =  mItems.get(position);
        holder.tvMsgTitle.setText(listBean.getTitle());
        holder.tvMsgTime.setText(DateUtils.getYMdhmTimeStr(listBean.getPublishedAt()));
        // The Html.fromHtml overload that takes a flag exists from API 24 (N); older devices fall
        // back to the single-argument form, so both render the remark's HTML markup as styled
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvMsgContent.setText(Html.fromHtml(listBean.getRemark(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvMsgContent.setText(Html.fromHtml(listBean.getRemark()));
        }
        // The sender name is prefixed with a fixed label; string concatenation would print a null
        // name as "null".
        holder.tvSendName.setText("发送者："+listBean.getSenderName());
        imageLoader.displayImage(mContext,listBean.getFirstPhotoUrl(),holder.imgMsg, com.pelvevik.modulebase.R.mipmap.default_photo);
        // The position tag lets MsgSystemListActivity.onClick look up this item through
        // getList().get(index).
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(mListener);
    }
}

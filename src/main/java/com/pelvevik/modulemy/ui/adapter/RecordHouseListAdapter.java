/*
 * Lists recorded places, binding each RecordListBean to a card with its name, jurisdiction, detail
 * address, a state badge and a thumbnail. bindData maps the numeric state 1 to 8 to a badge label,
 * text colour and background drawable. It then shows the picture count and loads the first picture
 * URL through the injected ImageLoader, falling back to a default image when there are no
 * pictures. Tapping the thumbnail opens the full picture list at index 0. Taps on the badge and
 * the menu icon go to the caller's shared listener, which reads the adapter position from the
 * view's tag.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.mvp.model.RecordListBean;

import java.util.List;

public class RecordHouseListAdapter extends BaseRecyclerAdapter<RecordListBean> {

    /**
     * Shared by the state badge and the menu icon; since both tags hold the same position, the
     * listener must tell them apart by the view it receives.
     */
    View.OnClickListener mListener;
    /**
     * Loader used for the first picture of each record.
     */
    ImageLoader imageLoader;

    public RecordHouseListAdapter(Context context, List<RecordListBean> mList,
                                  View.OnClickListener listener , ImageLoader imageLoader) {
        super(context, mList);
        mListener = listener;
        this.imageLoader = imageLoader;
        // Badge colours are resolved once here and read by bindData; color_black actually holds
        // the color_main resource.
        color_black = ColorUtils.getColorFromValueXml(context, R.color.color_main);
        color_yellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        color_gray = ColorUtils.getColorFromValueXml(context, R.color.color_gray_505257);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(R.layout.myinfo_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    int color_black, color_gray, color_yellow;

    private void bindData(MyViewHolder holder, int position) {
        RecordListBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());
        holder.tvRoomAddress.setText(bean.getJurisdictionName());
        holder.tvRoomDetail.setText(bean.getPlaceDetailAddr());
        // States 2 and 3 produce the same badge, and so do 6 and 8. Only state 5 uses yellow text
        // on a black background, and only 7 the gray pair. A state outside 1 to 8 sets nothing, so
        // the badge keeps what a previous bind gave it.
        if (bean.getState() == 1) {
            holder.tvRecordState.setText("确认中");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_yellow_leftb_rightt_12);
        } else if (bean.getState() == 2) {
            holder.tvRecordState.setText("待安装");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_yellow_leftb_rightt_12);
        } else if (bean.getState() == 3) {
            holder.tvRecordState.setText("待安装");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_yellow_leftb_rightt_12);
        } else if (bean.getState() == 4) {
            holder.tvRecordState.setText("审核中");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_yellow_leftb_rightt_12);
        } else if (bean.getState() == 5) {
            holder.tvRecordState.setText("通过");
            holder.tvRecordState.setTextColor(color_yellow);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_black_leftb_rightt_12);
        } else if (bean.getState() == 6) {
            holder.tvRecordState.setText("不通过");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_orange_leftb_rightt_12);
        } else if (bean.getState() == 7) {
            holder.tvRecordState.setText("已注销");
            holder.tvRecordState.setTextColor(color_gray);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_gray_leftb_rightt_12);
        } else if (bean.getState() == 8){
            holder.tvRecordState.setText("不通过");
            holder.tvRecordState.setTextColor(color_black);
            holder.tvRecordState.setBackgroundResource(R.drawable.bg_orange_leftb_rightt_12);
        }
       // The list is final so the thumbnail's click listener below can capture it.
       final List<String> url = bean.getPicUrl();
        // With three URLs, for example, the count reads "3" and the first URL loads with the
        // default image as placeholder. With a null or empty list the count is hidden and the
        // default image is set directly.
        if (!JListKit.isEmpty(url)) {
            holder.tvPicCount.setVisibility(View.VISIBLE);
            holder.tvPicCount.setText("" + url.size());
            imageLoader.displayImage(mContext, url.get(0), holder.imgPlace, R.mipmap.icon_record_defult);
        } else {
            holder.tvPicCount.setVisibility(View.GONE);
            holder.imgPlace.setImageResource(R.mipmap.icon_record_defult);
        }

        // The empty check is repeated inside the click so that tapping the default image does
        // nothing.
        holder.imgPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(JListKit.isEmpty(url))){
                    ActTo.toLargeImageListActivity(mContext,url,0);
                }
            }
        });

        // Tags are rewritten on every bind because holders are recycled and their position
        // changes.
        holder.tvRecordState.setTag(position);
        holder.tvRecordState.setOnClickListener(mListener);

        holder.imgMenu.setTag(position);
        holder.imgMenu.setOnClickListener(mListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgPlace;
        TextView tvPicCount;
        TextView tvRoomName, tvRoomAddress, tvRoomDetail;
        TextView tvRecordState;
        ImageView imgMenu;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgPlace = itemView.findViewById(R.id.img_place);
            tvPicCount = itemView.findViewById(R.id.tv_pic_count);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            tvRoomAddress = itemView.findViewById(R.id.tv_room_address);
            tvRoomDetail = itemView.findViewById(R.id.tv_room_detail);
            tvRecordState = itemView.findViewById(R.id.tv_record_state);
            imgMenu = itemView.findViewById(R.id.img_menu);
        }
    }
}

/*
 * Renders a list of integer card-type codes as tappable tiles, each with an icon, a name and a
 * background chosen by the card type that the code maps to. The constructor resolves three text
 * colours once from resources and keeps the caller's click listener. onCreateViewHolder inflates
 * the item layout, and onBindViewHolder passes each holder to bindData. bindData styles the tile
 * and stores the adapter position as the tile's tag, so the shared listener can tell which tile
 * was tapped.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulemy.mvp.model.enums.MackCardTypeEnum;

import java.util.List;

public class MackCardTypeListAdapter extends BaseRecyclerAdapter<Integer> {

    /**
     * One listener is shared by every tile; it receives the tile view and must read the position
     * from that view's tag.
     */
    View.OnClickListener clickListener;

    public MackCardTypeListAdapter(Context context, List<Integer> mList,  View.OnClickListener clickListener) {
        super(context, mList);

        // Colours are looked up once here rather than on every bind; bindData reads these fields,
        // so they must be set before any binding happens.
        color_505257 = ColorUtils.getColorFromValueXml(context, R.color.color_gray_505257);
        color_white = ColorUtils.getColorFromValueXml(context, com.pelvevik.modulebase.R.color.common_white);
        color_252525 = ColorUtils.getColorFromValueXml(context, com.pelvevik.modulebase.R.color.color_252525);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(R.layout.myinfo_mackcard_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    /**
     * Resolved text colours, filled in by the constructor.
     */
    int color_505257 , color_white, color_252525;
    private void bindData(MyViewHolder holder, int position) {
        // Converts the stored integer code to its enum constant through MackCardTypeEnum.valueOf;
        // the switch below picks the icon, text colour and background from that constant.
        final MackCardTypeEnum mcte = MackCardTypeEnum.valueOf(mItems.get(position));
        holder.tvTypeName.setText(mcte.getName());
        switch (mcte){
            case TYPE_IC:
                holder.img.setImageResource(R.mipmap.icon_employe_iccard);
                holder.tvTypeName.setTextColor(color_white);
                holder.llItem.setBackgroundResource(R.drawable.bg_black_676972_shape_12);
                break;
            case TYPE_ID:
                holder.img.setImageResource(R.mipmap.icon_employee_idcard);
                holder.tvTypeName.setTextColor(color_505257);
                holder.llItem.setBackgroundResource(R.drawable.bg_yellow_shape_12);
                break;
            case TYPE_PASSWORD:
                holder.img.setImageResource(R.mipmap.icon_employee_psd_card);
                holder.tvTypeName.setTextColor(color_252525);
                holder.llItem.setBackgroundResource(R.drawable.bg_gray_efe_dfd_shape_12);
                break;
            // Codes matching none of the three types get the IC icon and white text; this branch
            // sets no background, so the tile keeps the one it currently has.
            default:
                holder.img.setImageResource(R.mipmap.icon_employe_iccard);
                holder.tvTypeName.setTextColor(color_white);
                break;
        }

        // The tag carries the adapter position at bind time, and the listener uses it to look up
        // the tapped code; for example, a tap on the third tile yields tag 2.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(clickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView tvTypeName;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}

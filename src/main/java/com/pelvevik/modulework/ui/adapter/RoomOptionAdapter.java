/*
 * Fills a grid cell with an OptionBean's icon and name, reusing inflated cells through a holder
 * stored as the view tag.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulework.mvp.model.OptionBean;

import java.util.List;

/**
 * Options of the room dialog grid: icon above name. Clicks are handled by the grid.
 */
public class RoomOptionAdapter extends BaseWsAdapter<OptionBean> {

    public RoomOptionAdapter(Context context, List<OptionBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // Only a missing convertView is inflated; a reused cell returns its holder from the tag
        // that the holder's constructor set.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_room_option_item, parent, false);
            holder = new MyViewHolder(convertView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        OptionBean bean = mItems.get(position);
        // Icon and text are set on every call, so a reused cell never keeps a previous option's
        // values; no listener is set here.
        holder.imgOption.setImageResource(bean.getOptionIcon());
        holder.tvOption.setText(bean.getOptionName());
        return convertView;
    }

    class MyViewHolder {
        ImageView imgOption;
        TextView tvOption;

        public MyViewHolder(View view) {
            imgOption = view.findViewById(R.id.img_option);
            tvOption = view.findViewById(R.id.tv_option);
            view.setTag(this);
        }
    }
}

/*
 * Lists rooms in a RecyclerView and highlights one selected row in yellow while the others stay
 * white. The owner reports a selection through setSelectPosition. Clicks on a room name reach the
 * constructor's listener, with the row position in the TextView's tag.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.moduleequ.mvp.model.EquRoomBean;

import java.util.List;

/**
 * @ClassName: EquRoomListAdapter
 */
public class EquRoomListAdapter extends BaseRecyclerAdapter<EquRoomBean> {
    public EquRoomListAdapter(Context context, List<EquRoomBean> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener = clickListener;

        // Both colors are resolved once here and reused on every bind.
        colorYellow = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        colorWithe = ColorUtils.getColorFromValueXml(context, com.pelvevik.modulebase.R.color.common_white);
    }

    int colorYellow;
    int colorWithe;
    View.OnClickListener clickListener;

    /**
     * -1 matches no position, so no row is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Rebinds every row, so the old highlight is cleared and the new one drawn in one pass.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.equ_room_list_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvRoomName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            itemView.setTag(this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        EquRoomBean bean = mItems.get(position);
        holder.tvRoomName.setText(bean.getRoomName());
        // Both branches set a background color, so a recycled row never keeps a stale highlight.
        if (position == selectPosition) {
            holder.tvRoomName.setBackgroundColor(colorYellow);
        } else {
            holder.tvRoomName.setBackgroundColor(colorWithe);
        }
        holder.tvRoomName.setTag(position);
        holder.tvRoomName.setOnClickListener(clickListener);
    }
}

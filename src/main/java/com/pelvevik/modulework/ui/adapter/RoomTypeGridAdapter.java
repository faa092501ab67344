/*
 * Shows each RoomTypeBean as a text cell whose selected state mirrors the checked flag, and
 * toggles that flag on tap. The single flag, fixed at construction, decides whether checking one
 * type first clears the rest.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;

import java.util.List;

/**
 * Room type filter grid: a tap checks or unchecks a type; with single set, checking a type
 * unchecks the others.
 */
public class RoomTypeGridAdapter extends BaseWsAdapter<RoomTypeBean> {
    boolean single;

    public RoomTypeGridAdapter(Context context, List<RoomTypeBean> list, boolean single) {
        super(context, list);
        this.single = single;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvRoomType;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_room_type_grid_item, parent, false);
        }
        // No holder is kept, so the text view is looked up again on every call.
        tvRoomType = convertView.findViewById(R.id.tv_room_type);
        final RoomTypeBean bean = mItems.get(position);
        tvRoomType.setText(bean.getTypeName());
        tvRoomType.setSelected(bean.isChecked());
        tvRoomType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !bean.isChecked();
                // The others are cleared only when a type is being checked: in single mode with A
                // checked, tapping B leaves only B checked, and tapping B again leaves none
                // checked.
                if (single && checked) {
                    for (RoomTypeBean item : mItems) {
                        item.setChecked(false);
                    }
                }
                bean.setChecked(checked);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

/*
 * Binds each RoomTypeBean to a RecyclerView row that shows its name beside edit and delete views.
 * The three views of a row share one click listener, and the caller's OnOptionClickListener
 * decides what to do from the view it receives.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;

import java.util.List;

/**
 * Room types with edit and delete. Clicks on the name, edit or delete go to the listener with the
 * row position and the clicked view.
 */
public class RoomTypeAdapter extends BaseRecyclerAdapter<RoomTypeBean> {
    OnOptionClickListener mListener;

    public RoomTypeAdapter(Context context, List<RoomTypeBean> list, OnOptionClickListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent but not attached, since RecyclerView attaches them
        // itself.
        return new MyViewHolder(mInflater.inflate(R.layout.work_roomtype_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tvRoomType.setText(mItems.get(position).getTypeName());
        // The position is captured when the row is bound, so the callback reports that index; if
        // items move or are removed, the row must be bound again before the index matches the
        // data.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOptionClick(position, v);
            }
        };
        holder.tvRoomType.setOnClickListener(click);
        holder.tvEdit.setOnClickListener(click);
        holder.tvDelete.setOnClickListener(click);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRoomType, tvEdit, tvDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRoomType = itemView.findViewById(R.id.tv_room_type);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Same callback as the order list's: position and clicked view.
     */
    public interface OnOptionClickListener extends OrderListAdapter.OnOptionClickListener {
    }
}

/*
 * Shows a list of strings as tappable rows and keeps at most one of them selected. Tapping a row
 * stores its position and rebinds the whole list, so only that row's text view is marked selected.
 * Callers read the choice through getSelectPosition.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;

import java.util.List;

/**
 * Order sources, one selectable at a time; getSelectPosition is -1 until a row is tapped.
 */
public class SourceListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * -1 matches no row, so nothing shows as selected before the first tap.
     */
    int selectPosition = -1;

    public SourceListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.work_source_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvSource = holder.itemView.findViewById(R.id.tv_source);
        tvSource.setText(mItems.get(position));
        // Every rebind sets this flag again, so a row that was selected before is cleared once
        // another row is chosen.
        tvSource.setSelected(position == selectPosition);
        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from this bind; notifyDataSetChanged
                // rebinds every row so the check above moves the highlight.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
    }
}

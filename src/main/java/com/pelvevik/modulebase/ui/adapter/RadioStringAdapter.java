/*
 * Single-choice tag list where selectedPosition is the only selection state. getView checks the
 * box at that position; each tap stores the new position, redraws all rows, then tells the
 * listener. Tapping the selected tag keeps it selected instead of clearing it.
 */
package com.pelvevik.modulebase.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;

import java.util.List;

/**
 * Strings as single-choice tags; -1 means none is selected. A tap selects the tag and tells the
 * listener, if there is one.
 */
public class RadioStringAdapter extends BaseWsAdapter<String> {

    private int selectedPosition = -1;
    private OnTagClickedListener listener;

    public RadioStringAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public RadioStringAdapter(Context context, List<String> items, OnTagClickedListener listener) {
        super(context, items);
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // No bounds check: -1 or a position past the end leaves every box unchecked.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_string_radio_list, parent, false);
        }
        CheckBox cb = convertView.findViewById(R.id.cb_str);
        cb.setText(mItems.get(position));
        // Rebinding from the stored position undoes the toggle the CheckBox made itself on the
        // last click.
        cb.setChecked(position == selectedPosition);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after the redraw is requested, so it already reads the new
                // selectedPosition.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onTagClickedListener(position);
                }
            }
        });
        return convertView;
    }

    public interface OnTagClickedListener {
        void onTagClickedListener(int position);
    }
}

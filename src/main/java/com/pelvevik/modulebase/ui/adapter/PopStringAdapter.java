/*
 * Plain string list adapter that reuses convertView and fills one TextView per row from the
 * caller's list.
 */
package com.pelvevik.modulebase.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;

import java.util.List;

/**
 * One text row per string, for the StringNormalPop list.
 */
public class PopStringAdapter extends BaseWsAdapter<String> {

    public PopStringAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so layout params come from the parent
            // and the list adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_string_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mItems.get(position));
        return convertView;
    }
}

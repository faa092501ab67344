/*
 * Base adapter for ListView and GridView that works on the caller's list in place; item ids are
 * positions, so rows keep no stable identity across changes.
 */
package com.pelvevik.modulebase.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list of items; subclasses build the row views.
 */
public abstract class BaseWsAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mItems;

    public BaseWsAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, though getItem and the list helpers need a non-null list.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position as id, so the third row has id 2.
        return position;
    }

    public List<T> getList() {
        return mItems;
    }

    public void addList(List<T> list) {
        if (list != null) {
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }
}

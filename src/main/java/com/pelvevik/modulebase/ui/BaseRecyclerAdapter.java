/*
 * Base RecyclerView adapter that works on the caller's list in place: subclasses create and bind
 * holders, and each list helper mutates that list and then redraws all rows with
 * notifyDataSetChanged.
 */
package com.pelvevik.modulebase.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create and bind the rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mItems;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, but the add, clear and remove helpers need a non-null
        // list.
        return mItems == null ? 0 : mItems.size();
    }

    public List<T> getList() {
        return mItems;
    }

    public void addList(List<T> list) {
        if (list != null) {
            // Items go into the list passed to the constructor, so the caller sees them too.
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeAll() {
        clearList();
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }
}

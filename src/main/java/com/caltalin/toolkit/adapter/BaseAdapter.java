/*
 * ListView adapter base that holds items in a list and leaves layout and binding to subclasses:
 * layout() names the item layout and execute() fills an item view for a position. getView inflates
 * a view only when the ListView offers none to reuse, keeps its holder in the view's tag, and
 * binds on every call. None of the list mutators notify the ListView, so callers must call
 * notifyDataSetChanged after changing the data.
 */
package com.caltalin.toolkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    private List<T> mList;

    /**
     * Grows by one holder each time a view is inflated, so it tracks inflated views, not items;
     * nothing here removes entries.
     */
    private List<ViewHolder> mHolderList;

    public BaseAdapter() {
        mList = new ArrayList<>();
        mHolderList = new ArrayList<>();
    }

    public void add(T e) {
        if (e == null) {
            return;
        }
        mList.add(e);
    }

    public void add(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mList.addAll(list);
    }

    public void clear() {
        mList.clear();
    }

    /**
     * @param view  item根视
     * @param index 位置
     */
    public abstract void execute(View view, int index, T e);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View reuse, ViewGroup container) {
        ViewHolder holder;
        View view;
        if (reuse == null) {
            holder = new ViewHolder(container.getContext(), layout(), container);
            view = holder.itemView;
            view.setTag(holder);
            mHolderList.add(holder);
        } else {
            holder = (ViewHolder) reuse.getTag();
            view = reuse;
        }
        // An exception thrown while binding is printed and swallowed, so the view is still
        // returned, showing whatever it held before.
        try {
            execute(holder.itemView, index, mList.get(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 注入布局资源文件
     * e.g. return R.layout.item_adapter_main;
     */
    public abstract int layout();

    public List<T> list() {
        return mList;
    }

    /**
     * Adopts the caller's list by reference, so later changes to that list show through. Null or
     * empty input is ignored, so use clear() to empty the adapter.
     */
    public void list(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
    }

    public void remove(T e) {
        mList.remove(e);
    }

    public List<ViewHolder> viewHolderList() {
        return mHolderList;
    }

    public static class ViewHolder {
        public View itemView;

        ViewHolder(Context context, int layout, ViewGroup container) {
            itemView = LayoutInflater.from(context).inflate(layout, container, false);
        }
    }
}

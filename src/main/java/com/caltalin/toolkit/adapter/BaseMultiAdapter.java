/*
 * ListView adapter base for rows with several layouts: layout(type) maps a view type to a layout
 * id, and execute() binds an item given its position and type. getView inflates through
 * layout(getItemViewType(index)) only when no view is offered for reuse, keeps the holder in the
 * view's tag, and binds on every call. Mutators do not notify the ListView, so callers call
 * notifyDataSetChanged afterward.
 */
package com.caltalin.toolkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiAdapter<T> extends android.widget.BaseAdapter {

    private List<T> mList;

    public BaseMultiAdapter() {
        mList = new ArrayList<>();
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
     * @param type  布局类型
     */
    public abstract void execute(View view, int index, int type, T e);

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
        MultiViewHolder holder;
        View view;
        if (reuse == null) {
            // ListView recycles views by type using getItemViewType and getViewTypeCount, which
            // default to a single type 0. Subclasses must override both consistently with
            // layout(type) for a reused view to have the right layout.
            holder = new MultiViewHolder(container.getContext(), layout(getItemViewType(index)), container);
            view = holder.itemView;
            view.setTag(holder);
        } else {
            holder = (MultiViewHolder) reuse.getTag();
            view = reuse;
        }
        // Binding errors are printed and dropped, and the view is returned anyway.
        try {
            execute(holder.itemView, index, getItemViewType(index), mList.get(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 注入布局资源文件
     * e.g. return R.layout.item_adapter_main;
     */
    public abstract int layout(int type);

    public List<T> list() {
        return mList;
    }

    /**
     * Adopts the caller's list by reference; null or empty input is ignored and does not clear the
     * adapter.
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

    public static class MultiViewHolder {
        public View itemView;

        MultiViewHolder(Context context, int layout, ViewGroup container) {
            itemView = LayoutInflater.from(context).inflate(layout, container, false);
        }
    }
}

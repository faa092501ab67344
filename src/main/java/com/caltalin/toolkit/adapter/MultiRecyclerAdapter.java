/*
 * RecyclerView adapter base for mixed item layouts. getItemViewType asks the subclass for a type
 * based on the item. onCreateViewHolder(parent, type) inflates the layout id stored under that
 * type in the map returned by onCreateViewHolder(). onBindViewHolder then hands the position,
 * type, root view and item to execute(). Mutators change only the list, so callers must notify the
 * adapter.
 */
package com.caltalin.toolkit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MultiRecyclerAdapter<T> extends RecyclerView.Adapter<MultiRecyclerAdapter.RecyclerViewHolder> {

    private List<T> mDataModelList;

    public MultiRecyclerAdapter() {
        mDataModelList = new ArrayList<>();
    }

    public void add(T e) {
        if (e == null) {
            return;
        }
        mDataModelList.add(e);
    }

    public void add(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mDataModelList.addAll(list);
    }

    public void clear() {
        mDataModelList.clear();
    }

    public abstract void execute(int index, int type, View container, T obtain);

    @Override
    public int getItemCount() {
        return mDataModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the item itself to the subclass, so the type can depend on the item's contents.
        return getItemViewType(position, mDataModelList.get(position));
    }

    public abstract int getItemViewType(int index, T obtain);

    public List<T> list() {
        return mDataModelList;
    }

    /**
     * Replaces the list by reference; null or empty input is ignored.
     */
    public void list(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mDataModelList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        T obtain = mDataModelList.get(position);
        execute(position, getItemViewType(position), holder.itemView, obtain);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The map is requested again for each new holder. A type missing from it yields null, and
        // unboxing that null to int throws NullPointerException.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(onCreateViewHolder().get(type), parent, false));
    }

    /**
     * 注入布局资源文件
     * e.g. return map.put(0,R.layout.item_adapter_main),map.put(1,R.layout.item_adapter_removable_image);
     */
    public abstract Map<Integer, Integer> onCreateViewHolder();

    public void remove(T e) {
        mDataModelList.remove(e);
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}

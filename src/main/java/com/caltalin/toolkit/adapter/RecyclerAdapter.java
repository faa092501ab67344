/*
 * RecyclerView adapter base with one item layout. onCreateViewHolder() supplies the layout id and
 * every holder is inflated from it. onBindViewHolder passes the position, root view and item to
 * execute(). The add, remove, clear and list methods touch only the backing list, so the caller
 * must notify the adapter of changes.
 */
package com.caltalin.toolkit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {

    private List<T> mDataModelList;

    public RecyclerAdapter() {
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

    public abstract void execute(int index, View container, T obtain);

    @Override
    public int getItemCount() {
        return mDataModelList.size();
    }

    public List<T> list() {
        return mDataModelList;
    }

    /**
     * Adopts the given list by reference; null or empty input leaves the current list in place.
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
        execute(position, holder.itemView, obtain);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int typeInt) {
        // The view type is ignored because all items share one layout. A null id from the subclass
        // throws when it is unboxed to int.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(onCreateViewHolder(), parent, false));
    }

    /**
     * 注入布局资源文件
     * e.g. return R.layout.item_adapter_main;
     */
    public abstract Integer onCreateViewHolder();

    public void remove(T e) {
        mDataModelList.remove(e);
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}

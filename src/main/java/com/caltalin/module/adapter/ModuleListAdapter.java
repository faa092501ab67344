/*
 * Backs the grid of modules not chosen, with the same view building and hiding as the edit adapter
 * but without reordering or change tracking. Rows come from the configured module layout and are
 * filled by moduleAdapter or by the default name text. Rows at the hidden position, and the last
 * row when flagged invisible, are set to GONE.
 */
package com.caltalin.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltalin.CaltalinManager;
import com.caltalin.module.dao.ModuleItem;

import java.util.List;

/**
 * @description 不可用模块列表适配器
 */
public class ModuleListAdapter extends BaseAdapter {
    private List<ModuleItem> items;
    private Context context;

    private boolean lastVisible;
    private int hiddenPosition;

    public ModuleListAdapter(Context context, List<ModuleItem> items) {
        this.lastVisible = true;
        this.hiddenPosition = -1;

        this.context = context;
        this.items = items;
    }

    /**
     * 设置文字
     */
    private void setChildTexts(View view, ModuleItem item) {
        if (view != null && view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(item.name);
                }
            }
        }
    }

    /**
     * 通过索引获取模块信息对象
     */
    public ModuleItem itemAt(int position) {
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    public List<ModuleItem> getItems() {
        return items;
    }

    /**
     * 添加模块
     */
    public void addItem(ModuleItem item) {
        items.add(item);
        // Appended items show at the end; hiddenPosition is left as it is.
        notifyDataSetChanged();
    }

    /**
     * 设置最后一位模块是否可见
     */
    public void setLastVisible(boolean visible) {
        lastVisible = visible;
    }

    /**
     * 删除被隐藏的模块
     */
    public void removeHidden() {
        // The item is marked checked as it leaves; hiddenPosition must have been set, since -1
        // makes get throw.
        items.get(hiddenPosition).setChecked(true);
        items.remove(hiddenPosition);

        hiddenPosition = -1;

        notifyDataSetChanged();
    }

    /**
     * 需要隐藏的模块
     */
    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModuleItem item;
        View view;

        // A new view is built for every position; convertView is not reused.
        view = CaltalinManager.obj().module().getModuleOptions().moduleLayout(context, parent);
        item = itemAt(position);
        // Drawing a row here marks its item unchecked, the opposite of the edit adapter.
        item.setChecked(false);
        if (!CaltalinManager.obj().module().getModuleOptions().moduleAdapter(view, item)) {
            setChildTexts(view, item);
        }

        // Both checks can apply to the same row; either one hides it.
        if (!lastVisible && position == items.size() - 1) {
            view.setVisibility(View.GONE);
        }
        if (hiddenPosition == position) {
            view.setVisibility(View.GONE);
        }

        return view;
    }
}

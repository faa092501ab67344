/*
 * Backs the grid of chosen modules during editing: it holds a mutable list of module items,
 * reorders, appends and removes entries, and records that the list changed. Each row is a fresh
 * view from the configured module layout. The options' moduleAdapter fills it, or, when that
 * returns false, the module name is written into every direct TextView child. Hiding is done per
 * row in getView: the hidden position, the last row when flagged invisible, and the row just
 * dropped by moveItem are set to GONE. Callers set these flags and then rely on
 * notifyDataSetChanged to redraw.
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
 * @description 可用模块列表适配器
 */
public class EditModuleAdapter extends BaseAdapter {
    private List<ModuleItem> items;
    private Context context;

    private boolean hideMoved, movedPending, changed, lastVisible;
    private int hiddenPosition, lastMovedPosition;

    public EditModuleAdapter(Context context, List<ModuleItem> items) {
        this.hideMoved = false;
        this.movedPending = false;
        this.changed = false;
        this.lastVisible = true;
        this.hiddenPosition = -1;

        this.context = context;
        this.items = items;
    }

    /**
     * 禁用不可操作模块的子View
     */
    private void disableChildren(View view) {
        // Only direct children are disabled; nested views keep their state.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                child.setEnabled(false);
            }
        }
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
        // An empty or null list gives null; an out-of-range position on a non-empty list still
        // throws.
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    public List<ModuleItem> getItems() {
        return items;
    }

    /**
     * 移动
     */
    public void moveItem(int from, int to) {
        ModuleItem item;

        lastMovedPosition = to;
        item = itemAt(from);

        // Inserting before removing keeps from valid: moving 0 to 2 in [A,B,C,D] gives [A,B,C,A,D]
        // then [B,C,A,D]. Moving 2 to 0 inserts first, so the old entry shifts to from+1, giving
        // [C,A,B,D].
        if (from < to) {
            items.add(to + 1, item);
            items.remove(from);
        } else {
            items.add(to, item);
            items.remove(from + 1);
        }

        // movedPending lets the next getView for lastMovedPosition hide that row once.
        movedPending = true;
        changed = true;

        notifyDataSetChanged();
    }

    /**
     * 添加可用模块
     */
    public void addItem(ModuleItem item) {
        items.add(item);

        changed = true;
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
        // Requires a prior setHiddenPosition; the removed item is unchecked before leaving this
        // list.
        items.get(hiddenPosition).setChecked(false);
        items.remove(hiddenPosition);

        hiddenPosition = -1;

        changed = true;
        notifyDataSetChanged();
    }

    /**
     * 需要隐藏的模块
     */
    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;

        notifyDataSetChanged();
    }

    /**
     * 是否隐藏当前移动到的模块
     */
    public void setHideMoved(boolean hide) {
        hideMoved = hide;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public int getCount() {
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

        view = CaltalinManager.obj().module().getModuleOptions().moduleLayout(context, parent);

        item = itemAt(position);
        // Every row drawn here marks its item checked, so an item's flag follows the grid it was
        // last drawn in.
        item.setChecked(true);
        if (!CaltalinManager.obj().module().getModuleOptions().moduleAdapter(view, item)) {
            setChildTexts(view, item);
        }

        if (!item.operable) {
            disableChildren(view);
        }

        // The item just dropped.
        if (movedPending && position == lastMovedPosition && !hideMoved) {
            view.setVisibility(View.GONE);
            movedPending = false;
        }
        if (!lastVisible && position == items.size() - 1) {
            view.setVisibility(View.GONE);
        }
        if (hiddenPosition == position) {
            view.setVisibility(View.GONE);
        }

        return view;
    }
}

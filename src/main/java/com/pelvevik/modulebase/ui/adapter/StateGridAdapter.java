/*
 * Grid of StateBean checkboxes where each bean's own checked flag is the selection state, read
 * back by getSelectItem and getCheckedStateList. In radio mode a tap checks the tapped bean and
 * clears the rest; otherwise it flips only that bean. The two-argument constructor picks radio and
 * checks position 0; the three-argument one leaves flags as given.
 */
package com.pelvevik.modulebase.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.model.bean.StateBean;
import com.pelvevik.modulebase.ui.BaseWsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of states to filter by. Radio (the default) keeps one state checked, the first one to
 * begin with; otherwise any number can be checked, starting from the beans' own checked flags.
 */
public class StateGridAdapter extends BaseWsAdapter<StateBean> {

    private final boolean isRadio;

    public StateGridAdapter(Context context, List<StateBean> items) {
        this(context, items, true);
        // With an empty list the loop does nothing, so no state ends up checked.
        setSelectedPosition(0);
    }

    public StateGridAdapter(Context context, List<StateBean> items, boolean isRadio) {
        super(context, items);
        this.isRadio = isRadio;
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            // Any position outside the list, such as -1, unchecks every bean.
            mItems.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }

    /** The checked state in radio mode; null when none is. */
    public StateBean getSelectItem() {
        // Returns the first checked bean, so with several checked it gives only the first.
        for (StateBean bean : mItems) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }

    public List<Integer> getCheckedStateList() {
        List<Integer> list = new ArrayList<>();
        for (StateBean bean : mItems) {
            if (bean.isChecked()) {
                // Codes follow list order: checked beans with states 3 and 1 at positions 0 and 2
                // give [3, 1].
                list.add(bean.getState());
            }
        }
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.state_item_layout, parent, false);
        }
        final StateBean bean = mItems.get(position);
        CheckBox cb = convertView.findViewById(R.id.tv_state);
        cb.setText(bean.getName());
        // The box is reset from the bean on every bind, since the bean holds the state.
        cb.setChecked(bean.isChecked());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRadio) {
                    setSelectedPosition(position);
                } else {
                    bean.setChecked(!bean.isChecked());
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}

/*
 * Shows a full-screen bottom popup that lists strings under a title and has a cancel action, and
 * reports which row was tapped. The constructor inflates the layout, binds the list to a
 * PopStringAdapter and builds the PopupWindow once. showAsDropUp then sets the title, hides the
 * soft keyboard, shows the window and dims the activity; the dismiss listener it registers
 * restores the activity's alpha. A row tap only calls the listener, so the popup stays open until
 * cancel, an outside tap or dismiss().
 */
package com.pelvevik.modulebase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.ui.adapter.PopStringAdapter;
import com.pelvevik.modulebase.utils.KeybordUtil;

import java.util.List;

public class StringNormalPop {

    private Context context;
    private View cview;
    private PopupWindow popupWindow;
    private LayoutInflater layoutInflater;
    private Activity activity;

    private List<String> list;
    ConstraintHeightListView listView;
    TextView tvTitle;

    private OnItemCheckListener onTypeCheckListener;

    /**
     * The same list object goes to the adapter and is kept in this.list, so a row position maps to
     * the string that row shows; changing the list without refreshing the adapter would break that
     * match.
     */
    public StringNormalPop(final Context context, Activity activity, View view, List<String> list, final OnItemCheckListener onTypeCheckListener) {
        this.context = context;
        this.activity = activity;
        this.cview = view;   // 这里view传入的是锚点view
        this.onTypeCheckListener = onTypeCheckListener;
        this.list = list;
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_string_layout, null);
        listView = rootView.findViewById(R.id.lv_list);
        tvTitle = rootView.findViewById(R.id.tv_title);
        PopStringAdapter adapter = new PopStringAdapter(context, this.list);
        listView.setAdapter(adapter);

        // 条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position comes straight from the adapter, e.g. tapping the third row passes 2
                // and list.get(2).
                onTypeCheckListener.onItemCheckListener(position, StringNormalPop.this.list.get(position));
            }
        });

        // 取消
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The window is sized MATCH_PARENT in both directions, so it covers the whole screen
        // wherever the anchor sits.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable lets a tap outside the content
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void showAsDropUp(String title) {
        tvTitle.setText(title);

        KeybordUtil.hideSoft_noShow(activity);

        int[] a = new int[2];
        cview.getLocationOnScreen(a);

        // The anchor only supplies the window token; Gravity.BOTTOM with zero offsets places the
        // full-screen window against the bottom edge.
        popupWindow.showAtLocation(cview, Gravity.BOTTOM, 0, 0);   // 全屏

        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The 0.7 dim is set on the activity window, not on the popup, and only the dismiss
        // listener below sets it back to 1, so the listener is registered again on every show.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    public interface OnItemCheckListener {
        void onItemCheckListener(int pos, String str);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}

/*
 * Shows a bottom-anchored dialog with one wheel listing the names of the given CityBean list. The
 * wheel's selection listener keeps the chosen index in position, and the confirm button hands the
 * CityBean at that index to the listener before dismissing. Names are built in list order, so a
 * wheel index is also a list index.
 */
package com.pelvevik.modulemy.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.widget.wheelview.WheelView;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 街道
 */
public class StreetWheelDialog extends Dialog {

    /**
     * Called only from the confirm button, with the bean under the wheel.
     */
    OnStreetSureListener listener;
    WheelView wvStreet;
    TextView tvTitleBar;


    private void findView() {
        tvTitleBar = findViewById(R.id.tv_title_bar);
        wvStreet = findViewById(R.id.wv_street);

        findViewById(R.id.img_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_ok).setOnClickListener(this::onViewClicked);
    }

    public StreetWheelDialog(Context mContext, List<CityBean> list, OnStreetSureListener listener) {
        super(mContext);
        setContentView(R.layout.myinfo_pop_street_wheel);
        // findView must run after setContentView, because findViewById searches the layout that
        // call inflated.
        findView();
        this.listener = listener;
        this.cityBeanList = list;

        // Needs wvStreet, so it has to come after findView.
        initWheelView(list);

        // 显示在底部
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed params are written back here, so the dialog spans the full screen width at
        // the bottom.
        window.setAttributes(wl);

        // 设置点击外部不可取消
        this.setCanceledOnTouchOutside(false);
        // Also blocks the back key, so only the two buttons in onViewClicked close the dialog.
        this.setCancelable(false);
    }


    private List<CityBean> cityBeanList;
    /**
     * Index into cityBeanList of the wheel's current item.
     */
    int position;

    private void initWheelView(List<CityBean> list) {
        List<String> provinces = getCityNames(list);
        position=0;
        // The wheel starts on index 0, which matches position being reset to 0 just above.
        wvStreet.setItems(provinces, 0);
        wvStreet.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                position=selectedIndex;
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            // position indexes cityBeanList directly, because the wheel items were built
            // one-to-one from it in the same order.
            listener.onStreetSureListener(cityBeanList.get(position));
            dismiss();
        }
    }

    /**
     * 获取城市名
     */
    private List<String> getCityNames(List<CityBean> list) {
        // One name per bean, in order, so wheel index i shows list.get(i).
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            cityNames.add(list.get(i).getName());
        }
        return cityNames;
    }

    public interface OnStreetSureListener {
        void onStreetSureListener(CityBean bean);
    }
}

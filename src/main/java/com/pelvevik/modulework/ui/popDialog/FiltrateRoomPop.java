/*
 * Presents a full-screen filter popup where the user ticks room states and room type labels, then
 * reports the choice through OnFiltrateSureBack. showAsDropUp fills the label area from a
 * RoomTypeBean list and resets every selection before showing, so each opening starts empty.
 * Clicks arrive in onClick: clear resets the selection, while confirm collects the ticked states
 * as integer codes and the ticked label ids as strings. It passes both lists to the callback and
 * dismisses. The checkbox listeners installed at construction keep each box's top icon in step
 * with its checked state.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.widget.LineBreakLayout;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.ui.activity.RoomTypeSetActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：状态筛选框View
 */

public class FiltrateRoomPop implements View.OnClickListener {
    ImageView ivTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    LineBreakLayout lblRoomType;
    Button btnSure;
    CheckBox cbEmpty;
    CheckBox cbWait;
    CheckBox cbCheckin;
    private PopupWindow popupWindow;
    private View cview;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Receives the confirmed filter. sure() calls it directly, so the constructor must be given a
     * listener.
     */
    OnFiltrateSureBack onFiltrateSureBack;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_title_left) {
            this.dismiss();
        }else if (v.getId() == R.id.tv_title_right) { //清空
            clearFit();
        }else if (v.getId() == R.id.btn_sure) { //确定
          sure();
        }else if (v.getId() == R.id.tv_no_roomtype) { //无房型
            ActTo.toAct(context, RoomTypeSetActivity.class);
            dismiss();
        }
    }

    public interface OnFiltrateSureBack {
        /**
         * statusList holds state codes in the order checked-in, waiting, empty; statusValue holds
         * the ids of the selected room type labels.
         */
        void onFiltrateSure(List<Integer> statusList ,List<String> statusValue);
    }
    /**初始化对话框*/
    public FiltrateRoomPop(Context context, View cview, OnFiltrateSureBack onFiltrateSureBack) {
        this.context = context;
        this.cview = cview;
        this.onFiltrateSureBack = onFiltrateSureBack;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filtrate_roomlist, null);

        ivTitleLeft = view.findViewById(R.id.iv_title_left);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
        lblRoomType = view.findViewById(R.id.lbl_room_type);
        btnSure = view.findViewById(R.id.btn_sure);
        cbEmpty = view.findViewById(R.id.cb_empty);
        cbWait = view.findViewById(R.id.cb_wait);
        cbCheckin = view.findViewById(R.id.cb_checkin);

        //设置点击的事件
        view.findViewById(R.id.ll_title_left).setOnClickListener(this);
        view.findViewById(R.id.tv_title_right).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_no_roomtype).setOnClickListener(this);

        // These listeners are installed before any clearFit call, so unchecking boxes later also
        // restores their default icons.
        onCheckChangeLister();

        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable, the popup can
        // react to touches outside it and close.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }


    private void onCheckChangeLister() {
        cbCheckin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbCheckin.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_checkin_selected, 0, 0);
                }else {
                    cbCheckin.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_checkin_default, 0, 0);
                }
            }
        });

        cbEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_selected, 0, 0);
                }else {
                    cbEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_default, 0, 0);
                }
            }
        });

        cbWait.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWait.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wait_selected, 0, 0);
                }else {
                    cbWait.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_wait_default, 0, 0);
                }
            }
        });


    }
    /** 显示位置*/
    public void showAsDropUp(List<RoomTypeBean> roomTypeList) {
        setLable(roomTypeList);

        popupWindow.setAnimationStyle(R.style.pop_animation);// 动画
        // The popup is shown at the top-left of the window holding cview with no offset; at
        // MATCH_PARENT size it covers that window.
        popupWindow.showAtLocation(cview, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Each RoomTypeBean becomes a SubjectListBean of (id, type name), and an empty list leaves no
     * labels. Ending with clearFit wipes any ticks left from an earlier opening.
     */
    private void setLable(List<RoomTypeBean> roomTypeList) {
        List<SubjectListBean> subjectList = new ArrayList<>();

        for (int i = 0; i < roomTypeList.size(); i++) {
            subjectList.add(new SubjectListBean(roomTypeList.get(i).getId(), roomTypeList.get(i).getTypeName()));
        }
        //添加数据
        lblRoomType.setLables(subjectList,false,false);
        clearFit();
    }

    /**清空筛选条件*/
    private void clearFit() {
        // setChecked(false) fires the change listeners only for boxes that were checked, which
        // swaps them back to their default icons.
        lblRoomType.clearCheckAll();
        cbCheckin.setChecked(false);
        cbEmpty.setChecked(false);
        cbWait.setChecked(false);
    }

    /**确认筛选*/
    private void sure() {
        List<Integer> statusList = new ArrayList<>();
        List<String> statusValue = new ArrayList<>();

        // Example: with checked-in and empty ticked and waiting not, statusList becomes [1, 9].
        if (cbCheckin.isChecked()) {
            statusList.add(1); //已入住
        }
        if (cbWait.isChecked()) {
            statusList.add(0); //待入住
        }
        if (cbEmpty.isChecked()) {
            statusList.add(9); //空房
        }

        // A label's id is added only when that label is checked. If none are ticked, an empty list
        // is still passed to the callback.
        for (int i = 0; i < lblRoomType.getLables().size(); i++) { //遍历
            if (lblRoomType.getLables().get(i).isChecked()) {
                statusValue.add(lblRoomType.getLables().get(i).getId());
            }
        }

        onFiltrateSureBack.onFiltrateSure(statusList,statusValue);

        dismiss();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}

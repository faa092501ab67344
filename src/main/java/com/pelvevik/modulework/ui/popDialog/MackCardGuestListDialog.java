/*
 * A bottom dialog that lists check-in guests for card making; tapping a row reports that guest's
 * CheckInInfoBean through OnMackCardChooseListener. The adapter receives the dialog as its click
 * listener, and onClick separates the close icon from row taps by view id.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.ui.adapter.MackCardGuestListAdapter;

import java.util.List;

/**
 * 类说明：制卡客人选择列表的dialog
 */

public class MackCardGuestListDialog extends Dialog implements View.OnClickListener {

    TextView tvTitlePop;
    RecyclerView rvCheckin;
    /**列表的适配器*/
    MackCardGuestListAdapter mAdapter;
    /**选择成功后的回调*/
    OnMackCardChooseListener mListener;
    Context mContext;
    /**视图*/
    private void findView() {
        tvTitlePop = findViewById(R.id.tv_title_pop);
        rvCheckin = findViewById(R.id.rv_checkin);
        findViewById(R.id.img_close).setOnClickListener(this);
    }
    /**初始化对话框*/
    public MackCardGuestListDialog(Context context, List<CheckInInfoBean> checkInList, OnMackCardChooseListener listener) {
        super(context);
        setContentView(R.layout.work_mackcard_list_pop);
        findView();

        mListener = listener;
        mContext = context;
        rvCheckin.setLayoutManager(new LinearLayoutManager(context));
        // Passing this as the adapter's listener is how row clicks reach onClick below.
        mAdapter = new MackCardGuestListAdapter(context, checkInList,this);
        rvCheckin.setAdapter(mAdapter);


        //// 设置Window属性
        getWindow().getAttributes().gravity = Gravity.BOTTOM;   //  底部
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The back key and outside touches are disabled, so on the user's side only the close icon
        // dismisses the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) { //关闭
            dismiss();
        }else if (v.getId() == R.id.ll_item) { //点击列表操作
            // The row's Integer tag is its index into the adapter's list. The dialog is not
            // dismissed here, so the caller closes it after handling the choice. With no listener
            // set, the tap does nothing.
            int index = (Integer)v.getTag();
            if (mListener != null) {
                mListener.onMackCardChooseListener(mAdapter.getList().get(index));
            }
        }
    }

    /**制卡客人选择回调*/
    public interface OnMackCardChooseListener {
        void onMackCardChooseListener(CheckInInfoBean bean);
    }
}

/*
 * A bottom dialog that asks whether to send an SMS after card making and reports the answer as an
 * integer through OnMackCardListener: 1 for the send button, 2 for the close icon. Each button
 * reports first and then dismisses.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.jisu.R;

/**
 * 类说明：制卡是否发短信
 */

public class MackCardDialog extends Dialog {
    TextView tvTitlePop;
    MackCardDialog.OnMackCardListener listener;

    private void findView() {
        tvTitlePop = findViewById(R.id.tv_title_pop);
        findViewById(R.id.img_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_send_sms).setOnClickListener(this::onViewClicked);
    }

    /**
     * listener is called without a check, so the constructor must receive one.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_close) { //关闭，不发送短信
            listener.onMackCardTypeChange(2);
        }else if (view.getId() == R.id.btn_send_sms) { //短信发送
            listener.onMackCardTypeChange(1);
        }
        dismiss();
    }

    /**初始化对话框*/
    public MackCardDialog(Context context, MackCardDialog.OnMackCardListener listener) {
        super(context);
        setContentView(R.layout.work_mack_card_pop);
        findView();

        this.listener = listener;

        //// 设置Window属性
        getWindow().getAttributes().gravity = Gravity.BOTTOM;   //  底部
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The back key and outside touches are ignored, so the user ends the dialog through one of
        // the two buttons, each of which reports a type.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**设置是否显示发送短信按钮*/
    public void visibilitySendSms(int visibilitySendSms) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE. With the send button
        // hidden, the close icon remains and reports 2.
        findViewById(R.id.btn_send_sms).setVisibility(visibilitySendSms);
    }

    /**制卡短信回调*/
    public interface OnMackCardListener {
        void onMackCardTypeChange(int type);
    }
}

/*
 * A centered dialog that asks who pays, merchant or customer, and passes the choice to
 * OnPayModeClickListener as an int before closing itself.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvevik.jisu.R;

/**
 * 类说明：选择支付方式的dialog
 */

public class PayModeDialog extends Dialog {

    PayModeDialog.OnPayModeClickListener listener;
    /**初始化对话框*/
    public PayModeDialog(Context context, PayModeDialog.OnPayModeClickListener listener) {
        super(context);
        setContentView(R.layout.work_pay_mode_dialog);
        findViewById(R.id.btn_merchant).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_customer).setOnClickListener(this::onViewClicked);
        this.listener = listener;
        //// 设置Window属性
        getWindow().getAttributes().gravity = Gravity.CENTER;   //  居中
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        this.setCanceledOnTouchOutside(false);
        // The back key and outside touches cannot close it, so the user leaves through one of the
        // two buttons.
        this.setCancelable(false);
    }

    public void onViewClicked(View view) {
        // payMode starts at 1, so any id other than the two buttons reports merchant; customer
        // maps to 2. With no listener, the dialog just closes.
        int payMode = 1;
        if (view.getId() == R.id.btn_merchant) { //商家付款
            payMode = 1;
        }else if (view.getId() == R.id.btn_customer) { //客户付款
            payMode = 2;
        }
        if (listener != null) listener.onPayModeClickListener(payMode);
        dismiss();
    }

    /**支付方式选择回调*/
    public interface OnPayModeClickListener {
       void onPayModeClickListener(int payMode);
    }
}

/*
 * A loading dialog using the common_loading_dialog style and common_dialog_loading layout, sized
 * to cover the whole display, with an optional message in its tipTextView. Both public
 * constructors delegate to the private one, which sets the content view before looking up the text
 * view and only then applies the message. setMessage can replace the text later but ignores null
 * or empty input.
 */
package com.pelvevik.modulelogin.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.modulelogin.R;

/**
 * 正在加载效果
 */
public class WsProgressDialog extends Dialog {
    private TextView mMessageView;
    // 数据
    private String mText;

    //构造方法
    public WsProgressDialog(Context context) {
        // An empty message keeps the layout's own text in tipTextView, since setMessage skips
        // empty strings.
        this(context, "");
    }

    public WsProgressDialog(Context context, String message) {
        this(context, R.style.common_loading_dialog, message);
    }

    private WsProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        mText = message;
        setContentView(R.layout.common_dialog_loading);
        //设置Diaog位置(居中)
        getWindow().getAttributes().gravity = Gravity.CENTER;
        //设置充满父布局
        Window window = getWindow();
        WindowManager.LayoutParams parms = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height come from the display's pixel size, so the window fills the screen
        // instead of wrapping the layout.
        parms.width = (int) displayMetrics.widthPixels;
        parms.height = (int) displayMetrics.heightPixels;
        window.setAttributes(parms);
        mMessageView = findViewById(R.id.tipTextView);
        // Must follow findViewById so mMessageView is set; the null check in setMessage covers a
        // layout without tipTextView.
        setMessage(mText);
    }

    /**
     * 信息
     */
    public void setMessage(String msg) {
        if ((mMessageView != null) && (!TextUtils.isEmpty(msg))) {
            mMessageView.setText(msg);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

}

/*
 * Shows a centered dialog with one text field for entering a new device name. The cancel button
 * only dismisses it. The confirm button reads the field and, only when the field is non-empty,
 * passes the id given at construction together with the text to the listener before dismissing.
 */
package com.pelvevik.modulemy.ui.activity.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.ViewUtil;

public class UpdateDeviceNameDialog extends Dialog {

    EditText editText;
    TextView dialogTitle;
    OnEditSureClickListener listener;
    String mId;

    private void findView() {
        dialogTitle = findViewById(R.id.dialog_title);
        editText = findViewById(R.id.editText);

        findViewById(R.id.dialog_bt_cl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_bt_sure).setOnClickListener(this::onViewClicked);

    }

    public UpdateDeviceNameDialog(Context context, String id, String hint, OnEditSureClickListener listener) {
        super(context);
        // The layout must be set before findView. findView looks up the title, the field and both
        // buttons in it and routes both clicks to onViewClicked.
        setContentView(R.layout.dialog_update_device_name);
        findView();
        this.listener = listener;
        mId = id;
        editText.setHint(hint);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The back key and outside taps are both disabled, so the dialog closes only through its
        // two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_bt_cl) {
            dismiss();
        } else if (view.getId() == R.id.dialog_bt_sure) {
            sure();
        }
    }


    /**
     * 输入不为空时回调并关闭对话框
     */
    private void sure() {
        String content = ViewUtil.getStrByET(editText);
        if (TextUtils.isEmpty(content)) {
            // An empty entry leaves the dialog open without any feedback.
            return;
        }
        // The id is handed back exactly as the constructor received it.
        listener.onEditSure(mId, content);
        dismiss();
    }

    public interface OnEditSureClickListener {
        void onEditSure(String id, String content);
    }

}

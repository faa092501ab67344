/*
 * Shows a centered modal dialog with one text field, a tip line and confirm/cancel buttons, and
 * hands the entered text to a listener. The constructor inflates the layout, binds the views,
 * picks add or edit mode from whether the initial text is empty, attaches a watcher that toggles
 * the tip, and sizes the window. The isAllowEmpty and isPsd flags are read on every text change
 * and on every confirm, so setting them after construction still takes effect. Confirming never
 * dismisses the dialog; only the cancel button or the caller closes it.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.ViewUtil;

public class RoomTypeEditDialog extends Dialog {
    TextView dialogTitle;
    EditText editText;
    TextView editTip;
    Button dialogBtCl;
    TextView dialogBtSure;

    /**
     * Chosen once in the constructor; later calls to setEditPlaceholder do not recompute it.
     */
    int type; //1 新增  2 编辑
    OnEditSureClickListener listener;
    /**
     * Passed back unchanged to the listener so the caller can tell which item was being edited.
     */
    Object object;
    boolean isAllowEmpty;
    boolean isPsd; //输入密码时需要8位

    public void setAllowEmpty(boolean allowEmpty) {
        isAllowEmpty = allowEmpty;
    }

    /**
     * Only sure() checks the length; the text watcher ignores this flag.
     */
    public void setPsd(boolean psd) {
        isPsd = psd;
    }

    public interface OnEditSureClickListener {
        void onEditSure(String result, int type, Object object);
    }


    public interface EditType {
        int ADD = 1;
        int EDIT = 2;
    }


    /**
     * Because the watcher is already attached, this setText updates the tip's visibility at once.
     */
    public void setEditPlaceholder(String editTxt, String placeTxt) {
        editText.setText(editTxt);
        editText.setHint(placeTxt);
    }

    public void setEditTipTxt(String editTxt) {
        editTip.setText(editTxt);
    }

    public void setBtnTxt(String sure, String cancel) {
        dialogBtSure.setText(sure);
        dialogBtCl.setText(cancel);
    }

    /**
     * Digits-only keys are allowed; the eight-character rule itself is checked in sure() when
     * isPsd is set.
     */
    public void setInputTypeByPsd() {
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editText.setMaxEms(8);
    }

    public RoomTypeEditDialog(Context context, String title, String editTxt, Object obj, OnEditSureClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_edit_roomtype);
        findView();
        this.listener = listener;
        this.object = obj;
        dialogTitle.setText(title);
        editText.setText(editTxt);
        // Example: null or "" gives ADD (1), while "Suite" gives EDIT (2).
        if (TextUtils.isEmpty(editTxt)) {
            type = EditType.ADD;
        } else {
            type = EditType.EDIT;
        }
        // Default tip text; setEditTipTxt can replace it.
        editTip.setText("请输入房间类型");
        // The watcher is attached after the initial setText, so that first text does not change
        // the tip's visibility.
        textChangedListener();
        initWindow();
    }

    private void findView() {
        dialogTitle = findViewById(R.id.dialog_title);
        editText = findViewById(R.id.editText);
        editTip = findViewById(R.id.edit_tip);
        dialogBtCl = findViewById(R.id.dialog_bt_cl);
        dialogBtSure = findViewById(R.id.dialog_bt_sure);

        findViewById(R.id.dialog_bt_cl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.dialog_bt_sure).setOnClickListener(this::onViewClicked);
    }

    private void initWindow() {
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // Outside taps and the back key are both disabled, so the dialog closes only through the
        // cancel button or a dismiss() call by the caller.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }







    private void textChangedListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = ViewUtil.getStrByET(editText);
                // An empty field with empty input disallowed shows the tip; any other case hides
                // it with INVISIBLE, which keeps its layout space.
                if (TextUtils.isEmpty(editStr) && !isAllowEmpty) {
                    editTip.setVisibility(View.VISIBLE);
                } else {
                    editTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Public because it is wired by method reference; taps on any other view id are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_bt_cl) {
            dismiss();
        } else if (view.getId() == R.id.dialog_bt_sure) {
            sure();
        }
    }

    /**
     * Example with isPsd set and empty input disallowed: "" and "1234567" only show the tip, while
     * "12345678" reaches the listener. Empty text passes only when isAllowEmpty is true.
     */
    private void sure() {
        String editStr = ViewUtil.getStrByET(editText);
        if (TextUtils.isEmpty(editStr) && !isAllowEmpty) {
            editTip.setVisibility(View.VISIBLE);
            return;
        }

        // Empty text skips the length check, so an allowed empty value is never rejected here.
        if (!TextUtils.isEmpty(editStr) && isPsd && editStr.length() != 8) {
            editTip.setVisibility(View.VISIBLE);
            return;
        }

        listener.onEditSure(editStr, type, object);
    }
}

/*
 * Checks that the user knows the current phone number before the number-change screen opens. The
 * stored number is shown with its middle six digits masked. PhoneNumberEdit collects those six
 * digits from six fields and, after every change, passes the joined text to an anonymous
 * TextChangeListener. That listener enables the next button only at six characters and clears
 * every field on a mismatch. next() repeats the checks before skipping to FdtPhoneUpdateActivity.
 */
package com.pelvevik.foundation.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号验证
 */
public class FdtPhoneValidateActivity extends FdtBaseActivity {

    public Button btnNext;

    private PhoneNumberEdit mPhoneNumberEdit;

    private String mSecretNumber;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnNext = this.findViewById(R.id.btn_next);
        context=this;
        List<EditText> mEditTextList = new ArrayList<>(6);
        mEditTextList.add(((EditText) findViewById(R.id.et_number_1)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_2)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_3)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_4)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_5)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_6)));

        String phoneNumber = FoundationManager.getInstance().userInfo().getPhone_number();
        if (Util.isTelNumber(phoneNumber)) {
            // For a number that passes the check, characters 3 to 8 are the hidden part the user
            // must type; e.g. "12345678901" shows as 123******01 and expects 456789. If the check
            // fails, mSecretNumber stays null and next() refuses to continue.
            mSecretNumber = phoneNumber.substring(3, 9);
            ((TextView) findViewById(R.id.tv_phone))
                    .setText(String.format("当前手机号：%s******%s",
                            phoneNumber.substring(0, 3),
                            phoneNumber.substring(9, phoneNumber.length())));
        }

        mPhoneNumberEdit = new PhoneNumberEdit(mEditTextList, new TextChangeListener() {
            @Override
            public void textLengthChangeListener(String text) {
                // A full six characters is compared at once. A mismatch clears every field, and
                // each cleared field calls this listener again with shorter text, which disables
                // the button.
                if(text.length()==6){
                    btnNext.setEnabled(true);
                    if(!text.equals(mSecretNumber)){
                        Util.showToast(context,"号码不匹配");
                        mPhoneNumberEdit.clearAll();
                    }
                }else{
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(com.pelvevik.foundation.R.layout.fdt_ac_phone_validate);
    }

    public void next(View v) {
        // Covers a stored number that failed the format check in onCreate.
        if (TextUtils.isEmpty(mSecretNumber)) {
            Util.showToast(context, "手机号码不能为空");
            return;
        }

        String text = mPhoneNumberEdit.text();
        if (text.length() < 6) {
            Util.showToast(context, "请补全手机号");
            return;
        }

        if (!text.equals(mSecretNumber)) {
            Util.showToast(context, "号码不匹配");
            mPhoneNumberEdit.clearAll();
            return;
        }

        skip(FdtPhoneUpdateActivity.class);
    }


    /**
     * Uses the same focus stepping as the code fields on the update screen, plus a callback.
     * mIndex is the 1-based position of the field last reported to onFocusChange, and -1 before
     * any report.
     */
    class PhoneNumberEdit implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

        private List<EditText> mEditTextList;

        private TextChangeListener textChangeListener;
        private int mIndex = -1;

        public PhoneNumberEdit(List<EditText> editTextList, TextChangeListener textChangeListener) {
            mEditTextList = new ArrayList<>(6);
            mEditTextList.clear();
            mEditTextList.addAll(editTextList);
            this.textChangeListener = textChangeListener;
            for (EditText editText : editTextList) {
                editText.setOnFocusChangeListener(this);
                editText.addTextChangedListener(this);
                editText.setOnKeyListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Focus moves on only when the field gained non-blank text, so clearing a field does
            // not move it; the listener is told in both cases.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                requestFocus();
            }
            textChangeListener.textLengthChangeListener(text());
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            for (int i = 1; i <= mEditTextList.size(); i++) {
                if (v == mEditTextList.get(i - 1)) {
                    mIndex = i;
                }
            }
        }

        /**
         * mIndex is 1-based, so get(mIndex) is the next field. From the last field the index is
         * out of range, and the catch falls back to the first field if it is empty.
         */
        private void requestFocus() {
            if (mIndex == -1 || (mEditTextList.size() == 0)) {
                return;
            }
            try {
                if (TextUtils.isEmpty(Util.text(mEditTextList.get(mIndex)))) {
                    mEditTextList.get(mIndex).requestFocus();
                }
            } catch (IndexOutOfBoundsException e) {
                if (TextUtils.isEmpty(Util.text(mEditTextList.get(0)))) {
                    mEditTextList.get(0).requestFocus();
                }
            }
        }

        /**
         * Each setText fires afterTextChanged, so the listener sees the text shrink field by field
         * before focus returns to the first field.
         */
        void clearAll() {
            for (EditText editText : mEditTextList) {
                editText.setText("");
            }
            mEditTextList.get(0).requestFocus();
        }

        String text() {
            StringBuilder builder = new StringBuilder();
            for (EditText editText : mEditTextList) {
                builder.append(editText.getText().toString());
            }
            return builder.toString();
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // On a delete that is not key-up, an empty current field that is not the first moves
            // focus back one field and clears that field; returning false lets the field still
            // handle the key.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
                if (mIndex == -1 || (mEditTextList.size() == 0)) {
                    return false;
                }
                if (TextUtils.isEmpty(Util.text(mEditTextList.get(mIndex - 1)))) {
                    if (mIndex > 1) {
                        mIndex = mIndex - 1;
                        mEditTextList.get(mIndex - 1).requestFocus();
                        mEditTextList.get(mIndex - 1).setText("");
                    }
                }
            }
            return false;
        }
    }


    /**
     * Receives the joined text of all fields after any one of them changes.
     */
    public interface TextChangeListener {
        void textLengthChangeListener(String text);
    }
}

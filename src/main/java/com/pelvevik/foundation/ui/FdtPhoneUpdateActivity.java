/*
 * Lets the user change the account phone number. code() checks the typed number and asks the SMS
 * endpoint to send a verification code. submit() sends the number together with the code that
 * CodeEdit joins from six fields. Both requests report to the shared dataCallbackListener, which
 * tells them apart by request tag. A successful change is stored through FoundationManager and
 * then the settings screen opens.
 */
package com.pelvevik.foundation.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.request.AppRentStaySmsCreateDTO;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号更换
 */
public class FdtPhoneUpdateActivity extends FdtBaseActivity {

    /**
     * Request tags passed to FdtBaseObserver and handed back as forWhat, so the one listener can
     * tell the SMS send from the number change; the two values only need to differ.
     */
    private int TYPE_AUTH_SMS = 1001;

    private int TYPE_PHONE_UPDATE_BY_CODE = 1002;

    private CodeEdit mCodeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // List order fixes digit order: text() joins the fields in this order, and CodeEdit treats
        // field n as position n - 1.
        List<EditText> mEditTextList = new ArrayList<>(6);
        mEditTextList.add(((EditText) findViewById(R.id.et_number_1)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_2)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_3)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_4)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_5)));
        mEditTextList.add(((EditText) findViewById(R.id.et_number_6)));

        mCodeEdit = new CodeEdit(mEditTextList);
    }

    @Override
    protected void initContentView() {
        setContentView(com.pelvevik.foundation.R.layout.fdt_ac_phone_update);
    }

    public void code(View v) {
        final String phoneNumber = Util.text(((EditText) findViewById(R.id.et_phone)));
        if (!Util.isTelNumber(phoneNumber)) {
            Util.showToast(this, "电话号码格式错误");
            return;
        }

        AppRentStaySmsCreateDTO appRentStaySmsCreateDTO = new AppRentStaySmsCreateDTO();
        appRentStaySmsCreateDTO.setIndustryId(FoundationManager.getInstance().userInfo().getIndustryId());
        appRentStaySmsCreateDTO.setPhone(phoneNumber);
        appRentStaySmsCreateDTO.setType(4);
        appRentStaySmsCreateDTO.setPackageName(FoundationManager.getInstance().packageName());

        // The call runs on the io scheduler and reports on the main thread, so the listener can
        // show toasts; success here only means the code was sent.
        ApiWork.getApiClient().auth_sms(FoundationManager.getInstance().url_sms(),
                appRentStaySmsCreateDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_AUTH_SMS, dataCallbackListener, null));

    }

    public void submit(View v) {
        final String phoneNumber = Util.text(((EditText) findViewById(R.id.et_phone)));
        if (!Util.isTelNumber(phoneNumber)) {
            Util.showToast(this, "电话号码格式错误");
            return;
        }

        final String code = mCodeEdit.text();
        // Only the combined length is checked: fewer than six characters across the six fields is
        // rejected, and anything else goes to the server.
        if (code.length() < 6) {
            Util.showToast(this, "请输入六位验证码");
            return;
        }

        // The number goes in as the observer's attachment, so the success callback stores exactly
        // the number that was submitted.
        ApiWork.getApiClient().phone_update_by_code(FoundationManager.getInstance().url_phone_update(),
                phoneNumber, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_PHONE_UPDATE_BY_CODE, dataCallbackListener, phoneNumber));


    }

    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int forWhat, Object attachObj) {

            if (forWhat == TYPE_AUTH_SMS) {
                Toast.makeText(FdtPhoneUpdateActivity.this, "短信验证码已发送", Toast.LENGTH_SHORT).show();
            }

            if (forWhat == TYPE_PHONE_UPDATE_BY_CODE) {
                FoundationManager.getInstance().phoneNumberUpdated(((String) attachObj));
                skip(FdtSettingActivity.class);
            }
        }

        @Override
        public void loadFail(String info, int forWhat, Object attachObj) {
            Toast.makeText(FdtPhoneUpdateActivity.this, info, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Links the six code fields. mIndex is the 1-based position of the field last reported to
     * onFocusChange, and -1 means no report yet.
     */
    static class CodeEdit implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

        private List<EditText> mEditTextList;

        private int mIndex = -1;

        public CodeEdit(List<EditText> editTextList) {
            mEditTextList = new ArrayList<>(6);
            mEditTextList.clear();
            mEditTextList.addAll(editTextList);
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
            requestFocus();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs for both gaining and losing focus; the third field, for example, sets mIndex to
            // 3.
            for (int i = 1; i <= mEditTextList.size(); i++) {
                if (v == mEditTextList.get(i - 1)) {
                    mIndex = i;
                }
            }
        }

        /**
         * Because mIndex is 1-based, get(mIndex) is the field after the current one, so from field
         * 2 it focuses field 3 if that is empty. From the last field get(6) throws, and the catch
         * wraps round to the first field if it is empty.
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
         * Empty fields add nothing, so the result can be shorter than six.
         */
        String text() {
            StringBuilder builder = new StringBuilder();
            for (EditText editText : mEditTextList) {
                builder.append(editText.getText().toString());
            }
            return builder.toString();
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Handles only delete events that are not key-up, and always returns false, so the
            // field still performs its own deletion.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
                if (mIndex == -1 || (mEditTextList.size() == 0)) {
                    return false;
                }
                // Steps back only when the current field (mIndex - 1) is empty and is not the
                // first: from field 3 it clears and focuses field 2.
                if (TextUtils.isEmpty(Util.text(mEditTextList.get(mIndex - 1)))) {
                    if (mIndex > 1) {
                        mIndex = mIndex - 1;
                        mEditTextList.get(mIndex - 1).setText("");
                        // Focus is requested after setText because the clear fires
                        // afterTextChanged, whose requestFocus can focus the next empty field;
                        // this call leaves focus on the cleared field.
                        mEditTextList.get(mIndex - 1).requestFocus();
                    }
                }
            }
            return false;
        }
    }
}

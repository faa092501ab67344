/*
 * Collects an ID number, and for some types a name, takes a scene photo, and hands everything to
 * FdtSubmitActivity. A successful card read goes through readSuccess, which fills the fields and
 * creates mCardInfo. next() validates the fields, copies them into mCardInfo and opens the camera.
 * onActivityResult passes the photo to processImg, which compresses it and starts the submit page.
 * The card info travels under an extra whose key is itself the string in this intent's
 * EXTRA_INTENT_KEY_CARD_INFO extra. A receiver registered in onCreate and removed in onDestroy
 * finishes the page when the finish action is broadcast.
 */
package com.pelvevik.foundation.ui.comparison;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.FdtCardInfo;
import com.pelvevik.foundation.util.DataConvertUtil;
import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.GASystemCamera;
import com.pelvevik.foundation.util.IDCard;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.foundation.util.Util;
import com.pelvevik.reader.bean.IDCardInfo;

import java.io.File;
import java.io.IOException;

/**
 * 描述： 身份证读取界面
 */
public abstract class FdtReadCardActivity extends FdtBaseReadCardActivity {
    private FdtReadCardDialog mReadCardDialog;
    public static final String EXTRA_INTENT_KEY_CARD_INFO = "extra.intent.key.CARD_INFO";
    public static final String EXTRA_INTENT_KEY_EMPLOYEE_AUTH = "extra.intent.key.EMPLOYEE_AUTH";
    public static final String EXTRA_INTENT_KEY_READ_CARD_TYPE = "extra.intent.key.READ_CARD_TYPE";
    static final String EXTRA_INTENT_KEY_AUTH_TYPE = "extra.intent.key.AUTH_TYPE";
    /**
     * 结束Activity
     */
    static final String BROADCAST_ACTION_COMPARISON_PAGE_FINISH = "broadcast.action.COMPARISON_PAGE_FINISH";
    /**
     * Camera request code; onActivityResult only processes results carrying this value.
     */
    protected final int REQUEST_CODE_TAKE_PHOTO = 80;

    /**
     * Finishes this page when the finish action arrives, for example when FdtSubmitActivity
     * broadcasts it after a network error on submit. Intents with no action are ignored.
     */
    BroadcastReceiver mBroadcast = new  BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(BROADCAST_ACTION_COMPARISON_PAGE_FINISH)) {
                finish();
            }
        }
    };

    /**
     * Holds the card data for the current attempt. readSuccess sets it with id_type 1. If no read
     * has set it, next() creates it with id_type 2.
     */
    protected FdtCardInfo mCardInfo;

    protected abstract boolean editable();

    protected abstract int type();

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResource());
        // When not editable, both fields are disabled, so their values can only come from
        // readSuccess.
        if (!editable()) {
            editText().setEnabled(false);
        }
        if (!editable()) {
            editName().setEnabled(false);
        }
        // The name field shows only for types 1 and 4. next() checks the name only while the field
        // is visible, so other types may submit an empty name.
        if (this.getType() == 1 || this.getType() == 4) {
            editName().setVisibility(View.VISIBLE);
        } else {
            editName().setVisibility(View.GONE);
        }
        if (this.getType() == 1 || this.getType() == 4 || this.getType() == 2) {
            buttonForNext().setClickable(false);
        } else {
            buttonForNext().setClickable(true);
        }
        buttonForNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next(v);
            }
        });
        // From API 26 the flags overload is used, marked exported; earlier versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                    mBroadcast,
                    new IntentFilter(BROADCAST_ACTION_COMPARISON_PAGE_FINISH), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mBroadcast, new IntentFilter(BROADCAST_ACTION_COMPARISON_PAGE_FINISH));
        }
    }

    @Override
    protected void onReadFail(String error) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; the receiver stays active for the activity's
        // whole lifetime.
        unregisterReceiver(mBroadcast);
        super.onDestroy();
    }

    @Override
    protected void readSuccess(IDCardInfo info, int type) {
        Util.text(editText(), info.getIdNo());
        Util.text(editName(), info.getCnName());
        // id_type 1 marks data taken from a card read, unlike the 2 that next() assigns.
        mCardInfo = DataConvertUtil.mIdCardInfo2FdtCardInfo(info);
        mCardInfo.id_type = 1;
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. The checks are: name
     * present when visible, ID number passing IDCard verification, and, for type 2 with a
     * logged-in user, the ID matching that user's identification number. The field texts then
     * overwrite id_number and name, so edits made after a card read are kept.
     */
    public void next(View view) {
        String name = Util.text(editName());
        String id = Util.text(editText());
        if (editName().getVisibility() == View.VISIBLE && TextUtils.isEmpty(name)) {
            showToast("姓名有误，请重新输入");
            return;
        }
        if (!IDCard.getInstance().verify(id)) {
            showToast("证件号码有误，请重新输入");
            return;
        }
        if (getType() == 2 && FoundationManager.getInstance().isLogin() && !id.equals(FoundationManager.getInstance().userInfo().getIdentification_number())) {
            showToast("请使用登录账号认证证件找回密码");
            return;
        }
        if (mCardInfo == null) {
            mCardInfo = new FdtCardInfo();
            mCardInfo.id_type = 2;
        }
        mCardInfo.id_number = id;
        mCardInfo.name = name;
        takeCamera();
    }

    protected void takeCamera() {
        GASystemCamera.takeCamera(this, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is set for every result, including cancelled ones, because this happens before
        // the resultCode check.
        FoundationManager.sEnterTakePhotoPage = true;
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                // If the camera returns no data URI, the URI is built from GASystemCamera's
                // current photo path. If both are null, processImg receives a null URI.
                Uri uri = data != null ? data.getData() : null;
                String path = GASystemCamera.getCurrentPhotoPath();
                if (uri == null && path != null) {
                    uri = Uri.fromFile(new File(path));
                }
                processImg(path, uri);
                break;
            default:
                break;
        }
    }

    /**
     * 处理现场照
     */
    protected void processImg(String path, Uri uri) {
        try {
            // A null result from the compression means failure and stops the flow. The stored
            // url_scene_photo is the original capture path, not the compression's return value.
            if (ImageCompressUtils.compressToSize(this, uri, 800, FileUtils.getFileName(this)) == null) {
                showToast("拍照失败");
                return;
            }
            mCardInfo.url_scene_photo =  path;
            // Replaces the literal validity value "长期" with the fixed date 3000-01-01 before
            // submission; other values pass unchanged.
            if (!TextUtils.isEmpty(mCardInfo.validity_to) && mCardInfo.validity_to.equals("长期")) {
                mCardInfo.validity_to = "3000-01-01";
            }
            // The card info is put under the key string carried in this intent, and that key
            // string is forwarded too, so FdtSubmitActivity can read the parcel back the same way.
            startActivity(new Intent(FdtReadCardActivity.this, FdtSubmitActivity.class)
                    .putExtra(EXTRA_INTENT_KEY_AUTH_TYPE, getType())
                    .putExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, getEmployType())
                    .putExtra(EXTRA_INTENT_KEY_CARD_INFO, getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO))
                    .putExtra(getIntent().getStringExtra(EXTRA_INTENT_KEY_CARD_INFO), mCardInfo));

        } catch (IOException e) {
            showToast("拍照失败");
        }
    }

    protected View editText() {
        return findViewById(R.id.et_id);
    }

    protected View editName() {
        return findViewById(R.id.et_name);
    }

    protected View buttonForNext() {
        return findViewById(R.id.btn_next);
    }

    /**
     * The intent extra wins when present. For example, an extra of 4 gives 4, while an absent
     * extra (default -1) falls back to the subclass's type().
     */
    protected int getType() {
        int type = getIntent().getIntExtra(EXTRA_INTENT_KEY_READ_CARD_TYPE, -1);
        if (type == -1) {
            return type();
        }
        return type;
    }

    /**
     * Returns -1 when the extra is absent; the value is forwarded unchanged to the submit page.
     */
    protected int getEmployType() {
        int type = getIntent().getIntExtra(EXTRA_INTENT_KEY_EMPLOYEE_AUTH, -1);
        return type;
    }

    protected int layoutResource() {
        return R.layout.fdt_ac_read_card;
    }

    protected void showNoNFCDialog() {
        showToast("NFC未开启");
    }


    protected void showReadReultDialog(String msg, boolean succ) {
        showToast(msg);
    }

    /**
     * Null or empty messages are dropped, so callers can pass them without checking.
     */
    private void showToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }
}

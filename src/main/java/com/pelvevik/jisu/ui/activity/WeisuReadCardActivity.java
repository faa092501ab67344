/*
 * Shows an ID-entry screen built on the FdtReadCardActivity hooks and checks each complete ID
 * number against the server, enabling or disabling the next button from the reply. onCreate sets
 * the status bar colour, builds restApi and then appApi from it, and only then attaches a
 * TextWatcher to the ID field. The watcher validates an 18-character number locally and calls
 * checkNumIsAuth, which cancels the request held in mSubscription before starting a new one;
 * onDestroy cancels the last one. The remaining overrides answer base-class hooks: the NFC-off
 * dialog, the read-result tip, starting the face camera and passing its photo to processImg.
 */
package com.pelvevik.jisu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.caltalin.net.upload.UploadBean;
import com.pelvevik.foundation.ui.comparison.FdtReadCardActivity;
import com.pelvevik.foundation.util.IDCard;
import com.pelvevik.foundation.util.Util;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.api.AppApi;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulelogin.ConfigHotel;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.ApiLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulelogin.okhttp.ReceptionApi;
import com.pelvevik.modulebase.okhttp.RxBus;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.StatusBarUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeisuReadCardActivity extends FdtReadCardActivity {

    /**
     * Request code passed to FaceCameraActivity.startCamera and matched again in onActivityResult;
     * both uses must keep the same value or the photo never reaches processImg.
     */
    private final int TACK_PICTURE_REQUEST = 2001;

    @Override
    protected int type() {
        return 1;
    }

    @Override
    protected void onCreate() {
    }

    @Override
    protected boolean editable() {
        return true;
    }

    @Override
    protected void readCardProgress(int progress) {
    }

    @Override
    protected void uploaded(List<UploadBean> uploadBeans) {
    }

    @Override
    protected void startRead() {
    }

    /**
     * Null until onCreate builds them; the TextWatcher that leads to checkNumIsAuth is attached
     * after both exist, so no request can be made before they are set.
     */
    AppApi appApi;
    ReceptionApi restApi;

    /**
     * These lookups return plain View, so callers either cast to EditText or pass the view to
     * Util.text to read its content.
     */
    protected View editText() {
        return findViewById(R.id.et_id);
    }

    protected View editName() {
        return findViewById(R.id.et_name);
    }

    /**
     * Created on the first showTipDialog call and reused for every later tip.
     */
    TipDialog tipDialog = null;

    protected View buttonForNext() {
        return findViewById(R.id.btn_next);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.with(this)
                .setColor(ColorUtils.getColorFromValueXml(this, R.color.color_black_35373e))
                .init();
        // restApi must be created first because appApi is built from the Retrofit instance that
        // restApi.retrofitNet returns.
        restApi = new ReceptionApi(this, RxBus.getInstance());
        appApi = restApi
                .retrofitNet("https://api.example/picasso/")
                .create(AppApi.class);

        ((EditText) editText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 18 starts the check: typing the 18th character fires it
                // once, and any later edit that keeps the length at 18 (such as replacing one
                // digit) fires it again, while 17 or 19 characters do nothing.
                if (Util.text(editText()).length()==18){
                    // A number that fails the local IDCard check only shows a toast and stops, so
                    // the next button keeps whatever clickability the previous reply gave it.
                    if (!IDCard.getInstance().verify(Util.text(editText()))) {
                        ToastUtils.showToast(getApplicationContext(), "证件号码有误，请重新输入");
                        return;
                    }
                    // Types 1, 2 and 4 ask the server; any other type accepts a locally valid
                    // number without a request.
                    if (getType() == 1 || getType() == 4  ||getType() == 2) {
                        checkNumIsAuth();
                    }
                }

            }
        });
    }


    /**
     * Holds the most recent checkIsAuth request so a newer query or onDestroy can cancel it.
     */
    private Subscription mSubscription;

    //判断该证件号码是否已经注册过
    private void checkNumIsAuth() {
        // Cancelling the earlier request means only the answer for the newest number changes the
        // button; without it, a late reply for an older number could override the current one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String userId = UserAccountInfoUtil.getUserInfo(this).getId();
        // The endpoint address comes from ApiLinksDB by its rel name; the request runs on the io
        // scheduler and its callback on the main thread, which the button and toast calls below
        // need.
        mSubscription = appApi.checkIsAuth(ApiLinksDB.queryUrlByRel("dosser/query/is_auth"), Util.text(editText()), getType(), userId, ConfigHotel.INDUSTRY_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(1001, new OnDataCallbackListener() {
                    @Override
                    public <T extends BaseResponse> void loadSuccessBackData(T data, int what, Object tag) {
                        // The reply collection is parsed as a JSON array of booleans and only its
                        // first element is used; an empty array makes get(0) throw.
                        boolean isAuth = JSON.parseArray(data.getCollection(), Boolean.class).get(0);
                        // Types 1 and 4 allow the next step only when the number is not yet known
                        // (isAuth false), while type 2 inverts this: for example type 2 with a
                        // reply of [true] makes the button clickable, and [false] blocks it with a
                        // toast.
                        if (getType() == 1|| getType() == 4) {
                            if (!isAuth) {
                                buttonForNext().setClickable(true);
                            } else {
                                buttonForNext().setClickable(false);
                                if (getType() == 1) {
                                    ToastUtils.showToast(getApplicationContext(), "该证件号已实名认证");
                                } else if (getType() == 4) {
                                    ToastUtils.showToast(getApplicationContext(), "该证件号员工已存在");
                                }
                            }
                        } else if (getType() == 2) {
                            if (isAuth) {
                                buttonForNext().setClickable(true);
                            } else {
                                buttonForNext().setClickable(false);
                                ToastUtils.showToast(getApplicationContext(), "该证件号未注册用户");
                            }
                        }
                    }

                    @Override
                    public void loadFail(String errorMsg, int what, Object tag) {
                        // A failed request only shows the error text and leaves the button's
                        // clickability unchanged.
                        ToastUtils.showToast(getApplicationContext(), errorMsg);
                    }
                }, null));
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight so its callback cannot touch views of this destroyed
        // activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int layoutResource() {
        return R.layout.activity_read_card;
    }

    @Override
    public void next(View view) {
        super.next(view);
    }

    @Override
    protected void showNoNFCDialog() {
        ComUtils.showSimpleDialog(
                this,
                "NFC未开启",
                "检测到NFC功能未开启，请手动开启",
                "手动输入",
                "去设置",
                (dialog, which) -> {
                    // Only the neutral button opens the system NFC settings; any other button does
                    // nothing in this listener.
                    if (which == DialogInterface.BUTTON_NEUTRAL) {
                        //go to NFC setting
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    }
                }).show();
    }

    @Override
    protected void showReadReultDialog(String address, boolean error) {
        // A true error flag shows the success tip tagged "NFCSucc", a false flag shows the failure
        // tip tagged "NFCError"; the address argument is not shown.
        if (error) {
            showTipDialog("读取成功", "", R.mipmap.icon_succ, "NFCSucc");

        } else {
            showTipDialog("读取失败，请重新读取", "", R.mipmap.icon_fail, "NFCError");
        }
    }

    public void showTipDialog(String title, String content, int iconResId, Object object) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(WeisuReadCardActivity.this, null);
        }
        tipDialog.showDialog(title, content, iconResId, object);
    }

    @Override
    protected void takeCamera() {
        Bundle extras = new Bundle();
        if (getType() == 1 || getType() == 2) {
            extras.putInt("screenProp", 1);
        } else {
            extras.putInt("screenProp", 0);
        }
        // Started with TACK_PICTURE_REQUEST so its result comes back through onActivityResult
        // below.
        FaceCameraActivity.startCamera(TACK_PICTURE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with result code 101 is handled: the "path" extra and
        // PhotoUtils.pictureUri go to processImg, and every other result is left to the base
        // class.
        if (requestCode == TACK_PICTURE_REQUEST && resultCode ==101) {
            processImg(data.getStringExtra("path"), PhotoUtils.pictureUri);
        }
    }
}

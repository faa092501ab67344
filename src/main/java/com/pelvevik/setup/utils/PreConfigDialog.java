/*
 * Shows a Wi-Fi connection dialog whose controls are all driven by one ConfigWifiEnum state.
 * updatePop is where that state is recorded and its visibility flags, title, texts, hints and
 * colour are applied to the views. The confirm button reads the recorded state to pick the
 * listener callback and the next state. Outside code pushes results back in through updatePop,
 * updateTitle and updateLockPsd. Every dismiss returns the dialog to the not-connected state with
 * the password field shown.
 */
package com.pelvevik.setup.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvevik.setup.R;

public class PreConfigDialog extends Dialog {

    //wifi和密码区  密码框：etPsd  重新选择按钮：txtRefresh

    private boolean mHasPsd;//有无密码标示

    private Button btnSure;//确认、再试一次按钮

    private ImageView imgClose;//关闭二级Pop按钮

    private EditText etPsd;//密码框

    // 中间显示的提示区

    private TextView txtContent;//提示内容

    /**
     * Filled by updatePop on entering ENUM_CONNECTSUCC_WIFI from the text then in the password
     * field, passed to configWifi, and cleared to empty on each show().
     */
    String configPsd;//连接成功时保存的wifi密码

    private TextView txtTitle; //pop标题;

    private TextView txtRefresh;//重新扫描或重新获取按钮

    private RelativeLayout layoutLoad;  //加载layout

    /**
     * Written only by updatePop; the confirm handler branches on it.
     */
    private ConfigWifiEnum mConfigWifiEnum;//配置区所有显示枚举

    /**
     * The color tints the confirm button. The close and refresh handlers check the listener for
     * null, but confirm clicks call it directly, so confirm needs a non-null listener.
     */
    public PreConfigDialog(final Context context, int color, final OnClickOptionLisenter lisenter) {
        super(context, R.style.Dialog_style);
        mHasPsd = true;
        configPsd = "";
        setContentView(R.layout.dialog_preconfig);
        this.mOnClickOptionLisenter=lisenter;
        setCanceledOnTouchOutside(false);
        txtTitle = findViewById(R.id.txt_title);
        txtContent = findViewById(R.id.txt_content);
        txtRefresh = findViewById(R.id.txt_refresh);
        etPsd = findViewById(R.id.et_password);
        imgClose = findViewById(R.id.img_close);
        btnSure = findViewById(R.id.dialog_bt_sure);
        layoutLoad = findViewById(R.id.layout_load);

        btnSure.setBackgroundColor(color);
        txtTitle.setText("连接WiFi");
        // Must come after the findViewById calls, because updatePop touches every one of these
        // views.
        updatePop(ConfigWifiEnum.ENUM_NOTCONNECTED_WIFI);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickOptionLisenter != null) {
                    mOnClickOptionLisenter.onClickCancle();
                }
                // The overridden dismiss() calls updateTitle with the same arguments, so this
                // reset runs twice on close.
                updateTitle("连接WiFi", true);
                dismiss();
            }
        });

        txtRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnClickOptionLisenter != null) {
                    // The state changes before onClickRefresh, so a result that the callback
                    // pushes back at once through updatePop or updateLockPsd is not overwritten.
                    // Nothing happens at all when there is no listener.
                    updatePop(ConfigWifiEnum.ENUM_GETPSDING_LOCK);
                    mOnClickOptionLisenter.onClickRefresh();
                }

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mConfigWifiEnum == ConfigWifiEnum.ENUM_NOTCONNECTED_WIFI){
                        // With mHasPsd true, a 7-character entry shows the toast and keeps the
                        // state, while 8 characters pass. With mHasPsd false, any length, even
                        // empty, goes through.
                        if (etPsd.getText().toString().length()<8 && mHasPsd){
                            Toast.makeText(context,"请输入大于8位数的密码", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            // The state moves to connecting before connectWifi, so the callback
                            // can report success or failure through updatePop.
                            updatePop(ConfigWifiEnum.ENUM_CONNECTING_WIFI);
                            mOnClickOptionLisenter.connectWifi(etPsd.getText().toString());
                        }
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_CONNECTFAIL_WIFI){
                        // The state is left unchanged here, so leaving the failure state depends
                        // on the caller calling updatePop.
                        mOnClickOptionLisenter.connectWifi(etPsd.getText().toString());
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_CONNECTSUCC_WIFI){
                        updatePop(ConfigWifiEnum.ENUM_CONFIGING_WIFI);
                        mOnClickOptionLisenter.configWifi(configPsd);
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_GETPSDSUCC_LOCK
                        || mConfigWifiEnum==ConfigWifiEnum.ENUM_GETPSDING_LOCK
                        || mConfigWifiEnum==ConfigWifiEnum.ENUM_GETPSDFAIL_LOCK){
                        // All three lock-password states send the saved configPsd to configWifi,
                        // not the "*…#" text that updateLockPsd put in the field.
                        updatePop(ConfigWifiEnum.ENUM_CONFIGING_WIFI);
                        mOnClickOptionLisenter.configWifi(configPsd);
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_CONFIGING_WIFI){
                        // The configuring and config-success states both report success and close.
                        // Config-fail closes without a callback, and any other state ignores the
                        // click.
                        mOnClickOptionLisenter.configWifiSucc();
                        dismiss();
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_CONFIGFAIL_WIFI){
                        dismiss();
                }else if(mConfigWifiEnum==ConfigWifiEnum.ENUM_CONFIGSUCC_WIFI){
                        mOnClickOptionLisenter.configWifiSucc();
                        dismiss();
                }
            }
        });
    }


    /**
     * updatePop resets to ENUM_NOTCONNECTED_WIFI and the field is emptied. The visibility set
     * afterwards overrides the state's default, so it follows isOpen. An empty title keeps the
     * current one.
     */
    public void updateTitle(String title, boolean isOpen) {
        mHasPsd=isOpen;
        updatePop(ConfigWifiEnum.ENUM_NOTCONNECTED_WIFI);
        etPsd.setText("");
        if (title.length()>0) {
            txtTitle.setText(title);
        }
        if (mHasPsd){
            etPsd.setVisibility(View.VISIBLE);
        }else{
            etPsd.setVisibility(View.GONE);
        }

    }

    /**
     * Entering ENUM_GETPSDSUCC_LOCK clears the field, and then the value is shown wrapped. For
     * "1234" the field reads "*1234#", while an empty psd leaves the field empty.
     */
    public void updateLockPsd(String psd) {
        updatePop(ConfigWifiEnum.ENUM_GETPSDSUCC_LOCK);
        if (psd.length()>0){
            etPsd.setText("*"+ psd + "#");
        }
    }

    public void updatePop(final ConfigWifiEnum enum2){

        mConfigWifiEnum=enum2;

        etPsd.setVisibility(enum2.getShowEtPsd());
        layoutLoad.setVisibility(enum2.getShowLoad());
        txtRefresh.setVisibility(enum2.getShowBtnRefresh());
        btnSure.setVisibility(enum2.getShowBtn());

        // A state with an empty title keeps whatever title is already shown.
        if (enum2.getTitle().length()>0){
            txtTitle.setText(enum2.getTitle());
        }

        // The typed password is copied into configPsd before the field is cleared, so the later
        // configWifi call gets the value typed before the connection succeeded.
        if (enum2==ConfigWifiEnum.ENUM_CONNECTSUCC_WIFI){
            configPsd= etPsd.getText().toString();
            etPsd.setText("");
            etPsd.setHint("请点击获取密码 ➡");
        }else if (enum2==ConfigWifiEnum.ENUM_GETPSDFAIL_LOCK
                || enum2==ConfigWifiEnum.ENUM_GETPSDSUCC_LOCK){
            etPsd.setText("");
            etPsd.setHint("请点击刷新 ➡");
        }else {
            etPsd.setHint("请输入wifi密码");
        }

        // Only the two states that accept typed input make the field focusable by touch; in every
        // other state it only displays.
        if (enum2==ConfigWifiEnum.ENUM_NOTCONNECTED_WIFI
                || enum2==ConfigWifiEnum.ENUM_CONNECTFAIL_WIFI){
            etPsd.setClickable(true);
            etPsd.setFocusableInTouchMode(true);
        }else{
            etPsd.setClickable(false);
            etPsd.setFocusableInTouchMode(false);
        }

        txtContent.setText(enum2.getContent());
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so each
        // state's colour must be a valid colour string.
        txtContent.setTextColor(Color.parseColor(enum2.getContentColor()));

        btnSure.setText(enum2.getBtnTitle());
        txtRefresh.setText(enum2.getRefreshTxt());

    }

    /**
     * Window attributes are set after super.show(). The dialog is centred at full width and
     * wrapped height, and the decor padding is removed so it reaches both screen edges.
     */
    public void show() {
        super.show();
        configPsd = "";
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity=Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Resetting through updateTitle makes the next show() start in the password-entry state with
     * the field visible.
     */
    public void dismiss() {
        super.dismiss();
        updateTitle("连接WiFi", true);
    }

    /**
     * On a press outside the focused EditText the keyboard is hidden, and the press is consumed
     * only if hiding succeeded; every other event is dispatched normally.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(getContext(), v)) {
                    //隐藏键盘
                    return true;   //不再执行后续操作
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    public static Boolean hideInputMethod(Context mContext, View v) {
        // Returns true only when this call actually hid a keyboard, and false when no input
        // manager is available.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断是否需要隐藏键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so edges count as outside. For left=100 and width=200
            // (right=300), x=100 or x=300 hides the keyboard and x=150 does not. A null or
            // non-EditText view never hides it.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    private OnClickOptionLisenter mOnClickOptionLisenter;

    /**
     * connectWifi receives the typed password and configWifi receives configPsd. onClickRefresh
     * fires after the state has switched, and onClickCancle fires from the close icon.
     */
    public interface OnClickOptionLisenter {
        void connectWifi(String psd);

        void configWifi(String lockSsid);

        void configWifiSucc();

        void onClickRefresh();

        void onClickCancle();
    }
}

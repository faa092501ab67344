/*
 * Shows a Wi-Fi password dialog for one scanned access point, using a single shared instance. The
 * confirm handler checks the typed password, stores it in passWord and sets isHint, so callers can
 * read those fields once the dialog closes. After confirming, the handler either shows a prompt to
 * start configuration or starts joining the network. Because the instance is shared, these fields
 * keep their values across calls. showDialogs returns the ProgressDialog that the join path passes
 * to the waiting helper.
 */
package com.pelvevik.setup.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvevik.setup.R;

public class WorksDialogs {
    public String passWord = "";
    public boolean isHint = false;

    /**
     * Created lazily by getInstance and then reused, so the public fields are shared by every
     * caller.
     */
    private static WorksDialogs instance;
    public boolean isPassword;


    private WorksDialogs() {
        super();
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public synchronized static WorksDialogs getInstance() {
        if (instance == null) {
            instance = new WorksDialogs();
        }
        return instance;
    }

    /**
     * Must run on the UI thread with a live Activity, because it inflates views and shows dialogs.
     * isConnect chooses the configuration prompt (true) or joining the network (false).
     */
    public ProgressDialog showDialogs(final Activity context, final ScanResult scanResult, final boolean isConnect, final boolean flag, WifiConfiguration wifiConfiguration) {

        LayoutInflater inflater = context.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.wifidialog, null);
        TextView tv_ssid = convertView.findViewById(R.id.tv_ssid);
        final EditText editText = convertView.findViewById(R.id.et_password);
        Button button = convertView.findViewById(R.id.dialog_bt_sure);

        Button button2 = convertView.findViewById(R.id.dialog_bt_cl);
        tv_ssid.setText(scanResult.SSID);
        WifiUtils wifiAdmin = new WifiUtils(context.getApplicationContext());
        // A security value of 0 counts as an open network. The field is disabled so nothing can be
        // typed, and isPassword is false so the length check is skipped.
        if (wifiAdmin.getSecurity(scanResult) == 0) {
            editText.setHint("无密码");
            editText.setEnabled(false);
            editText.setFocusable(false);
            isPassword = false;
        } else {
            isPassword = true;
        }

        // Copied into a final local so the confirm listener uses this call's value even if a later
        // call changes the shared isPassword.
        final boolean needsPassword = isPassword;
        final Dialog dialog = new Dialog(context);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager m1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                m1.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                dialog.cancel();
            }
        });
        final ProgressDialog progressDialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(convertView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(false);
        // With both settings off, the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        button.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                passWord = editText.getText().toString();
                // For example, "abc" on a secured network has length 3, so the toast appears and
                // the dialog stays open. On an open network the empty field has length 0, but
                // needsPassword is false, so it continues.
                if (passWord.length() < 8 && needsPassword) {
                    Toast.makeText(context, "请输入大于8位数的密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing here resets isHint, so after the first accepted confirmation it
                    // stays true.
                    isHint = true;
                    InputMethodManager m1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    m1.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    dialog.cancel();
                    if (isConnect) {
                        new AlertDialog.Builder(context).setTitle("提示")// 设置对话框标题
                                .setMessage("请点击配置按钮，进行配置")//设置显示的内容
                                .setPositiveButton("开始配置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new EsptouchLock();
                                    }
                                }).show();// 在按键响应事件中显示此对话框

                    } else {
                        Utils.getInstance().showWaiting(progressDialog, "正在连接" + scanResult.SSID + "...");
                        // The security type is read again from the scan result and passed to
                        // addNetWork with the SSID and the typed password.
                        WifiUtils wifiAdmin = new WifiUtils(context.getApplicationContext());
                        WifiAddNetWork mWifiAdmin = new WifiAddNetWork(context.getApplicationContext());
                        mWifiAdmin.addNetWork(scanResult.SSID, passWord, wifiAdmin.getSecurity(scanResult));
                    }

                }
            }
        });
        dialog.show();
        return progressDialog;
    }



}

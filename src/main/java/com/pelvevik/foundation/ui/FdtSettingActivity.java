/*
 * Settings screen with a switch bound to the stored notification preference, the app's version
 * label, a confirmed logout, and links to the account, about and user-configuration screens. The
 * about and user-configuration screens come from FoundationManager, so the hosting app decides
 * which classes open.
 */
package com.pelvevik.foundation.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置
 */
public class FdtSettingActivity extends FdtBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Switch) findViewById(R.id.sth_notification)).setChecked(FoundationManager.getInstance().isNotification());
        ((Switch) findViewById(R.id.sth_notification)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The switch is set from the stored value before this listener is attached, so setting
            // it up does not write the preference back; later toggles save at once.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FoundationManager.getInstance().setNotification(isChecked);
            }
        });

        try {
            // Reads this package's own versionName and shows it with a "v" prefix; if the lookup
            // throws, the label keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Util.text(findViewById(R.id.tv_version), String.format("v%s", versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_setting);
    }

    public void logout(View v) {
        // Logout needs confirmation, and choosing cancel only dismisses the dialog without sending
        // anything.
        new AlertDialog.Builder(this).setMessage("退出后不会删除任何历史数据，下次登录依然可使用本账号。").setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The server logout runs first, and local state is cleared only after it succeeds;
                // on failure nothing changes locally.
                ApiWork.getApiClient().logout(FoundationManager.getInstance().url_logout())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new FdtBaseObserver(1001, new FdtOnDataCallbackListener() {
                            @Override
                            public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int forWhat, Object attachObj) {

                                // The login screen opens and this one finishes before
                                // FoundationManager.logout() clears the session; the dialog is
                                // dismissed last.
                                skip(FoundationManager.getInstance().loginClass());
                                finish();
                                FoundationManager.getInstance().logout();

                                dialog.dismiss();
                            }

                            @Override
                            public void loadFail(String info, int forWhat, Object attachObj) {

                            }
                        }, null));

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void account(View v) {
        skip(FdtAccountActivity.class);
    }

    public void about(View v) {
        skip(FoundationManager.getInstance().aboutClass());
    }

    public void userConfig(View v) {
        skip(FoundationManager.getInstance().userConfigClass());
    }

}

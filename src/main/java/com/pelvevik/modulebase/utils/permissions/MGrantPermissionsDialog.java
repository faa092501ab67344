/*
 * Shows a full-screen panel explaining why permissions are needed, starts the system request
 * through PermissionUtils, and on denial swaps to a second panel whose button opens the app's
 * settings page. The Builder collects the permissions, icon and four texts, refuses to proceed if
 * any is missing, and then creates a dialog and calls the seven-argument show. The dialog is its
 * own PermissionUtils callback: a grant dismisses it and a denial swaps the panels. Whenever the
 * dialog stops, handlerCallback checks every requested permission again and reports one combined
 * result to the stored IPermissionCallback.
 */
package com.pelvevik.modulebase.utils.permissions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.modulebase.R;

public class MGrantPermissionsDialog extends Dialog implements PermissionUtils.SimpleCallback {

    public interface IPermissionCallback {
        /**
         * Receives true only if every requested permission is granted when the dialog stops.
         */
        void onFinish(boolean isGranted);
    }

    /**
     * Replaced on each show call; when null, no result is reported.
     */
    private IPermissionCallback iPermissionCallback = null;
    /**
     * flTips and flSet are toggled so that exactly one of the two panels is visible.
     */
    private final FrameLayout flTips;
    private final ImageView imgAuthIcon;
    private final TextView txtAuthTitle;
    private final TextView txtAuthTips;
    private final FrameLayout flSet;
    private final TextView txtSetTitle;
    private final TextView txtSetTips;

    public MGrantPermissionsDialog(Context context) {
        super(context, R.style.Dialog_FullScreen);
        setDialogToFullScreen();
        setContentView(R.layout.dialog_authoristaion_tips);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        flTips = findViewById(R.id.fl_tips);
        imgAuthIcon = findViewById(R.id.img_auth_icon);
        txtAuthTitle = findViewById(R.id.txt_auth_title);
        txtAuthTips = findViewById(R.id.txt_auth_tips);
        flSet = findViewById(R.id.fl_set);
        txtSetTitle = findViewById(R.id.txt_set_title);
        txtSetTips = findViewById(R.id.txt_set_tips);
        // Dismissing stops the dialog, which triggers the result report in onStop.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // The result is reported when the dialog is dismissed here, so it reflects the state at
        // the moment the user leaves for settings.
        findViewById(R.id.btn_set).setOnClickListener(v -> {
            PermissionUtils.launchAppDetailsSettings();
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            // The background 0 is fully transparent and replaces the white one set in
            // setDialogToFullScreen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // The attributes are set to MATCH_PARENT again after setLayout so the window fills the
            // screen in both directions.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }


    /**
     * Makes the window cover the whole screen, with a transparent status bar that the content is
     * laid out under, no dimming and a white navigation bar.
     */
    private void setDialogToFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            window.setDimAmount(0f);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(0x00000000);
            window.setNavigationBarColor(Color.WHITE);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp == null) {
                // -1 is the value of MATCH_PARENT for both width and height.
                lp = new WindowManager.LayoutParams(-1, -1);
            } else {
                lp.width = -1;
                lp.height = -1;
            }
            window.setAttributes(lp);
        }
    }


    @Override
    public void onGranted() {
        dismiss();
    }

    @Override
    public void onDenied() {
        // INVISIBLE keeps the hidden panel's layout space, so the swap does not move other views.
        flTips.setVisibility(View.INVISIBLE);
        flSet.setVisibility(View.VISIBLE);
    }

    /**
     * Kept so handlerCallback can recheck exactly the set that was requested.
     */
    private String[] permissions = null;

    @Override
    public void show() {

    }

    public void show(String[] permissions, int authIconRes, String authTitle, String authTips, String setTitle, String setTips, IPermissionCallback calback) {
        // A dialog that is already showing is not shown again; only its texts, callback and
        // request are renewed.
        if (!isShowing()) {
            super.show();
        }
        iPermissionCallback = calback;
        this.permissions = permissions;
        flTips.setVisibility(View.VISIBLE);
        flSet.setVisibility(View.INVISIBLE);
        imgAuthIcon.setImageResource(authIconRes);
        txtAuthTitle.setText(authTitle);
        txtAuthTips.setText(authTips);
        txtSetTitle.setText(setTitle);
        txtSetTips.setText(setTips);
        // The dialog is already on screen when the system request starts, so the explanation stays
        // visible behind the system prompt.
        PermissionUtils.permission(permissions).callback(MGrantPermissionsDialog.this).request();
    }

    @Override
    protected void onStop() {
        // The result is reported before the superclass stops the dialog.
        handlerCallback();
        super.onStop();
    }

    private void handlerCallback() {
        if (iPermissionCallback == null) {
            return;
        }
        // With no stored permissions the callback is never called at all.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        // The first permission that is not granted yields false and ends the check; if fine
        // location is granted but coarse is not, the result is false.
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                iPermissionCallback.onFinish(false);
                return;
            }
        }
        iPermissionCallback.onFinish(true);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String[] permissions;
        private int authIcon;
        private String authTitle;
        private String authTips;
        private String setTitle;
        private String setTips;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder authIcon(int authIcon) {
            this.authIcon = authIcon;
            return this;
        }

        public Builder authTitle(String authTitle) {
            this.authTitle = authTitle;
            return this;
        }

        public Builder authTips(String authTips) {
            this.authTips = authTips;
            return this;
        }

        public Builder setTitle(String setTitle) {
            this.setTitle = setTitle;
            return this;
        }

        public Builder setTips(String setTips) {
            this.setTips = setTips;
            return this;
        }

        /**
         * Any missing field, such as an icon id of 0 or an empty title, makes this return without
         * a dialog, and the callback is never called.
         */
        public void request(IPermissionCallback callback) {
            if (context == null) {
                return;
            }
            if (permissions == null || permissions.length == 0) {
                return;
            }
            if (authIcon <= 0) {
                return;
            }
            if (StringUtils.isEmpty(authTitle)) {
                return;
            }
            if (StringUtils.isEmpty(authTips)) {
                return;
            }
            if (StringUtils.isEmpty(setTitle)) {
                return;
            }
            if (StringUtils.isEmpty(setTips)) {
                return;
            }
            // Each successful request builds a new dialog instance.
            MGrantPermissionsDialog dialog = new MGrantPermissionsDialog(context);
            dialog.show(permissions, authIcon, authTitle, authTips, setTitle, setTips, callback);
        }
    }

}

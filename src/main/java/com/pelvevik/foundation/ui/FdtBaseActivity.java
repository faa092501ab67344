/*
 * Base activity for the pages that extend it. onCreate registers a broadcast receiver, lets the
 * subclass set its layout through initContentView, makes the window draw behind the system bars,
 * pads the layout_root view by the bar insets and sets the bar icon colours. The receiver finishes
 * the page on BROADCAST.ACTION.FINISH.PAGE and passes any extra action listed by attachActions to
 * attachReceive. onDestroy unregisters the receiver registered in onCreate, so the two calls must
 * stay paired.
 */
package com.pelvevik.foundation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.pelvevik.foundation.R;

public abstract class FdtBaseActivity extends AppCompatActivity {

    /**
     * Each live instance registers for this action, so one broadcast of it finishes all of them at
     * once.
     */
    protected final String BROADCAST_ACTION_FINISH_PAGE = "BROADCAST.ACTION.FINISH.PAGE";

    BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(BROADCAST_ACTION_FINISH_PAGE)) {
                finish();
            } else {
                // Any other action can only be one added through attachActions, since the filter
                // holds nothing else; subclasses react to it by overriding attachReceive.
                attachReceive(action);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(BROADCAST_ACTION_FINISH_PAGE);
        // attachActions runs here, before initContentView, so an override must not depend on the
        // layout or on fields a subclass sets after super.onCreate.
        for (String action : attachActions()) {
            intentFilter.addAction(action);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcast, intentFilter);
        }

        // The layout must be set before handleSystemInsets, which looks up R.id.layout_root;
        // subclasses also call findViewById right after super.onCreate and rely on this order.
        initContentView();
        enableEdgeToEdge();
        handleSystemInsets();

        // The defaults give light status bar icons and dark navigation bar icons; a subclass can
        // call setSystemBarColors again after super.onCreate to change them.
        setSystemBarColors(false, true);
    }


    /**
     * 启用沉浸式全屏布局
     */
    private void enableEdgeToEdge() {
        Window window = getWindow();

        // 让应用内容延伸到状态栏和导航栏区域
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Android 11及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            // Android 10及以下版本
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 处理系统窗口边距（状态栏、导航栏）
     */
    private void handleSystemInsets() {
        // 获取根布局（layout_root）
        ViewGroup rootView = findViewById(R.id.layout_root);
        // If the layout has no view with id layout_root, no listener is attached and content draws
        // under the transparent bars.
        if (rootView != null) {
            // 监听窗口边距变化
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // 获取系统栏边距
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // 应用顶部和底部内边距，避免内容被系统栏遮挡
                    v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), systemBars.bottom);

                    // The insets are returned unconsumed, so child views still receive them; each
                    // call overwrites the top and bottom padding, which drops any values set in
                    // XML for those sides.
                    return insets;
                }
            });
        }
    }

    /**
     * 设置系统栏颜色（状态栏、导航栏）
     *
     * @param lightStatusBar    是否使用浅色状态栏（true: 深色文字）
     * @param lightNavigationBar 是否使用浅色导航栏（true: 深色图标）
     */
    protected void setSystemBarColors(boolean lightStatusBar, boolean lightNavigationBar) {
        WindowInsetsControllerCompat insetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());

        // getWindowInsetsController can return null, and then the bar appearance is left
        // unchanged.
        if (insetsController != null) {
            // 设置状态栏文字颜色
            insetsController.setAppearanceLightStatusBars(lightStatusBar);
            // 设置导航栏图标颜色
            insetsController.setAppearanceLightNavigationBars(lightNavigationBar);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mBroadcast);
        super.onDestroy();
    }

    protected String[] attachActions() {
        // By default there are no extra actions, so only the finish broadcast is received.
        return new String[]{};
    }

    protected void attachReceive(String action) {
    }

    protected abstract void initContentView();

    public void back(View view) {
        finish();
    }

    /**
     * A null class is ignored; the intent carries no extras or flags.
     */
    protected void skip(Class cls) {
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
}

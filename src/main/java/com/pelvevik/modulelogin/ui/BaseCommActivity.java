/*
 * Shared base for the login module's screens: it wires injection, edge-to-edge drawing, a title
 * bar, a progress dialog and the common IBaseView callbacks. onCreate fixes the order: the
 * subclass's setupActivityComponent injects mPresenter, initContentView sets the layout, then the
 * window is made edge-to-edge and the root view gets system-bar padding. Subclasses call
 * initToolbar after super.onCreate and then the setTitle family. Title-bar clicks arrive in
 * onClick and go on to onLeftClick, onRightClick and onRight2Click. onDestroy closes the dialog
 * and detaches the presenter.
 */
package com.pelvevik.modulelogin.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.R;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.di.component.AppComponent;
import com.pelvevik.modulelogin.mvp.model.IBasePresenter;
import com.pelvevik.modulelogin.mvp.model.IBaseView;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.utils.KeybordUtil;
import com.pelvevik.modulebase.utils.NetworkUtils;
import com.pelvevik.modulelogin.utils.ToastUtils;
import com.pelvevik.modulelogin.widget.WsProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import javax.inject.Inject;

/**
 * P is the presenter that subclasses inject into mPresenter; a subclass that never overrides
 * setupActivityComponent leaves it null.
 */
public abstract class BaseCommActivity<P extends IBasePresenter> extends AutoLayoutActivity implements IBaseView, View.OnClickListener {
    protected Context mContext;
    /**
     * Set by injection during setupActivityComponent and cleared to null in onDestroy after
     * onDetach, so it must not be used once the activity is destroyed.
     */
    @Inject
    public P mPresenter;
    Application mApplication;
    /**
     * Created lazily by showProgressDialog and dropped again when it is dismissed while showing.
     */
    WsProgressDialog progressDialog = null;
    public ImageView iv_title_left;
    public LinearLayout ll_title_left;
    public TextView tv_title, tv_title_right, tv_title_right_2;

    /**
     * Must call setContentView; onCreate runs it before handleSystemInsets, which looks up
     * layout_root in that layout.
     */
    protected abstract void initContentView();

    /**
     * Empty by default; subclasses build their Dagger component here and inject themselves. It
     * runs before initContentView, so it must not touch views.
     */
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = LoginManager.getInstance().getmAppContext();
        // Injection comes first so that subclass code after super.onCreate can already use
        // mPresenter.
        setupActivityComponent(LoginManager.getInstance().getAppComponent());
        mContext = this;
        // Registers this screen with AppManager's shared activity list.
        AppManager.getAppManager().addActivity(this);
        initContentView();
        enableEdgeToEdge();
        // Must follow initContentView, otherwise layout_root is not found and no inset padding is
        // applied.
        handleSystemInsets();
        // Status bar icons are drawn light for a dark background and navigation bar icons dark;
        // subclasses can call setSystemBarColors again to change this.
        setSystemBarColors(false, true);
    }

    /**
     * Both bars become transparent and content is laid out under them; API 30 and up use
     * setDecorFitsSystemWindows(false), older releases the equivalent layout flags on the decor
     * view.
     */
    private void enableEdgeToEdge() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * Only layouts with a layout_root view get padding, others draw under the bars. The listener
     * replaces top and bottom padding with the bar sizes and keeps left and right, so a 24px
     * status bar and 48px navigation bar give the root top 24 and bottom 48. The insets are
     * returned unchanged.
     */
    private void handleSystemInsets() {
        ViewGroup contentView = findViewById(R.id.layout_root);
        if (contentView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), systemBars.bottom);
                    return insets;
                }
            });
        }
    }

    /**
     * A true flag means dark icons suited to a light bar. Nothing happens when the decor view
     * yields no controller.
     */
    protected void setSystemBarColors(boolean lightStatusBar, boolean lightNavigationBar) {
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(decorView);
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(lightStatusBar);

            windowInsetsController.setAppearanceLightNavigationBars(lightNavigationBar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes away.
        dismissProgressDialog();
        super.onDestroy();
        // The presenter gets onDetach and is then dropped; mContext is cleared too, so getContext
        // returns null from here on.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
        if (this.mContext != null) {
            this.mContext = null;
        }
    }

    /**
     * Precondition: the layout must contain all five title-bar ids, since a missing ll_title_left,
     * tv_title_right or tv_title_right_2 throws on setOnClickListener. All three clickable views
     * route to this activity's onClick.
     */
    public void initToolbar() {
        iv_title_left = findViewById(com.pelvevik.modulelogin.R.id.iv_title_left);
        tv_title = findViewById(com.pelvevik.modulelogin.R.id.tv_title);
        tv_title_right = findViewById(com.pelvevik.modulelogin.R.id.tv_title_right);
        tv_title_right_2 = findViewById(com.pelvevik.modulelogin.R.id.tv_title_right_2);
        ll_title_left = findViewById(com.pelvevik.modulelogin.R.id.ll_title_left);
        ll_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_title_right_2.setOnClickListener(this);
    }

    /**
     * Needs initToolbar to have run, because tv_title is only found there.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * A non-zero drawable shows just an icon on the left and leaves the text as it was; zero
     * clears icons and sets the title. So drawable 0 with "Save" gives a button reading "Save"
     * with no icon.
     */
    public void setTitleRight(String title, int drawable) {
        tv_title_right.setVisibility(View.VISIBLE);
        if (drawable != 0) {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(title);
        }
    }

    /**
     * resId becomes the image's background, not its src.
     */
    public void setTitleLeft(int resId) {
        iv_title_left.setVisibility(View.VISIBLE);
        iv_title_left.setBackgroundResource(resId);
    }

    /**
     * Unlike the two-argument form, the text is always set and the icon goes on the right, sized
     * to w by h pixels instead of its intrinsic size.
     */
    public void setTitleRight(String title, int drawable, int w, int h) {
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(title);
        if (drawable != 0) {
            Drawable marketId = getResources().getDrawable(drawable);
            marketId.setBounds(0, 0, w, h);
            tv_title_right.setCompoundDrawables(null, null, marketId, null);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(title);
        }
    }

    /**
     * Same as setTitleRight(String, int), plus a text color applied in both branches.
     */
    public void setTitleRight(String title, int drawable, int color) {
        tv_title_right.setVisibility(View.VISIBLE);
        if (drawable != 0) {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(title);
        }
        tv_title_right.setTextColor(color);
    }


    /**
     * Second right-hand button, with the same rules as setTitleRight(String, int).
     */
    public void setTitleRight2(String title, int drawable) {
        tv_title_right_2.setVisibility(View.VISIBLE);
        if (drawable != 0) {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(title);
        }
    }

    /**
     * Color variant for the second right-hand button.
     */
    public void setTitleRight2(String title, int drawable, int color) {
        tv_title_right_2.setVisibility(View.VISIBLE);
        if (drawable != 0) {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(title);
        }
        tv_title_right_2.setTextColor(color);
    }


    /**
     * Same as the four-argument setTitleRight, for the second right-hand button.
     */
    public void setTitleRight2(String title, int drawable, int w, int h) {
        tv_title_right_2.setVisibility(View.VISIBLE);
        tv_title_right_2.setText(title);
        if (drawable != 0) {
            Drawable marketId = getResources().getDrawable(drawable);
            marketId.setBounds(0, 0, w, h);
            tv_title_right_2.setCompoundDrawables(null, null, marketId, null);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(title);
        }
    }

    /**
     * showLoading, hideLoading and hideKeyboard do nothing in this base; subclasses may override
     * them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public Context getContext() {
        // Returns null after onDestroy.
        return this.mContext;
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are skipped; the toast uses the application context.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(getApplicationContext(), msg);
        }
    }

    /**
     * Subclasses that override onClick call super first so these title-bar ids still reach the
     * hooks.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.pelvevik.modulelogin.R.id.ll_title_left) {
            onLeftClick();
        } else if (view.getId() == com.pelvevik.modulelogin.R.id.tv_title_right) {
            onRightClick();
        } else if (view.getId() == com.pelvevik.modulelogin.R.id.tv_title_right_2) {
            onRight2Click();
        }
    }

    public void onRightClick() {

    }

    public void onRight2Click() {

    }

    /**
     * The soft keyboard is hidden before going back so it does not stay open over the previous
     * screen.
     */
    public void onLeftClick() {
        KeybordUtil.hideSoft(this);
        onBackPressed();
    }

    public void clearEdit() {

    }

    /**
     * One dialog per activity is reused; each call updates its message and shows it, and it can
     * always be cancelled.
     */
    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new WsProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // A dialog that exists but is not showing is kept; only a shown one is dismissed and
        // dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 获取Application级别的AppComponent
     */
    public AppComponent getAppComponent() {
        return LoginManager.getInstance().getAppComponent();
    }
}

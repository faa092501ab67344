/*
 * Abstract base activity for code-scanning screens. It lets a subclass inject the presenter,
 * registers itself with AppManager, turns on edge-to-edge drawing and pads the root view by the
 * system bar insets. It also provides the shared title bar and the progress, tip and card-reading
 * dialogs that an IBaseView must show. Subclasses set the layout in initContentView, supply the
 * decoder, viewfinder, handler and camera pieces through the abstract methods, and inject
 * mPresenter from setupActivityComponent. Title-bar clicks arrive through onClick and go to
 * overridable hooks such as onLeftClick, onRightClick and clearEdit.
 */
package com.pelvevik.modulebase.widget.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.Result;
import com.pelvevik.foundation.R;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.mvp.IBasePresenter;
import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulebase.ui.BaseCommFragment;
import com.pelvevik.modulebase.utils.KeybordUtil;
import com.pelvevik.modulebase.utils.NetworkUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.ReadCardProgressDialog;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulebase.widget.WsProgressDialog;
import com.pelvevik.modulebase.widget.capture.bean.ZxingConfig;
import com.pelvevik.modulebase.widget.capture.camera.CameraManager;
import com.pelvevik.modulebase.widget.capture.twodimcodeview.ViewfinderView;
import com.zhy.autolayout.AutoLayoutActivity;

import javax.inject.Inject;

/**
 * description ：Base
 */
public abstract class ScanActivity<P extends IBasePresenter> extends AutoLayoutActivity implements IBaseView,
    BaseCommFragment.Callback, View.OnClickListener,TipDialog.OnTipDialogDissmissListener {

    /**
     * Filled by ScanActivity_MembersInjector when a subclass injects from setupActivityComponent;
     * it stays null otherwise, which onDestroy allows for.
     */
    @Inject
    public P mPresenter;
    protected Context mContext;
    public BaseApplication mApplication;
    public static final String IS_NOT_ADD_ACTIVITY_LIST = "is_add_activity_list";   // Activity是否加入集合
    public LinearLayout ll_title_left;
    public ImageView iv_title_left;
    public TextView tv_title;
    public TextView tv_title_right;
    public TextView tv_title_right_2;
    /**
     * Created lazily by showProgressDialog and nulled again by dismissProgressDialog, so the next
     * show builds a fresh dialog.
     */
    WsProgressDialog progressDialog = null;
    /**
     * Created on the first showTipDialog and then reused; this activity is its dismiss listener.
     */
    TipDialog tipDialog = null;
    public ReadCardProgressDialog cardProgressDialog = null;

    /**
     * Scan hooks that each subclass implements; handleDecode receives the zxing Result of a
     * decode.
     */
    public abstract void handleDecode(final Result rawResult);

    public abstract ViewfinderView getViewfinderView();

    public abstract Handler getHandler();

    public abstract CameraManager getCameraManager();

    public abstract void drawViewfinder();

    public abstract void switchFlashImg(int flashState);

    public ImageView imgSelect;
    public ImageView imgDelete;
    public EditText etSelect;

    public ZxingConfig config;

    /**
     * Must call setContentView: onCreate runs it before the inset handling, which looks up
     * layout_root in that content.
     */
    protected abstract void initContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (BaseApplication)getApplication();
        // Runs before initContentView, so the presenter can be injected before the subclass builds
        // its views; the base version does nothing.
        this.setupActivityComponent(BaseApplication.getInstance().getAppComponent());
        mContext = this;
        // Every instance is added to AppManager's list here.
        AppManager.getAppManager().addActivity(this);

        initContentView();
        // These steps need the content view from initContentView, and handleSystemInsets does
        // nothing if layout_root is absent.
        enableEdgeToEdge(); // 启用边到边显示
        handleSystemInsets(); // 处理系统窗口插图
        setSystemBarColors(false, true); // 根据需要调整系统栏颜色
    }

    private void enableEdgeToEdge() {
        // Transparent bars let the content drawn behind them show through once the window no
        // longer fits the system windows.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // API 30 and above use setDecorFitsSystemWindows; older versions get the equivalent layout
        // flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 对于Android 11及以上版本
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // 对于Android 11以下版本，需要手动设置标志位
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void handleSystemInsets() {
        ViewGroup rootView = findViewById(R.id.layout_root);
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Top and bottom padding are replaced on every inset dispatch, e.g. a 63 px
                    // status bar and a 126 px navigation bar give padding of 63 and 126; side
                    // padding keeps its current values.
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // 仅设置顶部和底部的内边距，左右内边距保持不变
                    v.setPadding(v.getPaddingLeft(), bars.top,
                            v.getPaddingRight(), bars.bottom);
                    // The insets are returned unconsumed, so child views still receive them.
                    return insets;
                }
            });
        }
    }

    protected void setSystemBarColors(boolean lightStatusBarIcon, boolean lightNavigationBarIcon) {
        // 获取 WindowInsetsController
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // A light appearance of true asks for dark bar icons over light backgrounds; onCreate
        // passes false for the status bar and true for the navigation bar. Without a controller
        // nothing changes.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(lightStatusBarIcon);
            windowInsetsController.setAppearanceLightNavigationBars(lightNavigationBarIcon);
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
        // Showing dialogs are dismissed before super.onDestroy so they do not outlive the activity
        // window, and their references are cleared so no later call reuses them.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (cardProgressDialog != null && cardProgressDialog.isShowing()) {
            cardProgressDialog.dismiss();
        }
        cardProgressDialog = null;
        super.onDestroy();
        // The presenter is detached after the activity's own teardown and then dropped along with
        // mContext, so getContext returns null from here on.
        if (mPresenter != null)
            mPresenter.onDetach();
        mPresenter = null;
        this.mContext = null;
    }

    /**
     * 设置toolbar
     * */
    public void initToolbar(){
        iv_title_left = findViewById(com.pelvevik.modulebase.R.id.iv_title_left);
        tv_title = findViewById(com.pelvevik.modulebase.R.id.tv_title);
        tv_title_right = findViewById(com.pelvevik.modulebase.R.id.tv_title_right);
        tv_title_right_2 = findViewById(com.pelvevik.modulebase.R.id.tv_title_right_2);
        ll_title_left = findViewById(com.pelvevik.modulebase.R.id.ll_title_left);
        // Requires a layout holding all of these ids; a missing ll_title_left, tv_title_right or
        // tv_title_right_2 throws NullPointerException when its listener is set.
        ll_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_title_right_2.setOnClickListener(this);
    }

    /**
     * 设置带搜索框的toolbar
     * */
    public void initSelectToolbar(){
        // Search variant of the title bar that never looks up tv_title or tv_title_right_2, so
        // setTitle and setTitleRight2 need initToolbar instead.
        iv_title_left = findViewById(com.pelvevik.modulebase.R.id.iv_title_left);
        tv_title_right = findViewById(com.pelvevik.modulebase.R.id.tv_title_right);
        imgSelect = findViewById(com.pelvevik.modulebase.R.id.img_select);
        imgDelete = findViewById(com.pelvevik.modulebase.R.id.img_delete);
        etSelect = findViewById(com.pelvevik.modulebase.R.id.et_select);
        ll_title_left = findViewById(com.pelvevik.modulebase.R.id.ll_title_left);
        ll_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        // The clear button starts hidden, and the watcher below shows it only while the field
        // holds text.
        imgDelete.setVisibility(View.GONE);
        imgDelete.setOnClickListener(this);
        etSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, e.g. typing one letter shows img_delete and deleting
                // it hides it again.
                if (TextUtils.isEmpty(ViewUtil.getStrByET(etSelect))){
                    imgDelete.setVisibility(View.GONE);
                }else{
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 动态设置Title
     * @param title
     * */
    public void setTitle(String title){
        // Needs tv_title from initToolbar.
        tv_title.setText(title);
    }

    /**
     * 动态设置右边Title
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight(String title, int res){
        tv_title_right.setVisibility(View.VISIBLE);
        // A non-zero res puts the icon at the start of the text at its intrinsic size and leaves
        // the current text untouched; res 0 removes all drawables and sets the title.
        if (res!=0){
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }else{
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right.setText(title);
        }
    }

    /**
     * 动态设置右边Title
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight(String title, int res,int type,int type1){
        tv_title_right.setVisibility(View.VISIBLE);
        // Here the text is set in both branches, and the icon goes on the end side scaled to type
        // by type1 pixels, e.g. 40 and 40 give a 40x40 icon.
        tv_title_right.setText(title);
        if (res!=0){
            Drawable drawableRight = getResources().getDrawable(res);
            /// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawableRight.setBounds(0,0,type,type1);
            tv_title_right.setCompoundDrawables(null, null, drawableRight,null);
        }else{
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right.setText(title);
        }
    }


    /**
     * 动态设置右边Title
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRightImgLeft(String title, int res,int type,int type1){
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(title);
        if (res!=0){
            Drawable drawableRight = getResources().getDrawable(res);
            /// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawableRight.setBounds(0,0,type,type1);
            // Same as the sized setTitleRight above, but the icon sits to the left of the text.
            tv_title_right.setCompoundDrawables(drawableRight, null,null,null);
        }else{
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right.setText(title);
        }
    }

    /**
     * 动态设置右边Title
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight(String title, int res, int color){
        tv_title_right.setVisibility(View.VISIBLE);
        if (res!=0){
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }else{
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right.setText(title);
        }
        // The colour applies to the text in both branches, even when only an icon was set.
        tv_title_right.setTextColor(color);
    }

    /**
     * 动态设置右边Title2
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight2(String title, int res){
        // Same rules as setTitleRight, but for the second right button, which only initToolbar
        // looks up.
        tv_title_right_2.setVisibility(View.VISIBLE);
        if (res!=0){
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }else{
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right_2.setText(title);
        }
    }

    /**
     * 动态设置右边Title2
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight2(String title, int res, int color){
        tv_title_right_2.setVisibility(View.VISIBLE);
        if (res!=0){
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }else{
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right_2.setText(title);
        }
        tv_title_right_2.setTextColor(color);
    }

    /**
     * 动态设置右边Title2
     * @param title
     * @param res   0表示无图片
     * */
    public void setTitleRight2(String title, int res,int type,int type1){
        tv_title_right_2.setVisibility(View.VISIBLE);
        tv_title_right_2.setText(title);
        if (res!=0){
            Drawable drawableRight = getResources().getDrawable(res);
            /// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawableRight.setBounds(0,0,type,type1);
            tv_title_right_2.setCompoundDrawables(null, null, drawableRight,null);
        }else{
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_title_right_2.setText(title);
        }
    }

    /**
     * Empty hooks for subclasses, reached through onClick when the matching title button is
     * tapped.
     */
    public void onRightClick(){

    }

    public void onRight2Click(){

    }

    /**
     * showLoading, hideLoading and hideKeyboard do nothing here; subclasses override them when
     * needed.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public Context getContext() {
        // Returns the activity itself until onDestroy sets mContext to null.
        return mContext;
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!StringUtils.isEmpty(msg))
            ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    public void onClick(View view) {
        // Routes clicks by id from the views registered in initToolbar and initSelectToolbar;
        // other ids are ignored.
        if (view.getId()==com.pelvevik.modulebase.R.id.ll_title_left){
            onLeftClick();
        }else if(view.getId()==com.pelvevik.modulebase.R.id.tv_title_right){
            onRightClick();
        }else if(view.getId()==com.pelvevik.modulebase.R.id.tv_title_right_2){
            onRight2Click();
        }else if(view.getId()==com.pelvevik.modulebase.R.id.img_delete){
            clearEdit();
        }
    }

    /**
     * Hook for img_delete; the base does nothing, so subclasses clear etSelect themselves.
     */
    public void clearEdit(){};

    /**
     * 点击左边按钮
     * */
    public void onLeftClick(){
        // The keyboard is hidden first, then the normal back handling runs, which finishes the
        // activity unless a subclass overrides onBackPressed.
        KeybordUtil.hideSoft(this);
        onBackPressed();
    }

    @Override
    public void showProgressDialog(String msg) {
        // Reuses a dialog that was never dismissed through dismissProgressDialog. An empty msg
        // keeps its earlier text because WsProgressDialog.setMessage ignores empty strings, and on
        // a fresh dialog it leaves the layout's default text.
        if(progressDialog==null){
            progressDialog = new WsProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void showTipDialog(String title, String tips, int imgResId, Object flag) {
        if(tipDialog==null){
            // This activity is passed as both owner and dismiss listener, so onTipDialogDissmiss
            // below receives the flag about 2 seconds after the latest showTipDialog call.
            tipDialog = new TipDialog(this,this);
        }
        tipDialog.showDialog(title,tips,imgResId,flag);
    }

    @Override
    public void showCardProgressDialog(String msg, int flag) {
        if(cardProgressDialog==null){
            // Created once and kept until onDestroy.
            cardProgressDialog = new ReadCardProgressDialog(this);
        }
        cardProgressDialog.showDialog(msg,flag);
    }

    @Override
    public void dismissProgressDialog() {
        // Only a showing dialog is dismissed and released; a hidden one keeps its reference and
        // the next showProgressDialog reuses it.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }

    }

    public AppComponent getAppComponent() {
        return ((BaseApplication)getApplication()).getAppComponent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 是否需要在定义初始化component
     */
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Called by TipDialog after its 2-second timer dismisses the dialog, with the flag of the
     * latest showTipDialog call; the base ignores it.
     */
    @Override
    public void onTipDialogDissmiss(Object flag) {

    }

}

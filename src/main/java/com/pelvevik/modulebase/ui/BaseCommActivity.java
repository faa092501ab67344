/*
 * Base class for screens that set up dependency injection, the window, the title bar, dialogs and
 * optional ID-card reading. onCreate runs setupActivityComponent so subclasses can inject
 * mPresenter, registers the activity with AppManager, and then calls initContentView. Only after
 * that does it make the window edge-to-edge and pad the layout_root view for the system bars.
 * Title-bar views are bound by initToolbar or initSelectToolbar, and their clicks go through
 * onClick to the overridable onLeftClick, onRightClick, onRight2Click and clearEdit hooks. Card
 * reading starts with initReadCardApi: NFC dispatch then follows onResume and onPause, NFC intents
 * go to the reader SDK with the stored passport data, and readerCallback turns SDK events into
 * progress-dialog updates and the readSuccess, readICCarDSucc and onReadFail hooks.
 */
package com.pelvevik.modulebase.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.R;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.mvp.IBasePresenter;
import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulebase.utils.KeybordUtil;
import com.pelvevik.modulebase.utils.NetworkUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.ReadCardProgressDialog;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulebase.widget.WsProgressDialog;
import com.pelvevik.reader.ReaderCallback;
import com.pelvevik.reader.ReaderObserver;
import com.pelvevik.reader.YZReader;
import com.pelvevik.reader.bean.IDCardInfo;
import com.pelvevik.reader.bean.PassportParam;
import com.pelvevik.reader.utils.ReaderActivityUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import javax.inject.Inject;

/**
 * P is the presenter type that subclasses inject into mPresenter; onDestroy detaches it.
 */
public abstract class BaseCommActivity<P extends IBasePresenter> extends AutoLayoutActivity
    implements IBaseView, BaseCommFragment.Callback, View.OnClickListener, TipDialog.OnTipDialogDissmissListener {

    public BaseApplication mApplication;
    protected Context mContext;
    public static final String IS_NOT_ADD_ACTIVITY_LIST = "is_add_activity_list";   // 不需要加入到堆栈中的标识
    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog, so the
     * next show after a dismissal builds a fresh dialog.
     */
    WsProgressDialog progressDialog = null;
    /**
     * Created once by showCardProgressDialog and then reused; the read hooks dismiss it but keep
     * the instance.
     */
    public ReadCardProgressDialog cardProgressDialog = null;
    TipDialog tipDialog = null;
    public LinearLayout ll_title_left;
    public ImageView iv_title_left;
    public TextView tv_title;
    public TextView tv_title_right;
    public TextView tv_title_right_2;

    public EditText etSelect;

    public ImageView imgSelect;
    /**
     * 清空按钮
     */
    public ImageView imgDelete;

    /**
     * Filled by BaseCommActivity_MembersInjector when a subclass's setupActivityComponent performs
     * injection; the base setupActivityComponent does nothing, so onDestroy null-checks it.
     */
    @Inject public P mPresenter;

    //----大陆身份证和护照读取
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    //是否使用二代证识读
    public boolean useReadCardApi;
    ReaderCallback readerCallback = new ReaderCallback() {
        // Remembers the read type from the last readStart so that readProgress drives the dialog
        // only for type 1 reads.
        int readType;
        @Override
        public void readStart(int eReadType, int retCode) {
            readType = eReadType;

            // Only type 1 reads open the progress dialog; other types continue with no dialog.
            if(eReadType == 1) {
                startRead();
            }
        }

        @Override
        public void readProgress(int progress) {
            Log.i("hurong-->", "readProgress: " + progress);
            // A progress of 0 is skipped, so the bar first moves on the first positive value.
            if(progress > 0 && readType == 1) {
                readCardProgress(progress);
            }
        }

        // Branch order: the re-register codes are checked first, then success (errorCode 1), then
        // any other error. An error whose readResultType or activeStatus is 2 calls no hook at
        // all. For example, errorCode 5 with readResultType 2 leaves the card progress dialog
        // open.
        @Override
        public void readEnd(int activeStatus, int readResultType, int errorCode, String icData, IDCardInfo cardInfo, String resultMsg) {
            //返回错误码-24998或1003时重新注册NFC识读，其他错误码进行报错处理
            if(errorCode == -24998 || errorCode == 1003) {
                // Only re-registers the API; no hook runs here and the progress dialog is not
                // dismissed.
                tryRegisterNFC();
            } else if(errorCode == 1) {
                //模块识读成功
                if(readResultType == 3 && icData != null && !icData.equals("")) {
                    // A type-3 result with a non-empty icData takes the IC path even when cardInfo
                    // is also present, and it does not reset the passport parameters.
                    readICCarDSucc(icData);
                } else if(cardInfo != null) {
                    // After an ID-card or passport success, the passport data is replaced with an
                    // empty PassportParam so later NFC intents do not reuse the old number and
                    // dates.
                    readSuccess(cardInfo, readResultType);
                    //不是护照使用情况下，清空PassportParam数据
                    setPassportParam(new PassportParam());
                }
            } else if(readResultType != 2 && activeStatus != 2) {
                //其他模块识读错误
                onReadFail(resultMsg);
            }
        }
    };

    /**
     * Its passportNo, passportBirth and passportEnd fields are passed to YZReader.readIntent with
     * every NFC intent. setPassportParam replaces it, and a successful non-IC read resets it.
     */
    private PassportParam mPassportParam = new PassportParam();
    /**
     * Order matters here. Injection runs before initContentView so the presenter exists while the
     * subclass builds its UI, and initContentView runs before handleSystemInsets because that
     * method looks up layout_root in the content the subclass sets.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (BaseApplication) getApplication();
        setupActivityComponent(BaseApplication.getInstance().getAppComponent());

        mContext = this;

        // Adds every created instance to AppManager's activity list.
        AppManager.getAppManager().addActivity(this);
        initContentView();

        // Enable edge-to-edge display
        enableEdgeToEdge();
        handleSystemInsets();
        setSystemBarColors(false, true); // 状态栏背景暗色，文字/图标用白色
    }

    /**
     * Makes both system bars transparent and lets content draw behind them. API 30 and above use
     * setDecorFitsSystemWindows(false); older versions get the same layout through the stable,
     * hide-navigation and fullscreen layout flags.
     */
    private void enableEdgeToEdge() {
        Window window = getWindow();

        // 设置状态栏和导航栏完全透明（背景色设为透明）
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // 禁止系统自动调整窗口内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false); // Android 11+
        } else {
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    private void handleSystemInsets() {
        // If the layout has no layout_root view, no inset listener is set and content stays under
        // the bars.
        ViewGroup rootView = findViewById(R.id.layout_root);

        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                // systemBars() combines the status bar and the navigation bar. The top inset
                // becomes top padding and the bottom inset becomes bottom padding, while left and
                // right padding are kept. For example, a 24px status bar and a 48px navigation bar
                // give padding of top 24 and bottom 48.
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                // 给状态栏和导航栏留出内边距
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top,
                    v.getPaddingRight(), statusBarInsets.bottom);

                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
    }

    /**
     * 设置状态栏和导航栏图标颜色
     *
     * @param isStatusBarLightIcons   状态栏是否使用浅色外观（true 为深色图标）
     * @param isNavigationBarLightIcons 导航栏是否使用浅色外观（true 为深色图标）
     */
    protected void setSystemBarColors(boolean isStatusBarLightIcons, boolean isNavigationBarLightIcons) {
        // If the controller is null, the bar icon colours are left unchanged.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(isStatusBarLightIcons);           // true = 深色图标
            controller.setAppearanceLightNavigationBars(isNavigationBarLightIcons);   // true = 深色图标
        }
    }


    /**
     * 初始化识读api
     */
    public void initReadCardApi() {
        useReadCardApi = true;
        // Subscribes this activity with the shared readerCallback. Calling this before the first
        // onResume, for example from initContentView, lets that onResume turn on NFC dispatch.
        YZReader.subscribeReader(new ReaderObserver(this, readerCallback));
    }

    // -----------------------------------------------------------------------------------

    /**
     * 由子类各自实现
     */
    protected abstract void initContentView();

    /**
     * A no-op by default. It runs before initContentView, so an override that builds the component
     * and injects mPresenter makes the presenter available to the UI setup.
     */
    public void setupActivityComponent(AppComponent appComponent){}

    @Override protected void onResume() {
        // While card reading is on, NFC foreground dispatch is enabled here and disabled in
        // onPause, so tag intents reach onNewIntent only while the activity is in the foreground.
        if(useReadCardApi)
            ReaderActivityUtils.enableNfcForgroundDispatch(this);
        super.onResume();
    }

    @Override protected void onPause() {
        if(useReadCardApi)
            ReaderActivityUtils.disableNfcForegroundDispatch(this);
        super.onPause();
    }

    /**
     * Dismisses any showing dialogs so they do not outlive the activity's window, then detaches
     * the presenter and clears the references before super runs.
     */
    @Override protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (cardProgressDialog != null && cardProgressDialog.isShowing()) cardProgressDialog.dismiss();
        if (mPresenter != null) mPresenter.onDetach();
        mPresenter = null;
        mContext = null;
        super.onDestroy();
    }

    /**
     * The layout must contain ll_title_left, tv_title_right and tv_title_right_2, or the listener
     * calls below fail. setTitle and the setTitleRight helpers rely on the views bound here.
     */
    public void initToolbar() {
        iv_title_left = findViewById(com.pelvevik.modulebase.R.id.iv_title_left);
        tv_title = findViewById(com.pelvevik.modulebase.R.id.tv_title);
        tv_title_right = findViewById(com.pelvevik.modulebase.R.id.tv_title_right);
        tv_title_right_2 = findViewById(com.pelvevik.modulebase.R.id.tv_title_right_2);
        ll_title_left = findViewById(com.pelvevik.modulebase.R.id.ll_title_left);

        ll_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_title_right_2.setOnClickListener(this);
    }

    /**
     * Binds a search-style bar. It does not bind tv_title or tv_title_right_2, so setTitle and
     * setTitleRight2 need initToolbar. The delete icon starts hidden.
     */
    public void initSelectToolbar() {
        iv_title_left = findViewById(com.pelvevik.modulebase.R.id.iv_title_left);
        tv_title_right = findViewById(com.pelvevik.modulebase.R.id.tv_title_right);
        imgSelect = findViewById(com.pelvevik.modulebase.R.id.img_select);
        imgDelete = findViewById(com.pelvevik.modulebase.R.id.img_delete);
        etSelect = findViewById(com.pelvevik.modulebase.R.id.et_select);
        ll_title_left = findViewById(com.pelvevik.modulebase.R.id.ll_title_left);

        ll_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        imgDelete.setVisibility(View.GONE);
        imgDelete.setOnClickListener(this);
        etSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit: the delete icon is shown while the field has text and
                // hidden when it is empty.
                String text = ViewUtil.getStrByET(etSelect);
                if (!TextUtils.isEmpty(text)){
                    imgDelete.setVisibility(View.VISIBLE);
                }else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setTitle(String titleName) {
        tv_title.setText(titleName);
    }

    /**
     * A non-zero resId shows only an icon at the start of the text and leaves the current text
     * unchanged; a resId of 0 removes the icons and sets the text. For example, ("Save", 0) shows
     * "Save" with no icon.
     */
    public void setTitleRight(String text, int resId) {tv_title_right.setVisibility(View.VISIBLE);
        if (resId != 0) {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(text);
        }
    }
    /**
     * The text is always set. A non-zero resId is scaled to width by height and placed at the end
     * (right) of the text.
     */
    public void setTitleRight(String text,  int resId,int width,int height) {
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(text);
        if (resId != 0) {
            Drawable drawableLeft = getResources().getDrawable(resId);
            drawableLeft.setBounds(0, 0, width,height);
            tv_title_right.setCompoundDrawables(null, null, drawableLeft, null);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(text);
        }
    }

    /**
     * Same as the sized setTitleRight, but the scaled drawable goes before the text.
     */
    public void setTitleRightImgLeft(String text, int resId,int width,int height) {
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText(text);
        if (resId != 0) {
            Drawable drawableLeft = getResources().getDrawable(resId);
            drawableLeft.setBounds(0, 0, width,height);
            tv_title_right.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(text);
        }
    }

    /**
     * Same as setTitleRight(text, resId), but the colour is applied in both branches.
     */
    public void setTitleRight(String text, int resId,int color) {tv_title_right.setVisibility(View.VISIBLE);
        if (resId != 0) {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            tv_title_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right.setText(text);
        }
        tv_title_right.setTextColor(color);
    }

    /**
     * Mirrors setTitleRight(text, resId) for the second right-hand view.
     */
    public void setTitleRight2(String text, int resId) {tv_title_right_2.setVisibility(View.VISIBLE);
        if (resId != 0) {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(text);
        }
    }

    /**
     * Mirrors setTitleRight(text, resId, color) for the second right-hand view.
     */
    public void setTitleRight2(String text, int resId,int color) {
        tv_title_right_2.setVisibility(View.VISIBLE);
        if (resId != 0) {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(text);
        }
        tv_title_right_2.setTextColor(color);
    }
    /**
     * Mirrors the sized setTitleRight for the second view: the text is always set, and the scaled
     * icon goes at the end.
     */
    public void setTitleRight2(String text, int resId,int width,int height) {tv_title_right_2.setVisibility(View.VISIBLE);
        tv_title_right_2.setText(text);
        if (resId != 0) {
            Drawable drawableLeft = getResources().getDrawable(resId);
            drawableLeft.setBounds(0, 0, width,height);
            tv_title_right_2.setCompoundDrawables(null, null, drawableLeft, null);
        } else {
            tv_title_right_2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_title_right_2.setText(text);
        }
    }

    /**
     * Returns without doing anything when no view has focus or the focused view is not attached to
     * a window.
     */
    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(view == null || view.getWindowToken() == null){
            return;
        }
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    /**
     * Null or empty messages are dropped, so presenters can pass raw messages without checking
     * them.
     */
    @Override
    public void showToast(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(getApplicationContext(), message);
        }
    }

    /**
     * Dispatches by view id to the overridable hooks. img_delete is wired only by
     * initSelectToolbar.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.pelvevik.modulebase.R.id.ll_title_left) {
            onLeftClick();
        }else if (v.getId() == com.pelvevik.modulebase.R.id.tv_title_right) {
            onRightClick();
        }else if (v.getId() == com.pelvevik.modulebase.R.id.tv_title_right_2) {
            onRight2Click();
        }else if (v.getId() == com.pelvevik.modulebase.R.id.img_delete) {
            clearEdit();
        }
    }

    public void clearEdit() {
    }

    /**
     * Hides the soft keyboard before going back, so it does not stay open over the previous
     * screen.
     */
    public void onLeftClick() {
        KeybordUtil.hideSoft(this);
        onBackPressed();
    }

    public void onRightClick() {
    }
    public void onRight2Click() {
    }

    /**
     * Reuses the same dialog until dismissProgressDialog clears it. The dialog is cancellable.
     */
    @Override
    public void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new WsProgressDialog(this);
        }
        progressDialog.setMessage(content);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Built once, with this activity as its dismiss listener, so dismissals come back through
     * onTipDialogDissmiss.
     */
    @Override
    public void showTipDialog(String title, String content, int type, Object obj) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, BaseCommActivity.this);
        }
        tipDialog.showDialog(title, content, type, obj);
    }

    @Override
    public void showCardProgressDialog(String content, int max) {
        if (cardProgressDialog == null) {
            cardProgressDialog = new ReadCardProgressDialog(this);
        }
        cardProgressDialog.showDialog(content, max);
    }

    /**
     * The field is cleared only when the dialog was still showing. A dialog that was already
     * closed, for example by cancelling it, is kept and reused by the next showProgressDialog.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Empty hook for subclasses that need to react when the tip dialog is dismissed.
     */
    @Override
    public void onTipDialogDissmiss(Object obj) {

    }

    public AppComponent getAppComponent() {
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    //------识读卡相关
    /**
     * 尝试注册NFC 解决nfc读取相关问题
     */
    public void tryRegisterNFC() {
        // Also called by readerCallback when readEnd reports one of the re-register error codes.
        YZReader.registerApi(APP_KEY, APP_SECRET, "", null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only NFC actions are passed to the SDK, together with the current passport fields.
        // super.onNewIntent runs in every case.
        if(useReadCardApi) {
            //NFC 意图交给识读 SDK 处理，护照读取时带上护照参数
            String action = intent.getAction();
            if(ReaderActivityUtils.isNfcAction(action)) {
                YZReader.readIntent(intent, mPassportParam.passportNo, mPassportParam.passportBirth, mPassportParam.passportEnd);
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * 开启读取IC卡
     * Activity或Fragment使用结束后销毁时注意关闭
     */
    public void openReadIcCard() {
        // Must be paired with closeReadIcCard when the screen is finished.
        YZReader.startICReader();
    }

    /**
     * 关闭读取IC卡
     */
    public void closeReadIcCard() {
        YZReader.stopICReader();
    }

    /**
     * 大陆的证，护照读取成功回调
     */
    protected void readSuccess(IDCardInfo info, int type) {
        if(cardProgressDialog != null) {
            cardProgressDialog.dismiss();
        }
    }

    /**
     * 识读IC卡成功回调
     */
    protected void readICCarDSucc(String body) {
        if(cardProgressDialog != null) {
            cardProgressDialog.dismiss();
        }
    }

    /**
     * 开始读卡，显示读卡进度框
     */
    protected void startRead() {
        if(cardProgressDialog != null && cardProgressDialog.isShowing()) {
            return;
        }

        showCardProgressDialog("读卡中，请勿移开", 100);

    }

    /**
     * 读卡进度显示
     */
    protected void readCardProgress(int progress) {
        // Updates are ignored unless the dialog is showing, and a progress of 100 or more closes
        // it. For example, 40 moves the bar to 40 and 100 dismisses the dialog.
        if(cardProgressDialog != null && cardProgressDialog.isShowing()) {
            cardProgressDialog.setProgress(progress);

            if(progress >= 100) {
                cardProgressDialog.dismiss();
            }
        }
    }

    /**
     * 护照读取需要，设置护照号、出生日期、有效期参数
     */
    protected void setPassportParam(PassportParam param) {
        // Must be set before the passport is presented, because the next NFC intent reads these
        // fields.
        mPassportParam = param;
    }

    /**
     * 识读失败处理
     */
    protected void onReadFail(String msg) {
        // Like the other hooks, overrides should call super so the card dialog is dismissed.
        if(cardProgressDialog != null) {
            cardProgressDialog.dismiss();
        }
    }
}

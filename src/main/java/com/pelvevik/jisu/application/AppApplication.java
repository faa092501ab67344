/*
 * Starts the app. onCreate configures the login module with server and agreement addresses and a
 * listener. It then configures the foundation module with the screens it opens, storage settings
 * and a callback object, and finally registers a lifecycle tracker and initialises the card
 * reader. initComponentDi attaches each feature module's Dagger component to one shared base
 * component. setFoundInfo later hands the stored account and the session links to the foundation
 * module, and the inner listener writes foundation events back into the stored account.
 */
package com.pelvevik.jisu.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.pelvevik.foundation.FoundationListener;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.DaggerAppApiComponent;
import com.pelvevik.jisu.ui.activity.FaceCameraActivity;
import com.pelvevik.jisu.ui.activity.GestureActivity;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.jisu.ui.activity.SplashActivity;
import com.pelvevik.jisu.ui.activity.UserConfigActivity;
import com.pelvevik.jisu.ui.activity.WeisuReadCardActivity;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.di.modelkit.BaseModuleKit;
import com.pelvevik.modulebase.di.modelkit.ImModuleKit;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.mvp.model.bean.MyUserInfoBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.widget.WsProgressDialog;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerEquApiComponent;
import com.pelvevik.moduleim.di.component.DaggerImApiComponent;
import com.pelvevik.modulelogin.ConfigHotel;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.listener.LoginListener;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.ForgetPsdActivity;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulemy.di.component.DaggerMyApiComponent;
import com.pelvevik.modulemy.ui.activity.AboutActivity;
import com.pelvevik.modulemy.ui.activity.device.DeviceManageActivity;
import com.pelvevik.modulework.di.component.DaggerWorkApiComponent;
import com.pelvevik.reader.YZReader;

/**
 * 应用入口：各 module 的 Dagger 组件、登录与基础模块的配置、读卡服务
 */
public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LoginManager.getInstance().initialize(this);
        // Each System.getProperty call reads a JVM system property and falls back to the default
        // written beside it when that property is unset.
        LoginManager.getInstance()
                .portals_url(System.getProperty("jisu.server", "https://api.example/picasso-wan/"))
                .industryId(ConfigHotel.INDUSTRY_ID)
                .package_name(getPackageName())
                .device_token(PushServiceFactory.getCloudPushService().getDeviceId())
                .logo_icon(R.mipmap.ic_launcher)
                .serviceAgreementUrl("https://vendor.example/product-introduce-jisu/real-name-assistant/protocol/service")
                .privacyPolicyUrl("https://vendor.example/product-introduce-jisu/real-name-assistant/protocol/privacy")
                .bookingOrderUrl(System.getProperty("jisu.bookingOrderUrl", ""))
                .loginListener(new LoginListener() {
                    // After login the user is sent to HomeActivity, started from the activity the
                    // login module passes in.
                    @Override
                    public void toMainActivity(Activity activity) {
                        ActTo.toAct(activity, HomeActivity.class);
                    }

                    @Override
                    public void onRegSucc(Activity activity) {
                    }
                });
        // This chain reads serviceAgreementUrl and privacyPolicyUrl back from LoginManager, so it
        // must stay after the LoginManager setup above. initialize is called last so that every
        // setting is already in place when it runs.
        FoundationManager.getInstance()
                .gestureClass(GestureActivity.class)
                .aboutClass(AboutActivity.class)
                .webClass(WebActivity.class)
                .userConfigClass(UserConfigActivity.class)
                .deviceClass(DeviceManageActivity.class)
                .readCardClass(WeisuReadCardActivity.class)
                .loginClass(LoginActivity.class)
                .serviceAgreementUrl(LoginManager.getInstance().serviceAgreementUrl())
                .privacyPolicyUrl(LoginManager.getInstance().privacyPolicyUrl())
                .forgetPasswordClass(ForgetPsdActivity.class)
                .packageName(getPackageName())
                .endpoint(System.getProperty("jisu.oss", "https://oss-cn-qingdao.aliyuncs.com"))
                .bucketName("zafk-buck")
                .accessKeyId("YOUR_ACCESS_KEY_ID")
                .accessKeySecret("YOUR_ACCESS_KEY_SECRET")
                .foundationListener(new AppFoundationListener(this))
                .initialize(this);
        registerActivityLifecycleCallbacks(FaceCameraActivity.TRACKER);
        YZReader.initApi(this);
    }

    @Override
    public void initComponentDi() {
        // One base component is built first and passed into every feature component builder, so
        // all modules share its bindings.
        AppComponent app = BaseModuleKit.getInstance().init(this).getComponent();
        // Each kit receives a lambda rather than a built component; the lambda captures app and
        // builds that module's component whenever the kit calls it.
        AppModuleKit.getInstance().init(() -> DaggerAppApiComponent.builder().appComponent(app).build());
        WorkModuleKit.getInstance().init(() -> DaggerWorkApiComponent.builder().appComponent(app).build());
        MyModuleKit.getInstance().init(() -> DaggerMyApiComponent.builder().appComponent(app).build());
        ImModuleKit.getInstance().init(() -> DaggerImApiComponent.builder().appComponent(app).build());
        EquModuleKit.getInstance().init(() -> DaggerEquApiComponent.builder().appComponent(app).build());
    }

    /**
     * 登录后：把当前账号与会话接口地址交给基础模块
     */
    public static void setFoundInfo() {
        // When no account JSON is stored, TextUtils.isEmpty skips the user info step, while the
        // links below are still set.
        String json = SharedPreferencesUtil.getString(mApplication, UserAccountInfoUtil.USER_ACCOUNT_JSON, "");
        if (!TextUtils.isEmpty(json)) {
            FoundationManager.getInstance().userInfo(JSON.parseObject(json, MyUserInfoBean.class), true);
        }
        // Each address is looked up by its rel name in HrefLinksDB, so those links must be stored
        // there before this runs.
        FoundationManager.getInstance()
                .url_logout(HrefLinksDB.queryUrlByRel("dosser/delete/rent_stay/session"))
                .url_feedback(HrefLinksDB.queryUrlByRel(HrefLinksDB.suggest))
                .url_app_release(HrefLinksDB.queryUrlByRel(HrefLinksDB.app_release))
                .url_phone_update(HrefLinksDB.queryUrlByRel(HrefLinksDB.update_phone_bycode))
                .url_set_password(HrefLinksDB.queryUrlByRel(HrefLinksDB.set_password))
                .url_update_password(HrefLinksDB.queryUrlByRel(HrefLinksDB.update_password_by_old))
                .url_submit_permanent_address(HrefLinksDB.queryUrlByRel(HrefLinksDB.user_update_address))
                .url_obtain_permanent_address(HrefLinksDB.queryUrlByRel(HrefLinksDB.user_address))
                .url_auth_manual_check(HrefLinksDB.queryUrlByRel("dosser/create/identification_audit"));
    }

    /**
     * The context held here is the Application passed from onCreate, so it outlives any screen.
     */
    private static class AppFoundationListener implements FoundationListener {
        private final Context context;

        AppFoundationListener(Context context) {
            this.context = context;
        }

        @Override
        public void logout() {
            // Clears the stored account first, then tells the foundation module that the user is
            // logged out.
            UserAccountInfoUtil.clearAccount(context);
            FoundationManager.getInstance().setLogin(false);
        }

        @Override
        public void addressSaveSucc() {
            // Read, change, save: the stored account is loaded, marked as having an address and
            // written back whole.
            AccountBean account = UserAccountInfoUtil.getUserInfo(context);
            account.setHasAddress(true);
            UserAccountInfoUtil.saveAccount(context, account);
        }

        @Override
        public Dialog dialog(Context context) {
            // Uses the context parameter, which hides the field, because a dialog needs a screen
            // context rather than the Application; a null context gives no dialog.
            return context == null ? null : new WsProgressDialog(context);
        }

        @Override
        public void phoneNumberUpdated(String phoneNumber) {
            // Same read, change and save as addressSaveSucc, storing the new phone number instead.
            AccountBean account = UserAccountInfoUtil.getUserInfo(context);
            account.setPhone_number(phoneNumber);
            UserAccountInfoUtil.saveAccount(context, account);
        }

        /** No gesture check before login, on the splash (it opens the gesture itself) or on the gesture screen. */
        @Override
        public boolean gestureIntercept(Activity foregroundActivity) {
            // Example: a logged-in user on HomeActivity makes all three terms false, so the result
            // is false. The login flag is read with the foreground activity as its context.
            return !UserAccountInfoUtil.getIsLogin(foregroundActivity)
                    || foregroundActivity instanceof SplashActivity
                    || foregroundActivity instanceof GestureActivity;
        }
    }
}

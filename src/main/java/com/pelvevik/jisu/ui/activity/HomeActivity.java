/*
 * Hosts the app's five-tab home screen. On creation it binds the bottom bar, runs the first-launch
 * gesture-lock and permission prompts, and saves the push device id. It then asks the presenter
 * for missing profile, business and dictionary data, agrees to the map privacy policy and checks
 * for updates. Tab switching goes through setSelect, which keeps fraglist, tvlist and imglist
 * aligned by index 0–4 and builds each tab's fragment only on its first visit. NFC reads are
 * started and stopped on request from the order and room tabs, and the card id goes back to
 * whichever of them is showing.
 */
package com.pelvevik.jisu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.application.AppApplication;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerHomeComponent;
import com.pelvevik.jisu.di.module.HomeModule;
import com.pelvevik.jisu.mvp.model.DictBean;
import com.pelvevik.jisu.mvp.presenter.HomePresenter;
import com.pelvevik.jisu.mvp.view.IHomeMvpView;
import com.pelvevik.jisu.spUtil.EthnicitySpUtil;
import com.pelvevik.jisu.ui.fragment.HomePageFragment;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.listenser.OnReadCardOptionListener;
import com.pelvevik.modulebase.mvp.model.bean.MyUserInfoBean;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.update.AppUpdateClient;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;
import com.pelvevik.moduleim.ui.fragment.MsgFragment;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.ui.fragment.MyInfoFragment;
import com.pelvevik.modulework.spUtil.CountrySpUtil;
import com.pelvevik.modulework.ui.fragment.OrderListVPFragment;
import com.pelvevik.modulework.ui.fragment.RoomHomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseCommActivity<HomePresenter>
        implements IHomeMvpView, OnReadCardOptionListener {

    /**
     * Static, so the pending-exit state outlives this instance; the first back press sets it and
     * the timer clears it two seconds later.
     */
    private static Boolean isExit = false;
    /**
     * True while no exit-reset timer is pending; it keeps repeated back presses from scheduling a
     * second timer.
     */
    private static Boolean hasTask = true;
    int color_black;
    int color_white;
    int color_yellow;
    private FragmentTransaction mFt;

    /**
     * One slot per tab, index 0–4; a null slot is replaced by setSelect when that tab is first
     * shown.
     */
    private List<Fragment> fraglist = new ArrayList<>();

    public Fragment tabFragment1;
    public OrderListVPFragment tabFragment2;
    public RoomHomeFragment tabFragment3;
    public Fragment tabFragment4;
    public Fragment tabFragment5;
    /**
     * Index of the showing tab; starting at -1 ensures the first setSelect(0) is not skipped by
     * the same-tab check.
     */
    private int nowposition = -1;
    private List<TextView> tvlist = new ArrayList<>();
    private List<ImageView> imglist = new ArrayList<>();
    ImageView oneImg;
    TextView oneTv;
    ImageView twoImg;
    TextView twoTv;
    ImageView threeImg;
    TextView threeTv;
    public LinearLayout llTab3;
    ImageView fourImg;
    TextView fourTv;
    ImageView fiveImg;
    TextView fiveTv;
    ViewGroup rootView;
    private Timer tExit;
    private TimerTask task;

    /**
     * Icons per tab in bottom-bar order; setTabViewSelect loops over this array's length, so it
     * must match the five views held in imglist and tvlist.
     */
    private int[] normalimgs = {R.mipmap.icon_home_normal, R.mipmap.icon_order_normal,
            R.mipmap.icon_roomlist_normal, R.mipmap.icon_msg_normal, R.mipmap.icon_my_normal};
    private int[] selimgs = {R.mipmap.icon_home_selected, R.mipmap.icon_order_selected,
            R.mipmap.icon_roomlist_selected, R.mipmap.icon_msg_selected, R.mipmap.icon_my_selected};
    /**
     * Must run before initBootomBar, which copies these view references into the lists; each tab
     * container sends its clicks to onClick.
     */
    private void findView() {
        oneImg = findViewById(R.id.one_img);
        oneTv = findViewById(R.id.one_tv);
        twoImg = findViewById(R.id.two_img);
        twoTv = findViewById(R.id.two_tv);
        threeImg = findViewById(R.id.three_img);
        threeTv = findViewById(R.id.three_tv);
        llTab3 = findViewById(R.id.ll_tab3);
        fourImg = findViewById(R.id.four_img);
        fourTv = findViewById(R.id.four_tv);
        fiveImg = findViewById(R.id.five_img);
        fiveTv = findViewById(R.id.five_tv);
        // The root layout id comes from the foundation module's resources; setSelect changes its
        // background for each tab.
        rootView = findViewById(com.pelvevik.foundation.R.id.layout_root);
        findViewById(R.id.ll_tab1).setOnClickListener(this);
        findViewById(R.id.ll_tab2).setOnClickListener(this);
        findViewById(R.id.ll_tab3).setOnClickListener(this);
        findViewById(R.id.ll_tab4).setOnClickListener(this);
        findViewById(R.id.ll_tab5).setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Captured before the flag is cleared below, so the later gesture check sees the value
        // from the start of this launch; on a first launch without a password only the first block
        // opens the gesture screen.
        boolean firstLock = AppSpUtil.getIsFirstLock(mContext);
        if (!FoundationManager.getInstance().hasGesturePassword() && AppSpUtil.getIsFirstLock(mContext)) {
            startActivity(new Intent(this, FoundationManager.getInstance().gestureClass())
                    .putExtra("SP.KEY.GESTURE.RESET", true)
                            .putExtra("first_open_app", true));
            AppSpUtil.setIsFirstLock(mContext,false);
        } else {
            // Phone-state permission is requested first, and the notification request follows once
            // that flow ends, whether or not it was granted.
            MGrantPermissionsUtils.permissionsPhoneStates(this, new MGrantPermissionsDialog.IPermissionCallback() {
                @Override
                public void onFinish(boolean granted) {
                    MGrantPermissionsUtils.permissionsNotification(HomeActivity.this, null);
                }
            });
        }
        // On later launches, reopens the gesture screen in reset mode when gestures are enabled
        // but no password is set.
        if (!firstLock && !FoundationManager.getInstance().hasGesturePassword() && FoundationManager.getInstance().isGesture()) {
            // 启动重置手势
            startActivity(new Intent(this, FoundationManager.getInstance().gestureClass())
                    .putExtra("SP.KEY.GESTURE.RESET", true)
                    .putExtra("first_open_app", true));
        }

        color_black = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
        color_yellow = ColorUtils.getColorFromValueXml(mContext, R.color.color_yellow);
        color_yellow= ColorUtils.getColorFromValueXml(mContext,R.color.color_yellow);
        color_white = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);

        // The device id is saved only when non-empty, so an earlier saved token is kept if the
        // push service has none yet.
        String deviceToken = PushServiceFactory.getCloudPushService().getDeviceId();
        System.out.println("deviceid:" + deviceToken);
        if (!StringUtils.isEmpty(deviceToken)) {
            UserAccountInfoUtil.saveDevicetoken(mContext, deviceToken);
        }

        // The lists must be filled before setSelect(0) indexes them.
        initBootomBar();
        initReadCardApi();
        setSelect(0);

        AppApplication.setFoundInfo();
        //实名认证
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            // The profile is fetched only when the saved account is not marked real-name verified.
            mPresenter.getUserInfo();
        }
        // Business details are fetched only for accounts that have a business but whose saved
        // business name is still empty.
        if (UserAccountInfoUtil.getHasBusiness(mContext)) {
            if (StringUtils.isEmpty(UserAccountInfoUtil.getBusinessName(mContext))) {
                mPresenter.getInformation();
            }
        }

        //获取民族列表
        List<DictBean> list = EthnicitySpUtil.getEthnicityList(mContext);
        String time = CountrySpUtil.getSaveTime(mContext);
        // The dictionary is fetched when nothing is cached, or when DateUtils.isDayBefore returns
        // false for the time saved by CountrySpUtil with 2 as its day argument; otherwise the
        // cached list is kept.
        if (JListKit.isEmpty(list)) {
            mPresenter.getSysDict();
        } else {
            if (!DateUtils.isDayBefore(time, 2)) {
                mPresenter.getSysDict();
            }
        }

        // NFC registration, map privacy consent and the update check run last, after the first tab
        // is shown.
        tryRegisterNFC();
        baiduPolicyAgree();
        tryUpdateApp();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_homepage);
    }

    /**
     * Records consent under BaseApplication's preference key before telling the map SDK; apply
     * writes the preference asynchronously.
     */
    private void baiduPolicyAgree(){
        SharedPreferences xSP = getSharedPreferences(BaseApplication.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = xSP.edit();
        edit.putBoolean(BaseApplication.SP_KEY, true);
        edit.apply();
        // 在百度地图 SDK 初始化之前调用本方法，传入地图隐私合规设置指示。
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
    }

    /**
     * Labels the update check with the user as "businessName:phone" unless both parts are empty.
     * With the name "Shop" and an empty phone the label is "Shop:". A null part is concatenated as
     * the text "null".
     */
    private void tryUpdateApp() {
        String phone = UserAccountInfoUtil.getPhoneNumber(mContext);
        String businessName = UserAccountInfoUtil.getBusinessName(mContext);

        String data = "未知用户";
        if (!(StringUtils.isEmpty(phone) && StringUtils.isEmpty(businessName))) {
            data = businessName + ":" + phone;
        }

        AppUpdateClient.with(this)
                .appId("YOUR_APP_ID")
                .packageName(AppUtils.getAppPackageName())
                .userData(data)
                .build()
                .getNewVersion(false);
    }

    /**
     * Maps each of the five tab containers to its index; setSelect ignores a tap on the tab
     * already showing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_tab1) {
            setSelect(0);
        } else if (v.getId() == R.id.ll_tab2) {
            setSelect(1);
        } else if (v.getId() == R.id.ll_tab3) {
            setSelect(2);
        } else if (v.getId() == R.id.ll_tab4) {
            setSelect(3);
        } else if (v.getId() == R.id.ll_tab5) {
            setSelect(4);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph on the shared API component, which must be an AppApiComponent or
        // the cast throws, and then injects this activity.
        DaggerHomeComponent
                .builder()
                .appApiComponent((AppApiComponent) AppModuleKit.getInstance().getComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Fills the three lists in the same tab order so that one index addresses the icon, label and
     * fragment; the fragment fields are copied as they stand, and setSelect fills any null slot
     * later.
     */
    private void initBootomBar() {
        tvlist.add(oneTv);
        tvlist.add(twoTv);
        tvlist.add(threeTv);
        tvlist.add(fourTv);
        tvlist.add(fiveTv);

        imglist.add(oneImg);
        imglist.add(twoImg);
        imglist.add(threeImg);
        imglist.add(fourImg);
        imglist.add(fiveImg);

        fraglist.add(tabFragment1);
        fraglist.add(tabFragment2);
        fraglist.add(tabFragment3);
        fraglist.add(tabFragment4);
        fraglist.add(tabFragment5);

    }

    /**
     * Resets every tab to its normal icon and main colour, then highlights the entry at
     * nowposition in yellow; setSelect has already updated nowposition.
     */
    private void setTabViewSelect(int position) {
        for (int i = 0; i < normalimgs.length; i++) {
            imglist.get(i).setBackgroundResource(normalimgs[i]);
            tvlist.get(i).setTextColor(color_black);
        }
        imglist.get(nowposition).setBackgroundResource(selimgs[nowposition]);
        tvlist.get(nowposition).setTextColor(color_yellow);
    }

    /**
     * Switches tabs in one fragment transaction: every built fragment is hidden, then the target
     * is shown, or on its first visit created, stored at its index by remove-then-add and added to
     * home_frame. For example, the first tap on tab 2 creates a RoomHomeFragment, registers this
     * activity as its card listener and adds it; later taps only show it. An index outside 0–4
     * throws in setTabViewSelect before any transaction starts.
     */
    public void setSelect(int k) {
        if (nowposition == k) {
            return;
        }
        nowposition = k;
        setTabViewSelect(k);
        mFt = getSupportFragmentManager().beginTransaction();
        // Hiding every built fragment first leaves only the chosen tab visible after commit.
        for (int l = 0; l < fraglist.size(); l++) {
            if (fraglist.get(l) != null) {
                mFt.hide(fraglist.get(l));
            }
        }

        switch (k) {
            case 0:
                if (fraglist.get(k) == null) {
                    tabFragment1 = new HomePageFragment();
                    fraglist.remove(k);
                    fraglist.add(k, tabFragment1);
                    mFt.add(R.id.home_frame, fraglist.get(k));
                } else {
                    mFt.show(fraglist.get(k));
                }
                rootView.setBackgroundColor(color_white);

                // The home tab passes (true, true) and a plain white background; the other four
                // tabs pass (false, true) with drawable backgrounds.
                setSystemBarColors(true, true);
                break;
            case 1:
                if (fraglist.get(k) == null) {
                    tabFragment2 = new OrderListVPFragment();
                    // The order tab gets this activity as listener so it can start and stop NFC
                    // reads through startRead and stopRead.
                    tabFragment2.setOnReadCardOptionListener(this);
                    fraglist.remove(k);
                    fraglist.add(k, tabFragment2);
                    mFt.add(R.id.home_frame, fraglist.get(k));
                } else {
                    mFt.show(fraglist.get(k));
                }
                rootView.setBackgroundResource(com.pelvevik.foundation.R.drawable.bg_black_white);

                setSystemBarColors(false, true);
                break;
            case 2:
                if (fraglist.get(k) == null) {
                    tabFragment3 = new RoomHomeFragment();
                    tabFragment3.setOnReadCardOptionListener(this);
                    fraglist.remove(k);
                    fraglist.add(k, tabFragment3);
                    mFt.add(R.id.home_frame, fraglist.get(k));
                } else {
                    mFt.show(fraglist.get(k));
                }
                rootView.setBackgroundResource(com.pelvevik.foundation.R.drawable.bg_black_white);

                setSystemBarColors(false, true);
                break;
            case 3:
                if (fraglist.get(k) == null) {
                    tabFragment4 = new MsgFragment();
                    fraglist.remove(k);
                    fraglist.add(k, tabFragment4);
                    mFt.add(R.id.home_frame, fraglist.get(k));
                } else {
                    mFt.show(fraglist.get(k));
                }
                rootView.setBackgroundResource(com.pelvevik.foundation.R.drawable.bg_black_white);

                setSystemBarColors(false, true);
                break;
            case 4:
                if (fraglist.get(k) == null) {
                    tabFragment5 = new MyInfoFragment();
                    fraglist.remove(k);
                    fraglist.add(k, tabFragment5);
                    mFt.add(R.id.home_frame, fraglist.get(k));
                } else {
                    mFt.show(fraglist.get(k));
                }
                rootView.setBackgroundResource(R.drawable.bg_my_black_white);

                setSystemBarColors(false, true);
                break;
        }
        // commit schedules the transaction, so the fragments are attached after this method
        // returns, not during it.
        mFt.commit();
    }

    /**
     * 身份证认证结果通过intent传入，更新本地账户信息
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying an "idCard" result change anything; other new intents are ignored
        // here.
        AuthIdentificationResult result = intent.getParcelableExtra("idCard");
        if (result != null) {
            String cardno = result.cardInfo.id_number;
            String name = result.cardInfo.name;
            String sex = result.cardInfo.sex;
            AccountBean user = UserAccountInfoUtil.getUserInfo(mContext);
            user.setIdentification_number(cardno);
            user.setName(name);
            user.setSex(sex);
            user.setNfc(true);

            // An auth state of 1 marks the account real-name verified with state 1; a missing
            // authVO or any other state saves it as unverified with state 3.
            if(result.authVO != null && result.authVO.state == 1){
                user.setRealNameAuth(true);
                user.setState(1);
            }else{
                user.setRealNameAuth(false);
                user.setState(3);
            }
            UserAccountInfoUtil.saveAccount(mContext, user);


            // The profile is reread from the stored account JSON and handed to FoundationManager
            // before the presenter requests user info again.
            String json = SharedPreferencesUtil.getString(mApplication.getBaseContext(), "USER_ACCOUNT_JSON", "");
            MyUserInfoBean bean = JSON.parseObject(json, MyUserInfoBean.class);
            FoundationManager.getInstance().userInfo(bean, true);
            String identification = bean.getIdentification_number();
            bean.setIdentification_number(identification);

            //获取个人基本信息
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void readICCarDSucc(String snid) {
        super.readICCarDSucc(snid);
        // Only the order and room tabs, the ones registered as read-card listeners, receive the
        // card id; a read while another tab is showing gets only the base handling.
        switch (nowposition){
            case 1:
                tabFragment2.onReadSnidSucc(snid);
                break;
            case 2:
                tabFragment3.onReadSnidSucc(snid);
                break;
        }
    }

    @Override
    protected void onReadFail(String failmsg) {
        super.onReadFail(failmsg);
        // A failed read shows the retry prompt whichever tab is active.
        showTipDialog("读取失败，请重新读取", "", R.mipmap.icon_fail, "NFCFail");
    }

    /**
     * Called by the order and room fragments through OnReadCardOptionListener to open and close
     * NFC reading.
     */
    @Override
    public void startRead() {
        openReadIcCard();
    }

    @Override
    public void stopRead() {
        closeReadIcCard();
    }

    /**
     * The first back press arms exit and schedules a reset after 2000 ms; a second press before
     * the reset deletes files through FileUtils.deleteAll and finishes every activity. The timer
     * task runs on the Timer's own thread and cancels that timer when it fires, so each timer runs
     * once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写onKeyDown
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true; // 准备退出
                showToast("再按一次退出");
                if (hasTask) {
                    tExit = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            tExit.cancel();
                            isExit = false; // 取消退出
                            hasTask = true;
                        }
                    };
                    tExit.schedule(task, 2000);
                    hasTask = false;
                }
            } else {
                FileUtils.deleteAll();
                AppManager.getAppManager().finishAllActivity();
                finish();
            }

        }
        return false;
    }
}

/*
 * Fills in the about screen provided by FdtAboutActivity: the overridden hooks supply the layout,
 * the version label, the targets of the intro, terms and privacy entries, and the update check.
 * Web pages open by two routes. Fixed pages go to WebActivity through ActTo with a title and url
 * bundle. userProtocol and userPrivacy instead take the title, url and target activity from the
 * FoundationManager singleton. The update client is built on first use and reused after that.
 */
package com.pelvevik.modulemy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.ui.FdtAboutActivity;
import com.pelvevik.jisu.R;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulebase.update.AppUpdateClient;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

public class AboutActivity extends FdtAboutActivity {

    private AppUpdateClient updateClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Public with a View parameter so a layout click handler can call it; like the other
     * fixed-page openers, it passes the page only as the title and url bundle keys.
     */
    public void guide(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "操作指南");
        bundle.putString("url", "https://help.vendor.example/snail-lan-web-source/public/assets/governance/v1/protocol_usingHelpH5.html");
        ActTo.toAct(this, WebActivity.class, bundle);
    }

    @Override
    protected int layoutResource() {
        return R.layout.about_activity;
    }

    @Override
    protected void fucIntroduction() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "功能介绍");
        bundle.putString("url", "https://help.vendor.example/snail-lan-web-source/public/assets/governance/v1/protocol_intro.html");
        ActTo.toAct(this, WebActivity.class, bundle);
    }

    @Override
    protected void termsOfService() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        bundle.putString("url", "https://vendor.example/product-introduce-jisu/real-name-assistant/protocol/service");
        ActTo.toAct(this, WebActivity.class, bundle);
    }

    @Override
    protected void privacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        bundle.putString("url", "https://vendor.example/product-introduce-jisu/real-name-assistant/protocol/privacy");
        ActTo.toAct(this, WebActivity.class, bundle);
    }

    @Override
    protected String version() {
        // Joins the app name and the version string with no separator, so any spacing must come
        // from ComUtils.getVersion.
        return getResources().getString(R.string.app_name) + ComUtils.getVersion(this);
    }

    /**
     * Unlike the fixed openers, the target class comes from FoundationManager.webClass(), so the
     * page opens in whichever activity the foundation layer returns.
     */
    public void userProtocol(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", FoundationManager.getInstance().serviceAgreementStr());
        bundle.putString("url", FoundationManager.getInstance().serviceAgreementUrl());
        Intent intent = new Intent(this, FoundationManager.getInstance().webClass());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void userPrivacy(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", FoundationManager.getInstance().privacyPolicyStr());
        bundle.putString("url", FoundationManager.getInstance().privacyPolicyUrl());
        Intent intent = new Intent(this, FoundationManager.getInstance().webClass());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void update(View v) {
        // Builds the client only on the first tap and reuses it on later taps, so the user label
        // is fixed at that point even if the account changes afterwards.
        if (updateClient == null) {
            String phone = UserAccountInfoUtil.getPhoneNumber(this);
            String businessName = UserAccountInfoUtil.getBusinessName(this);
            // The placeholder label is used only when both values are empty. If just one is empty,
            // the label still takes the business:phone form; for example, a business name of Shop
            // and an empty phone give Shop:.
            if (StringUtils.isEmpty(phone) && StringUtils .isEmpty(businessName)) {
                phone = "未知用户";
            } else {
                phone = businessName + ":" + phone;
            }
            updateClient = AppUpdateClient.with(this)
                    .appId("YOUR_APP_ID")
                    .packageName(AppUtils.getAppPackageName())
                    .userData(phone)
                    .build();
        }
        updateClient.getNewVersion(true);
    }
}

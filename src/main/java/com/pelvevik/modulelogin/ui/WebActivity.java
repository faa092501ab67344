/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra as toolbar title
 * and a close icon for one particular title. init turns on JavaScript, DOM storage and the
 * database, grants geolocation only to the page's own origin, and routes link loads: some app
 * schemes leave as VIEW intents, one payment host is reloaded with a Referer header, and all other
 * links stay in this WebView. The back key walks the WebView history before leaving the activity.
 */
package com.pelvevik.modulelogin.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.modulelogin.R;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseCommActivity {
    WebView webview;
    private   String realm = "http://referer.example";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview= findViewById(R.id.webview);
        initToolbar();
        setTitle(getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("title").equals("预约安装")){
            setTitleLeft(R.mipmap.icon_close_w);
        }
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.login_web_activity);

    }

    public void init() {
        WebSettings websetting = webview.getSettings();
        // 设置支持DomStorage
        websetting.setDomStorageEnabled(true);
        // 开启JavaScript支持
        websetting.setJavaScriptEnabled(true);
        // 数据库
        websetting.setDatabaseEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        websetting.setGeolocationDatabasePath(getApplicationContext().getDir("database", mContext.MODE_PRIVATE).getPath());
        // 设置支持DomStorage
        websetting.setDomStorageEnabled(true);
        final String pageUrl = getIntent().getStringExtra("url");
        // 自动授予所加载网页（同源）定位权限
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                           android.webkit.GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin matches the page URL's
                // origin, and retain is false, so the grant is not remembered.
                callback.invoke(origin, isSameOrigin(origin, pageUrl), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                System.out.println("支付" + url);
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("tel:") //电话
                            || url.startsWith("tel://")) { //电话
                        // Hands the link to whichever installed app handles the scheme and keeps
                        // it out of the WebView.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }else if (url.startsWith("https://wx.tenpay.com")){//微信
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        // Requests to that host are loaded again with a Referer header set to
                        // realm.
                        extraHeaders.put("Referer", realm);
//再次加载
                        webview.loadUrl(url, extraHeaders);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // Every other URL loads in this same WebView; returning true tells the WebView not
                // to load it a second time on its own.
                view.loadUrl(url);
                return true;
            }

            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing.
                handler.cancel();
            }
        });

    }

    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getHost() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps one page back while the WebView has history; only on its first page does the
        // key close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) // 表示按返回键
        {
            webview.goBack(); //后退
            return true;


        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}

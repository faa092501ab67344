/*
 * Displays a web page whose address arrives as the "url" intent extra, in a WebView with
 * JavaScript enabled and mixed HTTP/HTTPS content allowed in compatibility mode. Pages with
 * certificate errors are not shown, because the client cancels them.
 */
package com.pelvevik.moduleim.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;

public class MsgDetailWebActivity extends BaseCommActivity {

    WebView msgWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgWebview = findViewById(R.id.msg_webview);
        initToolbar();
        setTitle("消息详情");
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_msg_detail_web_activity);
    }


    public void init() {
        msgWebview.getSettings().setJavaScriptEnabled(true);
        // 开启混合模式加载（兼容模式）
        msgWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        Intent intent = getIntent();
        // MsgSystemListActivity fills this extra with a message page address; if the extra is
        // absent, getStringExtra returns null here.
        String url = intent.getStringExtra("url");
        msgWebview.loadUrl(url);
        msgWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不加载
            }
        });

    }
}

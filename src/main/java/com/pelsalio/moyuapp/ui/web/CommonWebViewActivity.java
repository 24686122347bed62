/*
 * Shows a web page in a WebView that init adds to the titled screen's body, loading the "url"
 * extra with JavaScript and DOM storage turned on. The title comes from the "title" extra, and
 * when that is empty the page's own title fills it as it arrives. Back goes through the page
 * history before leaving the screen, and the WebView is destroyed with the screen.
 */
package com.pelsalio.moyuapp.ui.web;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * A web page: extra "url", and "title" (else the page's own title).
 */
public class CommonWebViewActivity extends TitleActivity {
    private WebView webView;

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void init() {
        super.init();
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // getTitleText rereads the extra each time, so a non-empty extra title always wins
                // over the page's title.
                if (TextUtils.isEmpty(getTitleText())) setTitleText(title);
            }
        });
        getBody().addView(webView);
        String url = getIntent().getStringExtra("url");
        // An empty or absent url leaves the view blank rather than loading anything.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null if init never ran, so the check avoids a NullPointerException on
        // teardown.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}

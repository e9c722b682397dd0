/*
 * Loads one page given by intent extras in a WebView with JavaScript on. The chrome client drives
 * the progress bar and, when no title extra was given, the toolbar title. The back key walks the
 * page history first. With "refresh" set, the page reloads whenever the activity is restarted.
 */
package com.qualedex.application.ui.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualedex.application.databinding.WebviewActivityBinding;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * 网页。extras: "web_title"（为空时用网页标题）、"web_url"、"refresh"（回到本页时重新加载，默认 false）。
 */
public class WebViewActivity extends BaseVBActivity<WebviewActivityBinding> {

    private String mTitle;
    private String mUrl;
    private boolean mRefresh;

    @Override
    protected WebviewActivityBinding onBindViewBinding() {
        return WebviewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("web_title");
        mUrl = getIntent().getStringExtra("web_url");
        mRefresh = getIntent().getBooleanExtra("refresh", false);
    }

    @Override
    protected void initLoad() {
        // May be null or empty here. In that case onReceivedTitle replaces it with the page title.
        setToolbarTitle(mTitle);
        WebView webView = mViewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mViewBinding.progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden once loading completes.
                mViewBinding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only when the title extra was missing or empty. A given title is never
                // overwritten.
                if (TextUtils.isEmpty(mTitle)) {
                    setToolbarTitle(title);
                }
            }
        });
        // The "web_url" extra is loaded as given.
        webView.loadUrl(mUrl);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, for example after
        // another activity covered it.
        if (mRefresh) {
            mViewBinding.webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and only leaves the activity once there is no
        // earlier page.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        mViewBinding.webView.destroy();
        super.onDestroy();
    }
}

package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualerel.main.R;

/**
 * Shows the web page at getHtmlUrl() in a WebView.
 */
public abstract class WebViewHolder extends BaseHolder {

    protected WebView mWebView;

    public WebViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public abstract String getHtmlUrl();

    @Override
    protected int getLayoutId() {
        return R.layout.view_web;
    }

    @Override
    public void init() {
        mWebView = findViewById(R.id.webView);
        // links open in this view, not in a browser
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getHtmlUrl());
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
    }
}

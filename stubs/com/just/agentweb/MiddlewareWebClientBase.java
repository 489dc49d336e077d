/*
 * Stand-in for AgentWeb's com.just.agentweb.MiddlewareWebClientBase (the AgentWeb library is not
 * served by any registry): a WebViewClient in front of AgentWeb's own, handing on what it does not
 * handle.
 */
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Subclasses override a callback and call super for the links they leave alone; super passes the
 * call to the next client in the chain, which ends at {@link DefaultWebClient}.
 */
public class MiddlewareWebClientBase extends WebViewClient {

    private WebViewClient mDelegate;

    void setDelegate(WebViewClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, url);
    }
}

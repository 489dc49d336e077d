/*
 * Stand-in for AgentWeb's com.just.agentweb.AgentWeb (the AgentWeb library is not served by any
 * registry): a real android.webkit.WebView, with a progress bar over it, added to the given parent.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Built as {@code with(activity).setAgentWebParent(...)...createAgentWeb().ready().get()}.
 */
public final class AgentWeb {

    private static final int INDICATOR_HEIGHT_DP = 3;

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mUseIndicator;
    private final WebViewClient mWebViewClient;
    private IUrlLoader mUrlLoader;

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.mActivity;
        mParent = builder.mParent;
        mLayoutParams = builder.mLayoutParams;
        mUseIndicator = builder.mUseIndicator;
        // The middleware clients run in the order they were added; the last hands on to the
        // default client.
        WebViewClient next = new DefaultWebClient(builder.mActivity, builder.mOpenOtherPageWays,
                builder.mInterceptUnknownUrl);
        for (int i = builder.mMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.mMiddlewares.get(i);
            middleware.setDelegate(next);
            next = middleware;
        }
        mWebViewClient = next;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    @SuppressLint("SetJavaScriptEnabled")
    void attach() {
        FrameLayout frame = new FrameLayout(mActivity);
        WebView webView = new WebView(mActivity);
        WebSettings settings = webView.getSettings();
        // H5 pages expect script and local storage, as AgentWeb's default settings give them.
        settings.setJavaScriptEnabled(true);
        // Only these two settings are applied here, unlike AgentWeb, whose default settings also
        // set zoom, caching and other options.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(mWebViewClient);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mUseIndicator) {
            // A plain platform ProgressBar stands in for the indicator, while AgentWeb draws its
            // own animated indicator view.
            ProgressBar indicator = new ProgressBar(mActivity, null,
                    android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setVisibility(View.GONE);
            int height = Math.round(INDICATOR_HEIGHT_DP
                    * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            // This stub gives the WebView a WebChromeClient only when the indicator is on, whereas
            // AgentWeb installs its own chrome client either way.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        mParent.addView(frame, mLayoutParams);
        mUrlLoader = url -> {
            if (url != null) {
                webView.loadUrl(url);
            }
        };
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent,
                ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mCommonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            mCommonBuilder = commonBuilder;
        }

        /**
         * A thin progress bar along the top of the page, shown while a page loads.
         */
        public CommonBuilder useDefaultIndicator() {
            mCommonBuilder.mUseIndicator = true;
            return mCommonBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private final List<MiddlewareWebClientBase> mMiddlewares = new ArrayList<>();
        private boolean mUseIndicator;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mActivity = activity;
            mParent = parent;
            mLayoutParams = layoutParams;
        }

        /**
         * Without it a link for another app opens that app straight away.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        /**
         * Links that no app on the device takes are dropped instead of loaded into an error page.
         */
        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            mMiddlewares.add(middleware);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}

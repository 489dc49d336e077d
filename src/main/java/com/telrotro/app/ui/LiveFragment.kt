/*
 * Hosts a web view in llContent that loads the config's live_url and titles the tab from
 * h5_url_button. Each resume asks the view model for config; the observer then updates the title,
 * records the Android download URL, loads the page and syncs MainActivity's tab title. When a
 * boolean resource flag is on, a middleware client sends clicked app download or store links to
 * the system browser.
 */
package com.telrotro.app.ui

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.MiddlewareWebClientBase
import com.telrotro.app.databinding.FragmentLiveBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseFragment
import com.telrotro.shybase.model.AppConfig
import io.openim.android.ouicore.R
import io.openim.android.ouicore.utils.Constants
import java.util.Locale

class LiveFragment :
    ShyBaseFragment<MineViewModel, FragmentLiveBinding>() {
    private lateinit var agentWeb: AgentWeb

    /** [AppConfig.im_android_download_url]，用于判断 Android 下载链接跳转。 */
    private var imAndroidDownloadUrl: String? = null

    /** 配置见 [R.bool.live_h5_open_android_download_in_system_browser]；置 false 关闭本逻辑。 */
    private val openAndroidDownloadInSystemBrowser: Boolean by lazy {
        resources.getBoolean(io.openim.android.ouicore.R.bool.live_h5_open_android_download_in_system_browser)
    }

    override fun FragmentLiveBinding.initView() {
        mainTabTitleBar.applyTitleBarBgHeightStatusBarPlusDp()
        // Before config arrives, the title comes from Constants.h5_url_button or the built-in
        // string.
        mainTabTitleBar.tvTitleBarTitle.text = liveTabDisplayText()
        val builder = AgentWeb.with(this@LiveFragment.requireActivity())
            .setAgentWebParent(
                llContent,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
        if (openAndroidDownloadInSystemBrowser) {
            builder.useMiddlewareWebClient(AndroidDownloadOpenInBrowserClient())
        }
        agentWeb = builder.createAgentWeb().ready().get()
    }

    override fun onResume() {
        super.onResume()
        viewModel.config()
    }

    override fun initObserve() {
        viewModel.config.observe(viewLifecycleOwner) { cfg ->
            binding.mainTabTitleBar.tvTitleBarTitle.text =
                liveTabDisplayText(cfg.h5_url_button)
            imAndroidDownloadUrl =
                if (openAndroidDownloadInSystemBrowser) parseImAndroidDownloadUrl(cfg) else null
            agentWeb.urlLoader.loadUrl(cfg.live_url)
            (activity as? MainActivity)?.syncLiveTabNavTitle()
        }
    }

    /** 优先传入的配置名称，为 null 时用 [Constants.h5_url_button]；去空白后为空则用内置字符串。 */
    private fun liveTabDisplayText(fromConfig: String? = null): String {
        // A blank but non-null config value is not replaced by the constant: "  " trims to empty
        // and falls through to nav_tab_live.
        val raw = (fromConfig ?: Constants.h5_url_button).trim()
        return raw.ifEmpty { getString(com.telrotro.app.R.string.nav_tab_live) }
    }

    private fun parseImAndroidDownloadUrl(cfg: AppConfig): String? {
        val s = cfg.im_android_download_url.trim()
        if (s.isEmpty()) return null
        return if (s.startsWith("http", ignoreCase = true)) s else "https://$s"
    }

    private fun openInSystemBrowser(url: String) {
        // Any failure is swallowed, such as no activity being able to handle the intent or the
        // fragment no longer being attached, so the click is consumed with nothing opened.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            requireContext().startActivity(intent)
        } catch (_: Throwable) {
            // 无浏览器等
        }
    }

    /**
     * http and https links hand off when they end in .apk, mention play.google.com, or equal the
     * recorded download URL; market links always hand off, and any other scheme stays in the web
     * view. A link ending in .APK matches too, since the suffix test ignores case.
     */
    private fun shouldHandOffAndroidDownloadToBrowser(clickedUrl: String): Boolean {
        val u = clickedUrl.trim()
        if (u.isEmpty()) return false
        if (u.startsWith("http://", ignoreCase = true) ||
            u.startsWith("https://", ignoreCase = true)
        ) {
            if (u.endsWith(".apk", ignoreCase = true)) return true
            if (u.contains("play.google.com", ignoreCase = true)) return true
            imAndroidDownloadUrl?.let { dl ->
                if (urlCompareEquals(u, dl)) return true
            }
            return false
        }
        if (u.startsWith("market://", ignoreCase = true)) return true
        return false
    }

    private fun urlCompareEquals(a: String, b: String): Boolean =
        urlNormalizeKey(a) == urlNormalizeKey(b)

    /**
     * Trims, drops one trailing slash and lowercases with a fixed locale, so "HOST/x/" and
     * "host/x" compare equal.
     */
    private fun urlNormalizeKey(s: String): String =
        s.trim().removeSuffix("/").lowercase(Locale.ROOT)

    private inner class AndroidDownloadOpenInBrowserClient : MiddlewareWebClientBase() {

        // Returning true stops the web view from loading the URL; otherwise the decision passes to
        // the rest of the client chain.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (shouldHandOffAndroidDownloadToBrowser(url)) {
                openInSystemBrowser(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        // The deprecated String overload runs no hand-off check and only passes through.
        @Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}

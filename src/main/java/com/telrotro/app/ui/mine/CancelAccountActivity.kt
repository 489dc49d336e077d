/*
 * Shows the account cancellation screen with the cached user's phone and agent level, plus terms
 * from a bundled HTML file. Confirming calls viewModel.cancelAccount(). Its observer shows the
 * returned message, clears the login and IM session, posts a Logout event and closes the screen
 * one second later.
 */
package com.telrotro.app.ui.mine

import android.graphics.Color

import androidx.lifecycle.lifecycleScope

import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityCancelAccountBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.cache.UserCache
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.showToast

import io.openim.android.ouicore.data.LoginManager

import kotlinx.coroutines.launch

class CancelAccountActivity : ShyBaseActivity<MineViewModel, ActivityCancelAccountBinding>() {
    override fun ActivityCancelAccountBinding.initView() {
        immersiveTitle.tvTitleBarTitle.setText(R.string.cancel_account_title)
        // If no user is cached, both fields keep their layout defaults.
        UserCache.instance.user?.let {
            tvName.text = it.phone
            tvActing.text = getString(R.string.mine_agent_level,it.user_level)
        }

        webView.settings.run {
            // 设置 WebView 适应屏幕
            useWideViewPort = true
            loadWithOverviewMode = true
            // 不启用 JavaScript
            javaScriptEnabled = false
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadUrl("file:///android_asset/cancel_account.html")

        tvFinish.click {
            finish()
        }
        tvCancel.click {
            viewModel.cancelAccount()
        }
    }

    override fun initObserve() {
        viewModel.cancelAccount.observe(this) {
            // it!! throws if the emitted message is null.
            showToast(it!!)
            LoginManager.getInstance().clear()
            LoginManager.getInstance().logoutIM()
            lifecycleScope.launch {
                FlowEvent.post(FlowBean(FlowType.Logout))
            }
            // Finishing is delayed 1000 ms, which leaves the toast and the Logout post time to
            // start while the screen is still open.
            binding.tvCancel.postDelayed({
                finish()
            }, 1000L)
        }
    }
}

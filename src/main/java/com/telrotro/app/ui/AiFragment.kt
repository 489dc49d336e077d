/*
 * Shows a web page inside the fragment's llContent container and points it at the h5_url from the
 * view model's config. Each resume requests the config again, and every value it emits reloads the
 * page.
 */
package com.telrotro.app.ui

import android.view.ViewGroup
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.telrotro.app.databinding.FragmentAiBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseFragment
import android.widget.LinearLayout

class AiFragment :
    ShyBaseFragment<MineViewModel, FragmentAiBinding>() {
    /**
     * Assigned in initView; the config observer reads it, so a value arriving before initView runs
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var agentWeb: AgentWeb
    override fun FragmentAiBinding.initView() {
        agentWeb = AgentWeb.with(this@AiFragment.requireActivity())
            .setAgentWebParent(
                llContent,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()
            .ready()
            .get();
    }

    override fun onResume() {
        super.onResume()
        viewModel.config()
    }

    override fun initObserve() {
        viewModel.config.observe(viewLifecycleOwner) {
            agentWeb.urlLoader.loadUrl(it.h5_url)
        }
    }
}

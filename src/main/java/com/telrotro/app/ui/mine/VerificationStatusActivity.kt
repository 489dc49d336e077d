/*
 * Shows the user's real-name verification status. initView starts the fetch through the view
 * model, and initObserve reacts when the verificationGet result arrives. The status code chooses
 * the icon, status text and tips text. The underlined link to the verification form is made
 * visible only for the failed status.
 */
package com.telrotro.app.ui.mine

import android.graphics.Paint
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityVerificationStatusBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.startPage
import com.telrotro.shybase.utils.visible

class VerificationStatusActivity : ShyBaseActivity<MineViewModel, ActivityVerificationStatusBinding>() {

    override fun ActivityVerificationStatusBinding.initView() {
        binding.immersiveTitle.tvTitleBarTitle.setText(R.string.real_name_verification_title)

        // This only starts the request. Views are filled in when verificationGet emits, as handled
        // in initObserve.
        viewModel.verificationGet()

        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        binding.tvVer.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvVer.paint.isAntiAlias = true

        binding.tvVer.click {
            startPage(RealNameVerificationActivity::class.java)
        }
    }

    override fun initObserve() {
        // Nothing happens for a null response or a null verification. Status values other than 0,
        // 1 and 2 leave the views as they are.
        viewModel.verificationGet.observe(this) {
            it?.verification?.let { verification ->
                when (verification.status) {
                    0 -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_verification_1)
                        binding.tvStatus.text = getString(R.string.verification_status_waiting)
                        binding.tvTips.text = getString(R.string.verification_tips_waiting)
                    }

                    1 -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_verification_3)
                        binding.tvStatus.text = getString(R.string.verification_status_success)
                        binding.tvTips.text = getString(R.string.verification_tips_success)
                    }

                    2 -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_verification_2)
                        binding.tvStatus.text = getString(R.string.verification_status_failed)
                        binding.tvTips.text = getString(R.string.verification_tips_id_unclear)
                        // Only the status 2 branch calls visible() on the link to
                        // RealNameVerificationActivity; the other branches do not change it.
                        binding.tvVer.visible()
                    }
                }
            }
        }
    }

}

/*
 * Collects a real name and an ID number and checks that neither is empty after trimming. It then
 * hands both to MineViewModel; whatever message the view model's result carries is shown as a
 * toast before the screen closes.
 */
package com.telrotro.app.ui.mine

import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityRealNameVerificationBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.showToast

/** Real-name verification: the user's name and ID number are submitted for review. */
class RealNameVerificationActivity : ShyBaseActivity<MineViewModel, ActivityRealNameVerificationBinding>() {

    override fun ActivityRealNameVerificationBinding.initView() {
        immersiveTitle.tvTitleBarTitle.setText(R.string.real_name_verification_title)
        submit.click {
            val name = etName.text.toString().trim()
            val number = etNo.text.toString().trim()
            // The name is checked first, so when both fields are empty only the name hint appears.
            when {
                name.isEmpty() -> showToast(getString(R.string.hint_enter_real_name))
                number.isEmpty() -> showToast(getString(R.string.hint_enter_id_card_number))
                else -> viewModel.verificationSubmit(name, number)
            }
        }
    }

    override fun initObserve() {
        viewModel.verificationSubmit.observe(this) {
            showToast(it)
            finish()
        }
    }
}

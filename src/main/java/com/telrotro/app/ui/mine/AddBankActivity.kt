/*
 * Builds a screen for adding a withdrawal account and submits it through the view model. A boolean
 * resource decides whether the bank name, branch address and default checkbox are shown and
 * checked. `initView` lays out the fields and wires the bind button, which checks the inputs and
 * calls `addWithdrawal`. `initObserve` reacts to each `addWithdrawal` emission by posting a
 * user-info update event, showing a success toast and closing the screen after a delay.
 */
package com.telrotro.app.ui.mine

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityAddBankBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.utils.checkBlank
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.showToast
import com.telrotro.shybase.utils.visibleOrGone
import kotlinx.coroutines.launch

/**
 * 与 [com.telrotro.app.R.bool.config_withdraw_use_platform_account]、字符串 res 联动：
 * - 开：主提收款仅需姓名 + 账号，不展示/不校验 Bank Name、Branch Address
 * - 关：展示并校验银行名 + 开户行地址，可选是否默认
 */
class AddBankActivity :
    ShyBaseActivity<MineViewModel, ActivityAddBankBinding>() {

    override fun ActivityAddBankBinding.initView() {
        // The flag is read once and captured by both the layout code and the click handler, so the
        // visible fields and the validated fields always match.
        val usePlatformPrimaryOnly =
            resources.getBoolean(R.bool.config_withdraw_use_platform_account)
        val payAccountLabel = getString(R.string.withdrawal_primary_account_name)

        immersiveTitle.tvTitleBarTitle.setText(R.string.add_primary_account_title)
        tvNameLabel.setText(getString(R.string.primary_account_holder_name_label))
        etName.setHint(getString(R.string.hint_enter_primary_account_name))
        tvNoLabel.setText(getString(R.string.primary_account_number_label))
        etNo.setHint(getString(R.string.hint_enter_primary_account_no))
        // In platform-only mode this replaces the input type set in the layout with plain text for
        // the account number.
        if (usePlatformPrimaryOnly) {
            etNo.setInputType(InputType.TYPE_CLASS_TEXT)
        }

        // The five extra views are shown only when the flag is off.
        val extra = !usePlatformPrimaryOnly
        tvBankNameLabel.visibleOrGone(extra)
        etBankName.visibleOrGone(extra)
        tvBankAddLabel.visibleOrGone(extra)
        etBankAdd.visibleOrGone(extra)
        cbDefault.visibleOrGone(extra)

        tvBind.click {
            // A null from `checkBlank` stops the submit; the bank name and address are checked
            // only when they are shown, so hidden fields never block it.
            if (etName.checkBlank() == null) return@click
            if (etNo.checkBlank() == null) return@click
            if (!usePlatformPrimaryOnly) {
                if (etBankName.checkBlank() == null) return@click
                if (etBankAdd.checkBlank() == null) return@click
            }
            // In platform-only mode the bank name becomes the primary-account label, the address
            // becomes empty and the default flag is forced to 1; otherwise the checkbox gives 1 or
            // 0. The fifth argument is 1 in both modes.
            viewModel.addWithdrawal(
                etName.text.toString(),
                etNo.text.toString(),
                if (usePlatformPrimaryOnly) payAccountLabel else etBankName.text.toString(),
                if (usePlatformPrimaryOnly) "" else etBankAdd.text.toString(),
                1,
                if (usePlatformPrimaryOnly) 1 else (if (cbDefault.isChecked) 1 else 0),
            )
        }
    }

    override fun initObserve() {
        viewModel.addWithdrawal.observe(this@AddBankActivity) { result ->
            lifecycleScope.launch {
                // The update event is posted from a coroutine because `FlowEvent.post` is called
                // inside `lifecycleScope.launch`.
                FlowEvent.post(FlowBean(FlowType.UserInfoUpdate))
            }
            showToast(getString(R.string.toast_bind_success))
            // The screen finishes 1200 ms after the toast, through a runnable posted on the bind
            // button.
            binding.tvBind.postDelayed({ finish() }, 1200)
        }
    }
}

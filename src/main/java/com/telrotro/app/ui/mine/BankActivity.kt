/*
 * Lists the user's withdrawal accounts of type 1 in a refreshable list, with buttons to add an
 * account, unbind one and show or mask a card number. A page refresh calls
 * viewModel.withdrawalAccount(), and its observer loads the filtered list into the adapter and
 * shows either the content or the empty state. Unbinding goes through a confirm dialog to
 * deleteWithdrawal. Its observer posts UserInfoUpdate, and the FlowEvent listener here receives
 * that event and refreshes the page again. A boolean resource chooses between two ways of filling
 * each row.
 */
package com.telrotro.app.ui.mine

import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityBankBinding
import com.telrotro.app.databinding.ItemBankBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.model.AccountItem
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.formatBank
import com.telrotro.shybase.utils.startPage
import com.telrotro.shybase.utils.visibleOrGone
import com.telrotro.shybase.view.CommonDialogShowUtils

import kotlinx.coroutines.launch

class BankActivity : ShyBaseActivity<MineViewModel, ActivityBankBinding>() {

    override fun ActivityBankBinding.initView() {
        //为 true 时：显示账户名与原始账号，不显示默认标记和明文切换
        val useSharedAccount = resources.getBoolean(R.bool.config_withdraw_use_platform_account)
        immersiveTitle.tvTitleBarTitle.text = getString(R.string.withdrawal_primary_account_name)
        tvAdd.text = getString(R.string.add_primary_account_title)
        // The hint is set each time the empty state is shown, so it replaces the empty layout's
        // own text.
        page.onEmpty {
            findViewById<TextView>(R.id.tvContent).text = getString(R.string.primary_account_empty_hint)
        }
        tvAdd.click { startPage(AddBankActivity::class.java) }
        rvBank.setup {
            addType<AccountItem>(R.layout.item_bank)
            onBind {
                val item = getBinding<ItemBankBinding>()
                val model = getModel<AccountItem>()
                // Both branches set every row view, including visibility, so a recycled row never
                // keeps values from the other mode or an earlier item.
                if (useSharedAccount) {
                    item.tvName.text = model.user_name
                    item.tvType.text = getString(R.string.primary_account_number_label)
                    item.tvBank.text = model.card_number
                    item.tvDefault.visibleOrGone(false)
                    item.ivEye.visibleOrGone(false)
                } else {
                    item.tvName.text = model.bank_name
                    item.tvType.text = getString(R.string.debit_card_label)
                    // Masking depends on the model's isDesensitize flag, so each row keeps its own
                    // show or hide state.
                    item.tvBank.text = model.card_number.formatBank(model.isDesensitize)
                    item.ivEye.setImageResource(if (model.isDesensitize) R.drawable.ic_eye_off else R.drawable.ic_eye_on)
                    // The default badge shows only when is_default is exactly 1, and any other
                    // value hides it.
                    item.tvDefault.visibleOrGone(model.is_default == 1)
                    item.ivEye.visibleOrGone(true)
                }
            }
            onClick(R.id.tvDel) {
                CommonDialogShowUtils.showConfirmDialog(
                    this@BankActivity,
                    getString(R.string.dialog_unbind_bank_title),
                    getString(R.string.dialog_unbind_bank_message),
                    { viewModel.deleteWithdrawal(getModel<AccountItem>().id) }
                )
            }
            onClick(R.id.ivEye) {
                // In shared-account mode the eye is hidden by onBind, and this guard also ignores
                // any click on it.
                if (useSharedAccount) return@onClick
                val item = getBinding<ItemBankBinding>()
                val model = getModel<AccountItem>()
                // The flag is flipped on the model itself, so a later rebind of this row keeps the
                // new state. The next two lines repeat onBind's formatting, so the row updates
                // without notifying the adapter.
                model.isDesensitize = !model.isDesensitize
                item.tvBank.text = model.card_number.formatBank(model.isDesensitize)
                item.ivEye.setImageResource(if (model.isDesensitize) R.drawable.ic_eye_off else R.drawable.ic_eye_on)
            }
        }
        // Registers the refresh callback first, then starts the first load at once.
        page.onRefresh { viewModel.withdrawalAccount() }.refresh()
    }

    override fun initObserve() {
        viewModel.withdrawalAccount.observe(this) {
            binding.page.finishRefresh()
            // Only type 1 accounts are kept. For example, types [1, 2, 1] give two rows.
            binding.rvBank.bindingAdapter.setModels(it.list.filter { acc -> acc.type == 1 })
            // The same filter decides the empty state, so a non-empty list with no type 1 account
            // still shows the empty page.
            if (it.list.none { acc -> acc.type == 1 }) {
                binding.page.showEmpty()
            } else {
                binding.page.showContent()
            }
        }
        viewModel.deleteWithdrawal.observe(this) {
            lifecycleScope.launch {
                FlowEvent.post(FlowBean(FlowType.UserInfoUpdate))
            }
        }
        // Also receives UserInfoUpdate events posted by this screen after a delete, so the list
        // reloads from the server.
        FlowEvent.observe(this, FlowBean::class.java) {
            if (it.event == FlowType.UserInfoUpdate) {
                binding.page.refresh()
            }
        }
    }
}

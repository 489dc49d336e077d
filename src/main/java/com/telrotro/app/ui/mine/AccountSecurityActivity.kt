package com.telrotro.app.ui.mine

import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityAccountSecurityBinding
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.startPage
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.data.LoginManager

/** Account and security: the account the user logs in with, and the way to delete it. */
class AccountSecurityActivity : ShyBaseActivity<BaseViewModel, ActivityAccountSecurityBinding>() {

    /**
     * Runs once from the base onCreate, after the binding is the content.
     */
    override fun ActivityAccountSecurityBinding.initView() {
        immersiveTitle.tvTitleBarTitle.setText(R.string.account_and_security_title)
        // Shows the phone number held by LoginManager as the account.
        stAccount.setRightText(LoginManager.getInstance().phone)
        stCancelAccount.click { startPage(CancelAccountActivity::class.java) }
    }
}

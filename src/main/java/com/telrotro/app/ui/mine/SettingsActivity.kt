/*
 * Shows the settings screen: the title, the app version, and rows for logout, account, update
 * check, camera permission and notification permission. Permission rows show "on" or "off" from
 * the current grant state when the screen opens. Tapping a permission row requests that permission
 * again, and the label is updated from the result. Logout clears the login data and posts a Logout
 * event, then closes the screen. This activity also listens for that event, so any Logout event
 * closes it.
 */
package com.telrotro.app.ui.mine

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivitySettingsBinding
import com.telrotro.app.ui.login.LoginActivity
import com.telrotro.app.utils.AppUpgradeChecker
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.startPage
import com.telrotro.shybase.view.CommonDialogShowUtils
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.data.LoginManager
import kotlinx.coroutines.launch

class SettingsActivity : ShyBaseActivity<BaseViewModel, ActivitySettingsBinding>() {

    /**
     * The base class calls this extension with the binding as receiver. It passes the binding on
     * so the setup code can use it as a named parameter.
     */
    override fun ActivitySettingsBinding.initView() = initViews(this)

    private fun initViews(binding: ActivitySettingsBinding) {
        binding.immersiveTitle.tvTitleBarTitle.setText(R.string.app_settings_title)

        binding.tvLogout.click {
            // Nothing changes until the user confirms. The lambda passed last runs only on
            // confirm.
            CommonDialogShowUtils.showConfirmDialog(
                this,
                getString(R.string.mine_logout_title),
                getString(R.string.mine_logout_message),
                {
                    // Stored login data is cleared before the IM logout call, and both happen
                    // before the event is posted.
                    LoginManager.getInstance().clear()
                    LoginManager.getInstance().logoutIM()
                    // The post runs in a coroutine tied to this activity, so it is only started
                    // here. finish() on the next line does not wait for it.
                    lifecycleScope.launch {
                        FlowEvent.post(FlowBean(FlowType.Logout))
                    }
                    finish()
                }
            )
        }

        // getPackageInfo for the app's own package name can still throw NameNotFoundException. In
        // that case the stack trace is printed and the version row keeps its right text from the
        // layout.
        try {
            binding.stVersion.setRightText(getString(R.string.app_version_v, packageManager.getPackageInfo(packageName, 0).versionName))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binding.stApp.click {
            // The login state is read on every tap, so the target screen matches the state at that
            // moment.
            if (LoginManager.getInstance().isLogin) {
                startPage(AccountSecurityActivity::class.java)
            } else {
                startPage(LoginActivity::class.java)
            }
        }

        binding.stVersion.click {
            AppUpgradeChecker.check(this, true)
        }

        // This is the initial label only. It is not refreshed when the user returns from system
        // settings, only after a request on tap.
        binding.stPermission.setRightText(
            getString(
                if (XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())
                ) R.string.settings_permission_on else R.string.settings_permission_off
            )
        )
        binding.stPermission.click {
            XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request(object : OnPermissionCallback {
                    // The label shows "on" only when the denied list is empty. For a single
                    // requested permission, that means it was granted.
                    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                        binding.stPermission.setRightText(
                            getString(
                                if (deniedList.isEmpty()) R.string.settings_permission_on
                                else R.string.settings_permission_off
                            )
                        )
                    }
                })
        }

        binding.stNotify.setRightText(
            getString(
                if (XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission())
                ) R.string.settings_permission_on else R.string.settings_permission_off
            )
        )
        binding.stNotify.click {
            XXPermissions.with(this)
                .permission(PermissionLists.getPostNotificationsPermission())
                .request(object : OnPermissionCallback {
                    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                        binding.stNotify.setRightText(
                            getString(
                                if (deniedList.isEmpty()) R.string.settings_permission_on
                                else R.string.settings_permission_off
                            )
                        )
                    }
                })
        }
    }

    /**
     * This catches Logout events from any sender, including the logout confirm above, and closes
     * this screen.
     */
    override fun initObserve() {
        FlowEvent.observe(this, FlowBean::class.java) {
            if (it.event == FlowType.Logout) {
                finish()
            }
        }
    }
}

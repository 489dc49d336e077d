/*
 * Shows the user id, Android release and API level, device maker and model, and app version in
 * settings rows. Five further rows each open a system settings page through
 * `BackgroundPolicyNavigator`. Each of those handlers logs the boolean result, and a false result
 * goes to `toastFail` with a row-specific message. The device and version text comes from two
 * private helpers, and each falls back to "-" when it has nothing to show.
 */
package com.telrotro.app.ui.mine

import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivityPermissionManageBinding
import com.telrotro.app.utils.BackgroundPolicyNavigator
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.cache.UserCache
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.ex.toast
import io.openim.android.ouicore.utils.L
import com.telrotro.shybase.utils.showToast
import java.util.Locale

class AppPermissionManageActivity : ShyBaseActivity<BaseViewModel, ActivityPermissionManageBinding>() {

    override fun ActivityPermissionManageBinding.initView() {
        immersiveTitle.tvTitleBarTitle.setText(R.string.permission_manage_title)
        // A null user, a null uid or a blank uid all show "-".
        val uid = UserCache.instance.user?.uid?.takeIf { it.isNotBlank() } ?: "-"
        stUserId.setRightText(uid)
        // For example, release "14" on API 34 gives "14（API 34）", and a null or blank release
        // gives "-（API 34）".
        stDeviceAndroid.setRightText(
            "${Build.VERSION.RELEASE?.takeIf { it.isNotBlank() } ?: "-"}（API ${Build.VERSION.SDK_INT}）",
        )
        stDeviceBrand.setRightText(deviceBrandSummary())
        stAppVersion.setRightText(readAppVersionLine())
        stAppInfo.click {
            val ok = BackgroundPolicyNavigator.openAppDetails(this@AppPermissionManageActivity)
            L.d("PermissionGuide", "stAppInfo click ok=$ok")
            if (!ok) toastFail(getString(R.string.permission_toast_generic_failed))
        }
        stBattery.click {
            val ok = BackgroundPolicyNavigator.openBatteryOptimization(this@AppPermissionManageActivity)
            L.d("PermissionGuide", "stBattery click ok=$ok")
            if (!ok) toastFail(getString(R.string.permission_toast_battery_failed))
        }
        stNotify.click {
            val ok = BackgroundPolicyNavigator.openAppNotificationSettings(this@AppPermissionManageActivity)
            L.d("PermissionGuide", "stNotify click ok=$ok")
            if (!ok) toastFail(getString(R.string.permission_toast_open_notify_failed))
        }
        stBackgroundData.click {
            val ok = BackgroundPolicyNavigator.openBackgroundDataSettings(this@AppPermissionManageActivity)
            L.d("PermissionGuide", "stBackgroundData click ok=$ok")
            if (!ok) toastFail(getString(R.string.permission_toast_open_background_data_failed))
        }
        stAutostart.click {
            val ok = BackgroundPolicyNavigator.openAutostartOrRelated(this@AppPermissionManageActivity)
            L.d("PermissionGuide", "stAutostart click ok=$ok")
            if (!ok) toastFail(getString(R.string.permission_toast_open_autostart_failed))
        }
    }

    /** 厂商（Title Case）+ 型号；型号与厂商相同或以厂商开头时省略型号。 */
    private fun deviceBrandSummary(): String {
        // Trimmed empty values become null, so a blank manufacturer falls through to the brand.
        val manu = Build.MANUFACTURER?.trim()?.takeIf { it.isNotEmpty() }
        val brand = Build.BRAND?.trim()?.takeIf { it.isNotEmpty() }
        // A null model becomes "", which skips the model branch below.
        val model = Build.MODEL?.trim().let { if (it.isNullOrEmpty()) "" else it }
        val titled = when {
            // The manufacturer wins over the brand whenever it is non-blank.
            !manu.isNullOrBlank() -> titleCaseWords(manu)
            !brand.isNullOrBlank() -> titleCaseWords(brand)
            else -> ""
        }
        val summary = buildString {
            if (titled.isNotBlank()) append(titled)
            if (model.isNotBlank()) {
                val ml = model.lowercase(Locale.getDefault())
                val lt = titled.lowercase(Locale.getDefault())
                // Worked cases: "samsung" with "SM-S918B" gives "Samsung SM-S918B"; "Google" with
                // "google" matches case-insensitively and gives "Google"; "Xiaomi" with "Xiaomi
                // 13" starts with "Xiaomi " and gives "Xiaomi".
                if (ml != lt && !model.startsWith("$titled ", ignoreCase = true)) {
                    if (isNotEmpty()) append(' ')
                    append(model)
                }
            }
        }.trim()
        // With no maker and no model the summary is empty and "-" is shown.
        return summary.ifEmpty { "-" }
    }

    /**
     * Only the first character of the whole string is changed, so "lge phone" gives "Lge phone",
     * and "HUAWEI" stays as it is.
     */
    private fun titleCaseWords(s: String): String =
        s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    private fun readAppVersionLine(): String =
        try {
            val pm = packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            // A null or blank version name is shown as "-".
            val vn = pi.versionName?.trim()?.takeIf { it.isNotEmpty() } ?: "-"
            // From API 28 (P) the long version code is used; older releases use the deprecated int
            // `versionCode`.
            val vc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                pi.versionCode.toString()
            }
            // The version name and code are passed in that order as the format arguments of the
            // string resource.
            getString(R.string.permission_app_version_value, vn, vc)
        } catch (_: PackageManager.NameNotFoundException) {
            "-"
        }

    /**
     * The message is logged at warn level and then passed to both `toast` with `LENGTH_LONG` and
     * `showToast`.
     */
    private fun toastFail(msg: String) {
        L.w("PermissionGuide", "nav failed: $msg")
        toast(msg, Toast.LENGTH_LONG)
        showToast(msg)
    }
}

package com.telrotro.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings screens that decide whether the app may run in the background. Each
 * function returns true when a screen was started, false when the device has none for it.
 */
object BackgroundPolicyNavigator {

    /** Vendor auto-start managers, tried in turn before the app's own details screen. */
    private val AUTOSTART_COMPONENTS = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
    )

    /**
     * Opens this app's own details page through the package URI.
     */
    fun openAppDetails(activity: Activity): Boolean =
        start(activity, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(activity)))

    /**
     * This action opens the list of all apps, not this app's entry.
     */
    fun openBatteryOptimization(activity: Activity): Boolean =
        start(activity, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))

    /**
     * EXTRA_APP_PACKAGE selects this app's page. Where the action is unsupported, start returns
     * false.
     */
    fun openAppNotificationSettings(activity: Activity): Boolean =
        start(activity, Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))

    fun openBackgroundDataSettings(activity: Activity): Boolean =
        start(activity, Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, packageUri(activity)))

    fun openAutostartOrRelated(activity: Activity): Boolean =
        AUTOSTART_COMPONENTS.any { start(activity, Intent().setComponent(it)) } || openAppDetails(activity)

    private fun packageUri(activity: Activity): Uri = Uri.fromParts("package", activity.packageName, null)

    private fun start(activity: Activity, intent: Intent): Boolean =
        try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
}

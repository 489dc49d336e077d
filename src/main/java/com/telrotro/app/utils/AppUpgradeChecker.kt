package com.telrotro.app.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.telrotro.app.R
import com.telrotro.shybase.utils.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * Asks the server for the newest Android release and offers its download when it is newer than the
 * installed version. A manual check (the user tapped it) also says when there is nothing newer or
 * the check failed.
 */
object AppUpgradeChecker {

    /** The newest release the server knows; null data means none has been published. */
    @Serializable
    data class AppRelease(
        val version_code: Long = 0,
        val version_name: String = "",
        val download_url: String = "",
        val content: String = ""
    )

    /**
     * When manual is false the check is silent unless there is something to offer.
     */
    fun check(activity: ComponentActivity, manual: Boolean) {
        /**
         * Runs in the activity's lifecycle scope, so it is cancelled when the activity is
         * destroyed.
         */
        activity.lifecycleScope.launch {
            val release = try {
                Post<AppRelease?>("common/version") { json("platform" to "android") }.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (manual) showToast(activity.getString(R.string.app_update_fetch_failed))
                return@launch
            }
            // A null release, or a version code not above the installed one, is no update. E.g.
            // server 12 and installed 12 means nothing to offer.
            if (release != null && release.version_code > installedVersionCode(activity)) {
                offer(activity, release)
            } else if (manual) {
                showToast(activity.getString(R.string.app_update_latest))
            }
        }
    }

    private fun installedVersionCode(activity: ComponentActivity): Long {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // Read as a long on every API level, to compare with version_code.
        return PackageInfoCompat.getLongVersionCode(info)
    }

    private fun offer(activity: ComponentActivity, release: AppRelease) {
        // The activity may have closed while the request ran; showing a dialog on it then throws.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.new_version_available)
            .setMessage(activity.getString(R.string.app_update_dialog_content, release.version_name, release.content))
            .setNegativeButton(io.openim.android.ouicore.R.string.cancel, null)
            .setPositiveButton(R.string.app_update_download) { _, _ -> download(activity, release.download_url) }
            .show()
    }

    /** The download opens in the browser. */
    private fun download(activity: ComponentActivity, url: String) {
        // A blank URL, including the default when the server sends none, gets a toast instead of
        // an intent.
        if (url.isBlank()) {
            showToast(activity.getString(R.string.app_update_download_url_empty))
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showToast(activity.getString(R.string.app_update_open_browser_failed))
        }
    }
}

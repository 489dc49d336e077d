package com.telrotro.app.ui

import android.util.TypedValue
import com.gyf.immersionbar.ImmersionBar
import com.telrotro.app.databinding.ViewMainTabTitleBarBinding

/**
 * A tab's title bar drawn under the status bar: its background is the status bar's height plus
 * [dp] tall, and the title row (pinned to the background's bottom) stays below the status bar.
 */
fun ViewMainTabTitleBarBinding.applyTitleBarBgHeightStatusBarPlusDp(dp: Float = 50f) {
    // Dp to pixels, e.g. 50dp at density 3 is 150px. This is added to the status bar height.
    val plus = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, root.resources.displayMetrics)
    // The params are assigned back so the new height is applied to the view.
    titleBarBg.layoutParams = titleBarBg.layoutParams.apply {
        height = ImmersionBar.getStatusBarHeight(root.context) + Math.round(plus)
    }
}

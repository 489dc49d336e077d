/*
 * Shows the system maintenance notice as one localized text. A start time and an end time are
 * joined into a range, put into the body string with an estimated duration, and that range is
 * shown in the brand color. The values are fixed strings passed in from initView.
 */
package com.telrotro.app.ui.mine

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.telrotro.app.R
import com.telrotro.app.databinding.ActivitySystemMaintenanceBinding
import com.telrotro.app.vm.MineViewModel
import com.telrotro.shybase.base.ShyBaseActivity

class SystemMaintenanceActivity : ShyBaseActivity<MineViewModel, ActivitySystemMaintenanceBinding>() {

    override fun ActivitySystemMaintenanceBinding.initView() {
        binding.immersiveTitle.tvTitleBarTitle.setText(R.string.system_maintenance_title)
        setMaintenanceText("2025-12-24 07:00:00", "08:00:00", getString(R.string.system_maintenance_estimated_one_hour))
    }

    private fun setMaintenanceText(
        startTime: String,
        endTime: String,
        estimatedDuration: String
    ) {
        // For example, start "S" and end "E" give "S-E". The same string is used to find the text
        // to color.
        val timeRange = "$startTime-$endTime"
        val maintenanceText =
            getString(R.string.system_maintenance_body, timeRange, estimatedDuration)

        val spannableString = SpannableString(maintenanceText)
        // This finds only the first occurrence. If a translation does not contain the range as
        // written, the result is -1 and the text is shown with no color.
        val start = maintenanceText.indexOf(timeRange)
        if (start >= 0) {
            // The span covers exactly the range characters. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from taking the color.
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, io.openim.android.ouicore.R.color.brand_primary)),
                start,
                start + timeRange.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvMaintenanceText.text = spannableString
    }
}

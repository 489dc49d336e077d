/*
 * Measures the soft keyboard and hides it for an edit text. The height excludes the navigation
 * bar. On Android Q and above it comes from the root window insets. Below Q it is the decor view's
 * height minus its visible display frame, minus the system navigation bar dimension.
 */
package io.openim.android.ouiconversation.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

object EmojiUtils {
    var navigationBarHeight: Int = 0

    fun clearFocusAndHideKeyboard(context: Context, editText: AppCompatEditText?) {
        if (editText == null) return
        editText.clearFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Focus is cleared first; if the view has no window token, the keyboard is left as it is.
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken ?: return, 0)
    }

    fun getRealKeyboardHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val insets = ViewCompat.getRootWindowInsets(decorView)
            val imeBottom = insets?.getInsets(WindowInsetsCompat.Type.ime()).bottomOrZero()
            val navBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars()).bottomOrZero()
            // For example, an IME bottom of 900 and a bar of 120 give 780, and a hidden keyboard
            // gives 0 rather than a negative value.
            max(0, imeBottom - navBottom)
        } else {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val visible = rect.height()
            // For example, a decor of 2000, a visible frame of 1200 and a bar of 100 give 700.
            max(0, decorView.height - visible - getNavigationBarHeightLegacy(activity))
        }
    }

    fun getNavigationBarHeightLegacy(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // If the system dimension is not found, the identifier is 0 and the height is 0.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Null insets, such as when no root insets are available, count as a bottom of 0.
     */
    private fun androidx.core.graphics.Insets?.bottomOrZero(): Int {
        return this?.bottom ?: 0
    }

}

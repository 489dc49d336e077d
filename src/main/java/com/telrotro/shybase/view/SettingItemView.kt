/*
 * A horizontal settings row built in code. A title takes the remaining width and a value text sits
 * at the right, sized to its content. Both texts are read from the SettingItemView attributes at
 * construction, and setRightText replaces the value later.
 */
package com.telrotro.shybase.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telrotro.shybase.R

/**
 * A settings row: the title (`app:itemTitle`) on the left and a value (`app:rightText`,
 * [setRightText]) on the right.
 */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val right = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // dp truncates, so at density 1.5 the row is at least 78 px high and has 24 px of side
        // padding.
        minimumHeight = dp(52)
        setPadding(dp(16), 0, dp(16), 0)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        title.setTextColor(ContextCompat.getColor(context, R.color.color_FF000000))
        // Giving the value the id tvContent lets other code find it by id inside the row.
        right.id = R.id.tvContent
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        right.setTextColor(ContextCompat.getColor(context, R.color.color_848484))
        // Width 0 with weight 1 gives the title all the space the value does not need, which
        // pushes the value to the right edge.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        title.text = typedArray.getText(R.styleable.SettingItemView_itemTitle)
        right.text = typedArray.getText(R.styleable.SettingItemView_rightText)
        // The array must be recycled after the last read and must not be used after this.
        typedArray.recycle()
    }

    fun setRightText(text: CharSequence?) {
        right.text = text
    }

    /**
     * Truncates rather than rounds, so 52 dp at density 2.625 gives 136 px, not 137.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}

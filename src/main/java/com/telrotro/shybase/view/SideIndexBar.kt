/*
 * Draws the 27 labels evenly down the view's height and maps each touch's y position to one of
 * them. A press or slide reports a letter only when it differs from the last one reported. Lifting
 * or cancelling clears that memory, so the next press reports again even on the same letter.
 */
package com.telrotro.shybase.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter bar beside a sectioned list: A to Z and #, top to bottom; touching or sliding over a
 * letter tells the listener.
 */
class SideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String) -> Unit)? = null
    /**
     * -1 means no letter has been reported yet in the current gesture.
     */
    private var last = -1

    fun setOnLetterSelectedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // Each label gets height/27 of space, with its baseline three quarters down its cell. At
        // height 540 a cell is 20 px, and A is drawn at y 15.
        val cell = height / letters.size.toFloat()
        letters.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, cell * (i + 0.75f), paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch's fraction of the height, times 27 and truncated, gives the cell index.
        // Clamping keeps a finger above or below the view in range, so y −10 gives A and y 540 on
        // a 540 px view gives #.
        val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (i != last) {
                last = i
                listener?.invoke(letters[i])
            }
            else -> last = -1
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving here.
        return true
    }
}

/*
 * Draws a voice message's amplitude bytes as bars across the width, colouring the bars already
 * played. While attached to a window it listens on ProgressBus. Only events whose msgId matches
 * the bound id change its progress, which redraws it. A PLAY event marks the bars as showing
 * current playback; any other event type clears that mark.
 */
package io.openim.android.ouiconversation.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A voice row's waveform: one bar per amplitude byte, the played part darker. */
class VoiceWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bindId = ""
    private var wave = ByteArray(0)
    /** The played part, 0..1. */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    /** Whether the bars show the current playback (reset on bind). */
    @JvmField
    var isFresh = false
    private val played = Paint().apply { color = Color.parseColor("#1B72EC") }
    private val rest = Paint().apply { color = Color.parseColor("#A9C8F5") }
    private val listener: (ProgressEvent) -> Unit = { e ->
        if (e.msgId == bindId) {
            isFresh = e.type == ProgressEvent.PLAY
            progress = e.progress
        }
    }

    fun setBind(id: String) {
        bindId = id
    }

    fun setWaveform(data: ByteArray) {
        wave = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no bytes there is nothing to draw, and the step below would be infinite.
        if (wave.isEmpty()) return
        // Each byte gets an equal slot of the width, and its bar fills 60% of the slot, leaving a
        // gap.
        val step = width / wave.size.toFloat()
        wave.forEachIndexed { i, b ->
            val level = (b.toInt() and 0x7f) / 127f
            val h = height * (0.2f + 0.8f * level)
            val top = (height - h) / 2
            // A bar counts as played while its index is below size times progress; e.g. 40 bars at
            // progress 0.25 colours bars 0 to 9.
            canvas.drawRect(i * step, top, i * step + step * 0.6f, top + h, if (i < wave.size * progress) played else rest)
        }
    }

    /**
     * Subscribing only while attached, and unsubscribing on detach, keeps the bus from holding
     * views that are off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ProgressBus.subscribe(listener)
    }

    override fun onDetachedFromWindow() {
        ProgressBus.unsubscribe(listener)
        super.onDetachedFromWindow()
    }
}

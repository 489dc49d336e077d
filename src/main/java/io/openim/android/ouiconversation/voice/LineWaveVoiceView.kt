/*
 * Draws a live recording waveform around a centred text. startRecord posts a sampler on the main
 * looper that, every 100 ms, pushes the provider's level (clamped to 0..1) to the front of a deque
 * capped at MAX_LINES and redraws. stopRecord removes the sampler, clears the levels and restores
 * the default text. onDraw mirrors each level as a pair of vertical lines, one on each side of the
 * text, with the newest closest to it.
 */
package io.openim.android.ouiconversation.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import io.openim.android.ouiconversation.R

/**
 * The recording overlay's live waveform: a text in the middle (the countdown) with lines on both
 * sides whose heights follow the microphone's level (0..1 from the provider), sampled every 100 ms
 * while recording, the newest next to the text.
 */
class LineWaveVoiceView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A main-looper handler, so the sampler and its invalidate run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val levels = ArrayDeque<Float>()
    /**
     * Until a provider is set every sample is 0, which is drawn at the minimum line height.
     */
    private var provider: () -> Float = { 0f }
    private val defaultText = context.getString(R.string.line_wave_countdown_default)

    /**
     * Setting the text redraws the view, so callers can update it while recording.
     */
    var text: String = defaultText
        set(value) {
            field = value
            invalidate()
        }

    private val sampler = object : Runnable {
        override fun run() {
            // Newest first: index 0 is drawn next to the text, and older samples move outward.
            levels.addFirst(provider().coerceIn(0f, 1f))
            // Trimming from the back keeps at most 30 samples, so at most 30 lines per side; the
            // oldest disappears at the outer edge.
            while (levels.size > MAX_LINES) levels.removeLast()
            invalidate()
            // Reposting itself repeats the sampling until removeCallbacks stops it.
            handler.postDelayed(this, 100)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView)
        linePaint.color = a.getColor(R.styleable.LineWaveVoiceView_voiceLineColor, Color.WHITE)
        // The default stroke is 2dp, converted to pixels with the display density.
        linePaint.strokeWidth = a.getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth, 2 * resources.displayMetrics.density)
        textPaint.color = a.getColor(R.styleable.LineWaveVoiceView_voiceTextColor, Color.WHITE)
        // The default text size of 14sp uses scaledDensity, so it follows the user's font scale.
        textPaint.textSize = a.getDimension(R.styleable.LineWaveVoiceView_voiceTextSize, 14 * resources.displayMetrics.scaledDensity)
        textPaint.textAlign = Paint.Align.CENTER
        a.recycle()
    }

    fun setAmplitudeProvider(provider: () -> Float) {
        this.provider = provider
    }

    fun startRecord() {
        levels.clear()
        // Removing first keeps a second startRecord from running two sampler loops at once.
        handler.removeCallbacks(sampler)
        handler.post(sampler)
    }

    fun stopRecord() {
        handler.removeCallbacks(sampler)
        levels.clear()
        text = defaultText
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        // Line spacing is twice the stroke width; e.g. a 2px stroke gives 4px steps, and the first
        // line sits one gap beyond half the text's width.
        val gap = linePaint.strokeWidth * 2
        val start = textPaint.measureText(text) / 2 + gap
        levels.forEachIndexed { i, level ->
            val half = (height / 2f) * (0.1f + 0.9f * level)
            val dx = start + i * gap
            canvas.drawLine(cx - dx, cy - half, cx - dx, cy + half, linePaint)
            canvas.drawLine(cx + dx, cy - half, cx + dx, cy + half, linePaint)
        }
    }

    private companion object {
        const val MAX_LINES = 30
    }
}

package io.openim.android.ouiconversation.voice

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A voice row's play/pause button; it follows the playback events of its message. */
class VoicePlayButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var bindId = ""
    var isPlaying = false
        private set
    /**
     * Only events of the bound message count; anything but PLAY, pause or error, shows the play
     * mark.
     */
    private val listener: (ProgressEvent) -> Unit = { e ->
        if (e.msgId == bindId) if (e.type == ProgressEvent.PLAY) setPause() else setPlay()
    }

    /**
     * Rows are reused, so the id is set on each bind; the mark shown is not reset here.
     */
    fun setBindId(id: String) {
        bindId = id
    }

    /** Shows the play mark (not playing). */
    fun setPlay() {
        isPlaying = false
        setImageResource(android.R.drawable.ic_media_play)
    }

    /** Shows the pause mark (playing). */
    fun setPause() {
        isPlaying = true
        setImageResource(android.R.drawable.ic_media_pause)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ProgressBus.subscribe(listener)
    }

    override fun onDetachedFromWindow() {
        // Unsubscribed on detach so the bus keeps no detached view.
        ProgressBus.unsubscribe(listener)
        super.onDetachedFromWindow()
    }
}

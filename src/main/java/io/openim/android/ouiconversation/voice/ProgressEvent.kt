package io.openim.android.ouiconversation.voice

/** A voice clip's playback news: playing at a progress (0..1), paused, or failed. */
class ProgressEvent(val msgId: String, val type: Int, val progress: Float) {
    companion object {
        const val PLAY = 1
        const val PAUSE = 2
        const val ERROR = 3

        fun playEvent(msgId: String, progress: Float) = ProgressEvent(msgId, PLAY, progress)

        fun pauseEvent(msgId: String, progress: Float) = ProgressEvent(msgId, PAUSE, progress)

        /**
         * A failure carries no progress; 0 resets the played part.
         */
        fun errorEvent(msgId: String) = ProgressEvent(msgId, ERROR, 0f)
    }
}

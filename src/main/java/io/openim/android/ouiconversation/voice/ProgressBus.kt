package io.openim.android.ouiconversation.voice

/** Hands voice playback events to the voice rows' views, on the thread that posts (the main one). */
object ProgressBus {
    private val listeners = LinkedHashSet<(ProgressEvent) -> Unit>()

    fun subscribe(listener: (ProgressEvent) -> Unit) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: (ProgressEvent) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: ProgressEvent) {
        // Iterates over a copy, so a listener may unsubscribe while the event is delivered.
        listeners.toList().forEach { it(event) }
    }
}

package com.telrotro.shybase.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** What happened: the user's data changed, the user logged out, a group's members changed. */
enum class FlowType { UserInfoUpdate, Logout, GroupMember }

/** An app-wide event and what it carries. */
class FlowBean(val event: FlowType, val data: Any? = null)

/**
 * The app-wide event bus: screens post events, and every observer whose owner is not yet destroyed
 * (screens under another one too) receives them on the main thread.
 */
object FlowEvent {
    // The buffer lets post return at once, so a screen that posts and then finishes still delivers.
    private val events = MutableSharedFlow<FlowBean>(extraBufferCapacity = 64)

    suspend fun post(bean: FlowBean) {
        // The flow has no replay: an event posted while no observer collects is lost, and an
        // observer sees only events posted after it started.
        events.emit(bean)
    }

    /** Calls [block] with each event of type [clazz] until [owner] is destroyed. */
    fun <T> observe(owner: LifecycleOwner, clazz: Class<T>, block: (T) -> Unit) {
        owner.lifecycleScope.launch {
            // lifecycleScope is cancelled when the owner is destroyed, which ends this collect;
            // only events that are instances of clazz reach block.
            events.collect { if (clazz.isInstance(it)) block(clazz.cast(it)) }
        }
    }
}

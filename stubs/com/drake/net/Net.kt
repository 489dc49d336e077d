// Stands in for drake Net's Net object (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net

import com.drake.net.request.RequestId

object Net {

    /** Cancels the queued and running calls whose request was given [id] with `setId`; true if any was. */
    @JvmStatic
    fun cancelId(id: Any?): Boolean {
        if (id == null) return false
        val dispatcher = NetConfig.okHttpClient.dispatcher
        var canceled = false
        for (call in dispatcher.queuedCalls() + dispatcher.runningCalls()) {
            if (call.request().tag(RequestId::class.java)?.id == id) {
                call.cancel()
                canceled = true
            }
        }
        return canceled
    }
}

// Stands in for drake Net's ProgressListener (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.interfaces

import com.drake.net.component.Progress

/** Receives upload progress at most once per [interval] milliseconds, plus once when the body is sent. */
abstract class ProgressListener(var interval: Long = 500) {
    abstract fun onProgress(p: Progress)
}

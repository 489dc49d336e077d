// Stands in for drake Net's Progress (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.component

/** Bytes sent so far of a body of [totalByteCount] bytes (-1 when unknown). */
class Progress(
    val currentByteCount: Long,
    val totalByteCount: Long,
    val finish: Boolean
)

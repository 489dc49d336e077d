// Stands in for drake Net's NetException (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request

/** A failed request; [message] is what the app shows the user. */
open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

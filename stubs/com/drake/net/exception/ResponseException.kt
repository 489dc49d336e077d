// Stands in for drake Net's ResponseException (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.exception

import okhttp3.Response

/** The server answered with an error: an HTTP error status or a non-zero business code ([tag]). */
class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : NetException(response.request, message, cause)

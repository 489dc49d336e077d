// Stands in for drake Net's ConvertException (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.exception

import okhttp3.Response

/** The response arrived but could not be converted to the requested type. */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : NetException(response.request, message, cause)

// Stands in for drake Net's RequestInterceptor (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.interceptor

import com.drake.net.request.BodyRequest

/** Set as NetConfig.requestInterceptor; sees each request after the caller's block, before it is built. */
fun interface RequestInterceptor {
    fun interceptor(request: BodyRequest)
}

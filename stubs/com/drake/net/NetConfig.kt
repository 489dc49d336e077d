// Stands in for drake Net's NetConfig (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

/** Global settings every request reads: base address, OkHttp client, converter and request interceptor. */
object NetConfig {

    /** Base address that relative request paths are joined to. */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Converter every response is converted with. */
    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    /** Runs on each request after the caller's block, before it is built. */
    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null
}

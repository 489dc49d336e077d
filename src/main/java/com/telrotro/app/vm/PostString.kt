/*
 * Posts to the given path and returns the reply as a String. The text comes from the request's
 * converter, given String as the target type, rather than straight from the body, so whatever
 * interceptor or converter is configured still applies.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.postString(
    api: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): String {
    // Throws CancellationException before any work if the job is already cancelled.
    coroutineContext.ensureActive()

    val postRequest =  BodyRequest().apply {
        this.setPath(api)
        this.method = Method.POST
        // The group is the context's CoroutineExceptionHandler, or null when the context has none.
        this.setGroup(this@postString.coroutineContext[CoroutineExceptionHandler.Key])
        this.tag(tag)
        if (block != null) block()

        NetConfig.requestInterceptor?.interceptor(this)
        this.okHttpRequest.setKType(typeOf<String>())
    }

    val request = postRequest.buildRequest()
    val response = postRequest.okHttpClient.newCall(request).execute()

    try {
        return response.request.converter().onConvert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        // The original cause is kept inside the ConvertException, which also carries the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}

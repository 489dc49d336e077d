/*
 * Posts to the given path and returns the reply converted to WalletRecordType, throwing instead of
 * returning null. The request is configured in order, with the block first, then the interceptor,
 * then the type, and is then executed synchronously and converted.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.WalletRecordType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.postWalletRecordType(
    api: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): WalletRecordType {
    // An already cancelled scope throws CancellationException here, before the request exists.
    coroutineContext.ensureActive()

    val postRequest =  BodyRequest().apply {
        this.setPath(api)
        this.method = Method.POST
        this.setGroup(this@postWalletRecordType.coroutineContext[CoroutineExceptionHandler.Key])
        this.tag(tag)
        // The interceptor runs after this block, so it has the final say over headers, body and
        // other settings.
        if (block != null) block()

        NetConfig.requestInterceptor?.interceptor(this)
        this.okHttpRequest.setKType(typeOf<WalletRecordType>())
    }

    val request = postRequest.buildRequest()
    // execute blocks the calling thread until the response arrives or the call fails.
    val response = postRequest.okHttpClient.newCall(request).execute()

    try {
        return response.request.converter().onConvert(typeOf<WalletRecordType>().javaType, response) as WalletRecordType
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        // NetException and cancellation are rethrown first, so this branch wraps only the
        // remaining converter or cast errors.
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}

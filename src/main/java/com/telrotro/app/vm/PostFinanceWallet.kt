/*
 * Posts to the given path and returns the reply converted into a FinanceWallet, or throws. The
 * request is built, then adjusted by the caller's block and then by the global interceptor,
 * executed synchronously, and finally handed to its converter.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.FinanceWallet
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.postFinanceWallet(
    api: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): FinanceWallet {
    // Fails fast with CancellationException if the scope is already cancelled, so nothing is built
    // or sent.
    coroutineContext.ensureActive()

    val postRequest =  BodyRequest().apply {
        this.setPath(api)
        this.method = Method.POST
        this.setGroup(this@postFinanceWallet.coroutineContext[CoroutineExceptionHandler.Key])
        this.tag(tag)
        if (block != null) block()

        NetConfig.requestInterceptor?.interceptor(this)
        // This is set after the block and the interceptor, so neither of them can change the
        // expected result type.
        this.okHttpRequest.setKType(typeOf<FinanceWallet>())
    }

    val request = postRequest.buildRequest()
    val response = postRequest.okHttpClient.newCall(request).execute()

    try {
        return response.request.converter().onConvert(typeOf<FinanceWallet>().javaType, response) as FinanceWallet
    } catch (e: CancellationException) {
        // Cancellation and NetException pass through unchanged, while every other converter
        // failure is wrapped with the response attached.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}

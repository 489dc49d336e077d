/*
 * Sends a POST request with the same flow as postWithdraw and returns the body decoded into
 * WithdrawalAccount.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.WithdrawalAccount
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

public suspend inline fun CoroutineScope.postWithdrawalAccount(
    path: String,
    tag: Any? = null,
    noinline  block: (BodyRequest.() -> Unit)? = null
): WithdrawalAccount {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    // The context's CoroutineExceptionHandler, or null if the context has none, becomes the
    // request's group.
    request.group = coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    // Runs only when NetConfig has a request interceptor, and it receives the request after the
    // caller's block has changed it.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<WithdrawalAccount>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // If the converter returns null, casting it to the non-null WithdrawalAccount throws, and
        // the Throwable branch below wraps that error.
        return response.request.converter().onConvert(typeOf<WithdrawalAccount>().javaType, response) as WithdrawalAccount
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // The catch order matters: the narrower CancellationException and NetException clauses
        // must come first, or this branch would wrap them too.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

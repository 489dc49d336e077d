/*
 * Sends a POST request with the same flow as postWithdraw, but decodes the response into
 * WithdrawalRecord.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.WithdrawalRecord
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

public suspend inline fun CoroutineScope.postWithdrawRecord(
    path: String,
    tag: Any? = null,
    noinline  block: (BodyRequest.() -> Unit)? = null
): WithdrawalRecord {
    // A cancelled scope fails here, before a BodyRequest exists or any network work starts.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    request.group = coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The expected type is stored on the OkHttp request before buildRequest is called, so it is
    // already there when the call is made and the response is converted.
    request.okHttpRequest.setKType(typeOf<WithdrawalRecord>())
    // execute() blocks the calling thread until the response arrives and does not suspend, so
    // cancellation during the call is not seen at this point.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert(typeOf<WithdrawalRecord>().javaType, response) as WithdrawalRecord
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // ConvertException carries the response, so callers can inspect it after a decoding error
        // that is neither cancellation nor NetException.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

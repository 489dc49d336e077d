/*
 * Sends a POST to the given path and converts the response into a WalletRecord, or throws. The
 * caller's block and then the global interceptor shape the request before the target type is fixed
 * and the call runs synchronously.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.WalletRecord
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.postWalletRecord(
    api: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): WalletRecord {
    // Checks for cancellation up front, so a cancelled scope never reaches the network.
    coroutineContext.ensureActive()

    val postRequest =  BodyRequest().apply {
        this.setPath(api)
        this.method = Method.POST
        this.setGroup(this@postWalletRecord.coroutineContext[CoroutineExceptionHandler.Key])
        this.tag(tag)
        if (block != null) block()

        NetConfig.requestInterceptor?.interceptor(this)
        // Because this runs last in the apply block, the WalletRecord type cannot be altered by
        // the caller or the interceptor.
        this.okHttpRequest.setKType(typeOf<WalletRecord>())
    }

    val request = postRequest.buildRequest()
    val response = postRequest.okHttpClient.newCall(request).execute()

    try {
        // A null or mistyped converter result makes the cast throw, which ends in the Throwable
        // branch below.
        return response.request.converter().onConvert(typeOf<WalletRecord>().javaType, response) as WalletRecord
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        // Only errors that are neither cancellation nor NetException get wrapped, so callers see a
        // ConvertException tied to this response.
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}

/*
 * Sends a POST to the given path and returns the reply converted to MineUseInfo, throwing on any
 * failure. Configuration runs in a fixed order: path, method, group and tag first, then the
 * caller's block, then the global interceptor, then the expected type.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.MineUseInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.postMineUseInfo(
    api: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): MineUseInfo {
    coroutineContext.ensureActive()

    val postRequest =  BodyRequest().apply {
        this.setPath(api)
        this.method = Method.POST
        this.setGroup(this@postMineUseInfo.coroutineContext[CoroutineExceptionHandler.Key])
        this.tag(tag)
        // The block runs before the interceptor, so the interceptor can overwrite anything the
        // block sets.
        if (block != null) block()

        NetConfig.requestInterceptor?.interceptor(this)
        this.okHttpRequest.setKType(typeOf<MineUseInfo>())
    }

    val request = postRequest.buildRequest()
    // This is a synchronous OkHttp call that blocks the current thread while the request is in
    // flight.
    val response = postRequest.okHttpClient.newCall(request).execute()

    try {
        // If the converter returns null or another type, the cast throws, and the last catch turns
        // that into a ConvertException.
        return response.request.converter().onConvert(typeOf<MineUseInfo>().javaType, response) as MineUseInfo
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", t)
    }
}

/*
 * Posts to the given path and returns the body converted to VerData, using the same steps as the
 * upload call: configure, intercept, record the type, execute blocking, then convert.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.VerData
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.postVerificationGet(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): VerData {
    coroutineContext.ensureActive()
    // 构建请求
    val body: BodyRequest =
        BodyRequest().apply { // 此处的apply为Request类型函数
            setPath(path)
            method = Method.POST // 请求方式为POST
            setGroup(coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            // Runs after the fixed settings, so the caller's block can override path, method or
            // tag.
            block?.invoke(this)
        }
    // Skipped when no global interceptor is set; otherwise the interceptor sees the request after
    // the caller's block has run.
    NetConfig.requestInterceptor?.interceptor(body)
    body.okHttpRequest.setKType(typeOf<VerData>())
    val response = body.okHttpClient.newCall(body.buildRequest()).execute()
    return try {
        // 直接得到转换后的对象
        response.request.converter().onConvert<VerData>(typeOf<VerData>().javaType, response) as VerData
    } catch (e: CancellationException) {
        // Coroutine cancellation uses this same exception type, so a cancellation is rethrown
        // rather than wrapped.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

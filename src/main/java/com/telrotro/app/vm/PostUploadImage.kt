/*
 * Posts to the given path and returns the response body converted to UpLoadImage. The request is
 * configured by the fixed settings, then by the caller's block, then by the global interceptor.
 * The OkHttp call runs with execute, so it blocks the current thread until the response arrives.
 */
package com.telrotro.app.vm

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.telrotro.shybase.model.UpLoadImage
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.postUploadImage(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): UpLoadImage {
    // Throws at once if the scope is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()
    // 构建请求
    val body: BodyRequest =
        BodyRequest().apply { // 此处的apply为Request类型函数
            setPath(path)
            method = Method.POST // 请求方式为POST
            setGroup(coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            block?.invoke(this)
        }
    NetConfig.requestInterceptor?.interceptor(body)
    // Stored on the builder before buildRequest so that the built request carries the type the
    // converter reads.
    body.okHttpRequest.setKType(typeOf<UpLoadImage>())
    val response = body.okHttpClient.newCall(body.buildRequest()).execute()
    return try {
        // 直接得到转换后的对象
        response.request.converter().onConvert<UpLoadImage>(typeOf<UpLoadImage>().javaType, response) as UpLoadImage
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped together with the response, while cancellation
        // and NetException pass through unchanged.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

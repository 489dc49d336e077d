/*
 * Posts to the given path and returns the converted body as a String, with the same request setup
 * and error handling as the VerData call; only the target type differs.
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
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.postVerificationSubmit(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): String {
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
    // Records String as the target type, which the converter reads from the built request.
    body.okHttpRequest.setKType(typeOf<String>())
    // Blocks until the server answers, and a failure thrown here is not caught by the try below.
    val response = body.okHttpClient.newCall(body.buildRequest()).execute()
    return try {
        // 直接得到转换后的对象
        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // NetException subclasses raised by the converter keep their own type, so callers can
        // match on them.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

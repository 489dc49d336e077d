// Stands in for drake Net's coroutine request functions (com.github.liangjingkanji:Net, not served by any
// registry): the request runs through OkHttp on Dispatchers.IO, the awaiting caller resumes on its own
// dispatcher (the main thread for viewModelScope and lifecycleScope), and cancelling the caller's scope
// cancels the call.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * POSTs to [path] (relative to [NetConfig.host]) and converts the response to [M] with the request's
 * converter. The result or the failure is delivered by `await()`; a failure does not cancel the caller.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = netRequest(path, tag, typeOf<M>(), block)

@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal fun <M> CoroutineScope.netRequest(
    path: String,
    tag: Any?,
    kType: KType,
    block: (BodyRequest.() -> Unit)?
): Deferred<M> {
    val type = kType.javaType
    // A child of the caller's job, so the caller's cancellation reaches the call, but a supervisor, so a
    // failed request surfaces at await() instead of cancelling the caller.
    val supervisor = SupervisorJob(coroutineContext[Job])
    val group = coroutineContext[CoroutineExceptionHandler]
    val deferred = async(Dispatchers.IO + supervisor) {
        coroutineContext.ensureActive()
        val request = BodyRequest().apply {
            setPath(path)
            setGroup(group)
            tag(tag)
            block?.invoke(this)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(kType)
        val call = request.okHttpClient.newCall(request.buildRequest())
        val response = try {
            call.await()
        } catch (e: IOException) {
            if (call.isCanceled()) throw CancellationException("Request canceled: ${call.request().url}")
            throw NetException(call.request(), e.message ?: e.javaClass.simpleName, e)
        }
        response.use {
            try {
                @Suppress("UNCHECKED_CAST")
                it.request.converter().onConvert<M>(type, it) as M
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(it, "An unexpected error occurred in the converter", e)
            }
        }
    }
    supervisor.complete()
    return deferred
}

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            cont.resume(response) { response.close() }
        }
    })
}

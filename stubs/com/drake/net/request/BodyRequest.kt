// Stands in for drake Net's BodyRequest (com.github.liangjingkanji:Net, not served by any registry): a request
// with a JSON or multipart body, built into an OkHttp request against NetConfig.host.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.net.URLConnection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

open class BodyRequest {

    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    var okHttpRequest: Request.Builder = Request.Builder()

    var method: Method = Method.POST

    /** Absolute URL, or a path joined to [NetConfig.host] when the request is built. */
    @set:JvmName("assignPath")
    var path: String? = null

    @set:JvmName("assignGroup")
    var group: Any? = null

    private var id: Any? = null
    private var json: MutableMap<String, JsonElement>? = null
    private var multipart: MultipartBody.Builder? = null
    private val uploadListeners = mutableListOf<ProgressListener>()

    fun setPath(path: String?) {
        this.path = path
    }

    fun setGroup(group: Any?) {
        this.group = group
    }

    /** Id that [com.drake.net.Net.cancelId] cancels the call by. */
    fun setId(id: Any?) {
        this.id = id
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** Adds the pairs to the JSON object sent as the body. */
    fun json(vararg body: Pair<String, Any?>) {
        val map = json ?: LinkedHashMap<String, JsonElement>().also { json = it }
        for ((key, value) in body) map[key] = toJsonElement(value)
    }

    /** Adds [file] as a multipart form part named [name]. */
    fun param(name: String, file: File?) {
        if (file == null) return
        val builder = multipart ?: MultipartBody.Builder().setType(MultipartBody.FORM).also { multipart = it }
        val mediaType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull() ?: OCTET_STREAM
        builder.addFormDataPart(name, file.name, file.asRequestBody(mediaType))
    }

    /** Reports the upload progress of the body, on the thread that sends it. */
    fun addUploadListener(progressListener: ProgressListener) {
        uploadListeners.add(progressListener)
    }

    fun buildRequest(): Request {
        var body: RequestBody = json?.let { JsonObject(it).toString().toRequestBody(JSON) }
            ?: multipart?.build()
            ?: FormBody.Builder().build()
        if (uploadListeners.isNotEmpty()) body = ProgressRequestBody(body, uploadListeners.toList())
        return okHttpRequest
            .url(resolveUrl(path.orEmpty()))
            .method(method.name, body)
            .tag(RequestId::class.java, id?.let { RequestId(it) })
            .build()
    }

    private fun resolveUrl(path: String): String {
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) return path
        val host = NetConfig.host
        require(host.isNotEmpty()) { "NetConfig.host is not set; cannot send request to \"$path\"" }
        return host.trimEnd('/') + "/" + path.trimStart('/')
    }

    private class ProgressRequestBody(
        private val delegate: RequestBody,
        private val listeners: List<ProgressListener>
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()
        override fun contentLength(): Long = delegate.contentLength()
        override fun isOneShot(): Boolean = delegate.isOneShot()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            val lastReport = LongArray(listeners.size)
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    val now = System.currentTimeMillis()
                    listeners.forEachIndexed { i, listener ->
                        if (now - lastReport[i] >= listener.interval) {
                            lastReport[i] = now
                            listener.onProgress(Progress(written, total, false))
                        }
                    }
                }
            }.buffer()
            delegate.writeTo(counting)
            counting.flush()
            listeners.forEach { it.onProgress(Progress(written, total, true)) }
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val OCTET_STREAM = "application/octet-stream".toMediaType()

        private fun toJsonElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Char -> JsonPrimitive(value.toString())
            is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
            is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
            is Array<*> -> JsonArray(value.map { toJsonElement(it) })
            else -> Json.encodeToJsonElement(serializer(value.javaClass), value)
        }
    }
}

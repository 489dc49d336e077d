// Stands in for drake Net's NetConverter (com.github.liangjingkanji:Net, not served by any registry). Its
// DEFAULT decodes with kotlinx.serialization and unwraps the business API envelope
// {"errCode": int, "errMsg": string, "errDlt": string, "data": ...}, the one OpenIMService also reads.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import com.drake.net.request.kType
import java.lang.reflect.Type
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.serializer
import okhttp3.Response

/** Turns a response into the type the caller asked for, or throws. */
interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R

    /**
     * errCode 0 with an HTTP success status: `data` decoded into [succeed] (the request's KType when it has
     * one). A String result is `data` when it is a string, else `data`'s JSON, else errMsg when there is no
     * data. A non-zero errCode or an HTTP error throws [ResponseException] with errDlt, else errMsg, else the
     * HTTP status as its message (tag = errCode); a body that is not the envelope throws [ConvertException].
     */
    companion object DEFAULT : NetConverter {

        @OptIn(ExperimentalSerializationApi::class)
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            explicitNulls = false
        }

        override fun <R> onConvert(succeed: Type, response: Response): R {
            val text = response.body?.string().orEmpty()
            val root = runCatching { json.parseToJsonElement(text) }.getOrNull() as? JsonObject
            val code = (root?.get("errCode") as? JsonPrimitive)?.intOrNull
            // Every HTTP error status throws ResponseException here. Net's DEFAULT instead throws
            // RequestParamsException for 4xx and ServerResponseException for 5xx.
            if (!response.isSuccessful || (code != null && code != 0)) {
                val message = root.text("errDlt") ?: root.text("errMsg")
                    ?: "HTTP ${response.code} ${response.message}".trim()
                throw ResponseException(response, message, tag = code)
            }
            if (root == null || code == null) {
                throw ConvertException(response, "The response is not an {errCode, errMsg, data} envelope")
            }
            val data = root["data"]?.takeUnless { it is JsonNull }
            @Suppress("UNCHECKED_CAST")
            if (succeed == String::class.java) {
                return when {
                    data == null -> root.text("errMsg") ?: ""
                    data is JsonPrimitive && data.isString -> data.content
                    else -> data.toString()
                } as R
            }
            val kType = response.request.kType
            val serializer = if (kType != null) json.serializersModule.serializer(kType) else json.serializersModule.serializer(succeed)
            val element: JsonElement = data ?: if (kType?.isMarkedNullable == true) JsonNull else JsonObject(emptyMap())
            @Suppress("UNCHECKED_CAST")
            return json.decodeFromJsonElement(serializer, element) as R
        }

        private fun JsonObject?.text(key: String): String? =
            (this?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content?.takeIf { it.isNotBlank() }
    }
}

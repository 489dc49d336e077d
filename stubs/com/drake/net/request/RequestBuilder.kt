// Stands in for drake Net's OkHttp request extensions in com.drake.net.request (com.github.liangjingkanji:Net,
// not served by any registry): the tags a request carries to its converter and to Net.cancelId.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

/** Records the type the response is to be converted to; the converter reads it back. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter the request's response is converted with: [NetConfig.converter]. */
fun Request.converter(): NetConverter = NetConfig.converter

/** The type recorded with [setKType], if any. */
val Request.kType: KType?
    get() = tag(KType::class.java)

/** Tag holding the id given with [BodyRequest.setId]. */
class RequestId(val id: Any?)

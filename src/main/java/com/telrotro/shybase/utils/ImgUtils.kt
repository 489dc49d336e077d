package com.telrotro.shybase.utils

import android.widget.ImageView
import coil3.load
import io.openim.android.ouicore.utils.L

/** Image loading of chat media with Coil. */
object ImgUtils {
    /** Loads [url]; a failure is logged with the [scene] and [extra] context. */
    fun loadImg(imageView: ImageView, url: String?, scene: String, extra: Map<String, String>) {
        // A blank URL becomes null, so Coil treats it as no data and reports an error instead of
        // requesting an empty address.
        imageView.load(url?.ifBlank { null }) {
            listener(onError = { _, result -> L.w("ImgUtils", "$scene failed: ${result.throwable} $extra") })
        }
    }

    /** Loads [url]; a failure hands its throwable to [onError]. */
    fun loadImg(imageView: ImageView, url: String?, onError: (Any?) -> Unit) {
        imageView.load(url?.ifBlank { null }) {
            listener(onError = { _, result -> onError(result.throwable) })
        }
    }
}

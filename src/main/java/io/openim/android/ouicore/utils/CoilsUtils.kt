package io.openim.android.ouicore.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.load
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder

/** Image loading with Coil. */
object CoilsUtils {
    /**
     * Loads [url] into [iv], showing [placeholder] while it loads and when there is no URL or it
     * fails. [extras] are kept with the image in memory, so one URL loaded for two of them (for
     * example two users' "targetUid") is cached apart.
     */
    @JvmOverloads
    fun loadImg(iv: ImageView, url: String?, @DrawableRes placeholder: Int, extras: Map<String, Any?> = emptyMap()) {
        iv.load(url?.ifBlank { null }) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
            extras.forEach { (key, value) -> memoryCacheKeyExtra(key, value?.toString()) }
        }
    }
}

package io.openim.android.ouicore.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.load
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

/** Image loading with Coil. */
object CoilsUtils {
    /**
     * Loads [url] into [iv], showing [placeholder] while it loads and when there is no URL or it
     * fails, round when [isCircle]. [extras] are kept with the image in memory, so one URL loaded for
     * two of them (for example two users' "targetUid") is cached apart.
     */
    @JvmOverloads
    fun loadImg(
        iv: ImageView,
        url: String?,
        @DrawableRes placeholder: Int,
        extras: Map<String, Any?> = emptyMap(),
        isCircle: Boolean = false,
    ) {
        // A blank URL becomes null, so Coil shows the fallback instead of making an empty request.
        iv.load(url?.ifBlank { null }) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
            // The transformation is part of Coil's memory-cache key, so round and square copies of
            // one URL are cached apart.
            if (isCircle) transformations(CircleCropTransformation())
            extras.forEach { (key, value) -> memoryCacheKeyExtra(key, value?.toString()) }
        }
    }
}

package io.openim.android.ouicore.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Image loading into views: the picture at [url], with [placeholder] while it loads and when there
 * is none or it fails.
 */
object CoilsUtils {
    @JvmOverloads
    fun loadImg(iv: ImageView, url: String?, @DrawableRes placeholder: Int, extras: Map<String, Any?> = emptyMap()) {
        if (url.isNullOrEmpty()) {
            Glide.with(iv).clear(iv)
            iv.setImageResource(placeholder)
            return
        }
        Glide.with(iv).load(url).placeholder(placeholder).error(placeholder).into(iv)
    }
}

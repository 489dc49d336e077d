package com.telrotro.shybase.utils

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import io.openim.android.ouicore.R
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.ex.toast
import io.openim.android.ouicore.utils.CoilsUtils

/** Shows [msg] in a short toast from any thread. */
fun showToast(msg: String) {
    // Goes through the application instance, so no screen is needed.
    BaseApp.inst().toast(msg, Toast.LENGTH_SHORT)
}

/** Opens the screen [clazz] with no extras. */
fun Context.startPage(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

/** The icon of a file by its name's extension. */
@DrawableRes
fun getFileIcon(fileName: String?): Int = when (fileName?.substringAfterLast('.', "")?.lowercase()) {
    "pdf" -> R.drawable.ic_file_pdf
    "doc", "docx", "txt" -> R.drawable.ic_file_word
    "ppt", "pptx" -> R.drawable.ic_file_ppt
    "zip", "rar", "7z" -> R.drawable.ic_file_zip
    "apk" -> R.drawable.ic_apk_file
    else -> R.drawable.ic_file_unknown
}

/**
 * Loads [url] with Coil, [placeholder] while loading and on failure, round when [isCircle]. [type]
 * and [params] are kept with the image in memory, so one URL of two kinds or two users caches apart.
 */
fun ImageView.loadImg(
    url: String?,
    @DrawableRes placeholder: Int,
    isCircle: Boolean = false,
    type: String = "",
    params: Map<String, String> = emptyMap(),
) {
    // The type key is always in the map, even when empty; an entry named type in params replaces
    // it, since + keeps the right-hand value.
    CoilsUtils.loadImg(this, url, placeholder, mapOf("type" to type) + params, isCircle)
}

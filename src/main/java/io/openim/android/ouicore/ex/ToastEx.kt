package io.openim.android.ouicore.ex

import android.content.Context

/** [Context.toast] called with the context as its first argument. */
fun toast(context: Context, message: CharSequence, duration: Int) = context.toast(message, duration)

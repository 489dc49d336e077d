package com.telrotro.shybase.utils

import android.view.View
import io.openim.android.ouicore.utils.OnDedrepClickListener

/** A click listener that ignores repeat clicks. */
fun View.click(action: (View) -> Unit) {
    setOnClickListener(object : OnDedrepClickListener() {
        override fun click(v: View) = action(v)
    })
}

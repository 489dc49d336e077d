/*
 * Shorthands for View. click wraps the action in the shared OnDedrepClickListener, and the others
 * set visibility. visibleOrGone picks VISIBLE or GONE from a flag, so a hidden view frees its
 * space.
 */
package com.telrotro.shybase.utils

import android.view.View
import io.openim.android.ouicore.utils.OnDedrepClickListener

/** A click listener that ignores repeat clicks. */
fun View.click(action: (View) -> Unit) {
    setOnClickListener(object : OnDedrepClickListener() {
        override fun click(v: View) = action(v)
    })
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

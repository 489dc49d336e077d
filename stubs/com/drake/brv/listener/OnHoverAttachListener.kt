/*
 * Stand-in for BRV's com.drake.brv.listener.OnHoverAttachListener (the BRV library is not served by
 * any registry): told when a hover row sticks to or leaves the top of the list.
 */
package com.drake.brv.listener

import android.view.View

/**
 * Both callbacks have an empty default. No model in the app is a hover row, so neither is called.
 */
interface OnHoverAttachListener {
    fun attachHover(v: View) {}

    fun detachHover(v: View) {}
}

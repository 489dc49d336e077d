/*
 * Stand-in for BRV's com.drake.brv.listener.OnHoverAttachListener (the BRV library is not served by
 * any registry): told when a hover row sticks to or leaves the top of the list.
 */
package com.drake.brv.listener

import android.view.View

/**
 * BRV names the callbacks [attachHover] and [detachHover]; one caller in the app overrides them
 * as [attach] and [detach], so both pairs are here, each with an empty default. No model in the
 * app is a hover row, so none of them is called.
 */
interface OnHoverAttachListener {
    fun attachHover(v: View) {}

    fun detachHover(v: View) {}

    fun attach(v: View) {}

    fun detach(v: View) {}
}

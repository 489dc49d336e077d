/*
 * Stand-in for BRV's com.drake.brv.utils RecyclerView helpers (the BRV library is not served by
 * any registry): set up and reach a list's BindingAdapter.
 */
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * The list's adapter, which [setup] made.
 */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView without BindingAdapter")

/**
 * Makes a [BindingAdapter], lets [block] configure it and sets it on the list. A list without a
 * layout manager (none in its layout) gets a vertical LinearLayoutManager.
 */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
    this.adapter = adapter
    return adapter
}

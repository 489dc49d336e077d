package io.openim.android.ouicore.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [setItems]: subclasses bind each row in [onBindView]. Rows are made from the
 * view holder class given to the constructor (its constructor takes the parent ViewGroup), or by
 * overriding [onCreateViewHolder].
 */
abstract class RecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {
    private val holderClass: Class<VH>?
    private var items: List<T> = emptyList()

    constructor() {
        holderClass = null
    }

    constructor(holderClass: Class<VH>) {
        this.holderClass = holderClass
    }

    /** Shows these rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        this.items = items
        // Every row is redrawn; there are no per-row change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Only the no-argument constructor leaves this null; such subclasses must override this
        // method.
        val type = holderClass ?: throw IllegalStateException("no view holder class: override onCreateViewHolder")
        // Found by reflection: the holder needs a public constructor taking a ViewGroup, or this
        // throws.
        return type.getConstructor(ViewGroup::class.java).newInstance(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindView(holder, items[position], position)
    }

    abstract fun onBindView(holder: VH, data: T, position: Int)

    override fun getItemCount(): Int = items.size

    /**
     * Calls [listener] when the list is scrolled to within [threshold] rows of its end, once for
     * each number of rows, so it is not asked again until more rows came.
     */
    fun setOnLoadMoreListener(recyclerView: RecyclerView, threshold: Int, listener: OnLoadMoreListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var askedAt = -1

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Only linear layout managers are measured; with any other the listener is never
                // called.
                val manager = rv.layoutManager as? LinearLayoutManager ?: return
                val count = itemCount
                // Asking once per row count keeps repeated scroll events from loading the same
                // page twice; an empty list never asks.
                if (count == 0 || count == askedAt) return
                // Rows after the last visible one: with 20 rows, the last visible at 17 and
                // threshold 3, 2 are left, so it asks.
                if (count - 1 - manager.findLastVisibleItemPosition() <= threshold) {
                    askedAt = count
                    listener.onLoadMore()
                }
            }
        })
    }

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }
}

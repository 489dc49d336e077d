/*
 * Stand-in for BRV's com.drake.brv.PageRefreshLayout (the BRV library is not served by any
 * registry): pull-to-refresh around one content view, and an empty state.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * The first child is the content. The empty state is the layout named by the `empty_layout`
 * attribute in the XML, as in BRV; without one, [showEmpty] only hides the content.
 */
class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val emptyLayout: Int = attrs?.let { layoutAttribute(it, "empty_layout") } ?: 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 64 * resources.displayMetrics.density

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var emptyView: View? = null
    private var refreshing = false
    private var downY = 0f
    private var dragging = false

    /**
     * [block] loads the data; it runs on [refresh] and when the user pulls the list down.
     */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /**
     * [block] runs on the empty view each time it is shown.
     */
    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        onEmpty = block
        return this
    }

    fun refresh() {
        refreshing = true
        onRefresh?.invoke(this)
    }

    fun finishRefresh() {
        refreshing = false
    }

    fun showEmpty() {
        finishRefresh()
        content()?.visibility = View.GONE
        if (emptyLayout == 0) return
        val view = emptyView
            ?: LayoutInflater.from(context).inflate(emptyLayout, this, false).also {
                addView(it)
                emptyView = it
            }
        view.visibility = View.VISIBLE
        onEmpty?.invoke(view, null)
    }

    fun showContent() {
        finishRefresh()
        emptyView?.visibility = View.GONE
        content()?.visibility = View.VISIBLE
    }

    // A downward drag that starts while the shown view is at its top pulls it down; letting go
    // beyond the trigger distance refreshes.

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (canPull() && ev.y - downY > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canPull() && !dragging) return super.onTouchEvent(event)
        val target = shownView() ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                val pulled = (event.y - downY).coerceAtLeast(0f)
                dragging = dragging || pulled > touchSlop
                // Only the shown view slides, by half the finger's travel up to twice the trigger
                // distance. No refresh header is drawn, unlike BRV's class, which is built on
                // SmartRefreshLayout.
                if (dragging) target.translationY = (pulled / 2).coerceAtMost(triggerDistance * 2)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val pulledFar = target.translationY >= triggerDistance
                target.animate().translationY(0f).start()
                dragging = false
                if (pulledFar && event.actionMasked == MotionEvent.ACTION_UP) refresh()
            }
        }
        return true
    }

    private fun canPull(): Boolean {
        val target = shownView() ?: return false
        return onRefresh != null && !refreshing && !target.canScrollVertically(-1)
    }

    /** The first child other than the empty view: the list, in the app's layouts. */
    private fun content(): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== emptyView }

    private fun shownView(): View? =
        emptyView?.takeIf { it.visibility == View.VISIBLE } ?: content()

    private companion object {
        fun layoutAttribute(attrs: AttributeSet, name: String): Int {
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, 0)
            }
            return 0
        }
    }
}

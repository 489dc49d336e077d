/*
 * Stand-in for BRV's com.drake.brv.BindingAdapter (the BRV library is not served by any
 * registry): a RecyclerView adapter over [models], one layout per model class.
 */
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.OnHoverAttachListener

/**
 * The view type of a row is its layout id, so [BindingViewHolder.getItemViewType] can be compared
 * with `R.layout.*`.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    /** Told when a hover row sticks to or leaves the top; the app has no hover rows, so it is never called. */
    var onHoverAttachListener: OnHoverAttachListener? = null
    private var _models: MutableList<Any?>? = null

    /**
     * Rows of class [M] (or a subclass or implementation of it) are inflated from [layout].
     */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * [block] runs when the view with one of [id] in a row is clicked; the argument is that id.
     */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) {
            clickListeners[i] = block
        }
    }

    /**
     * A copy of the list is shown, so later changes to the caller's list do not reach the rows.
     */
    var models: List<Any?>?
        get() = _models
        @JvmName("assignModels")
        set(value) {
            setModels(value)
        }

    fun setModels(models: List<Any?>?) {
        _models = models?.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _models!![position] ?: throw NullPointerException("model at $position is null")
        typePool[model.javaClass]?.let { return it }
        for ((type, layout) in typePool) {
            if (type.isInstance(model)) return layout
        }
        throw IllegalStateException(
            "please add item model type : addType<${model.javaClass.simpleName}>(R.layout.item)"
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickListeners) {
            val target = if (view.id == id) view else view.findViewById<View>(id) ?: continue
            target.setOnClickListener {
                // A row being removed has no position any more, and its click is dropped.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = _models!![position]!!
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The model of the row, set on each bind. */
        lateinit var _data: Any
            internal set

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /**
         * The binding of the row's layout, made once through the class's static `bind(View)`.
         */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val bind = B::class.java.getMethod("bind", View::class.java)
            val binding = bind.invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}

package io.openim.android.ouicore.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import io.openim.android.ouicore.utils.typeArgumentsOf

/**
 * A BRVAH adapter whose rows are view bindings: each row's [VB] is inflated through its
 * `inflate(LayoutInflater, ViewGroup, boolean)`, and a subclass fills it in [initView].
 */
abstract class MyBaseQuickAdapter<T : Any, VB : ViewBinding> : BaseQuickAdapter<T, ViewBindingHolder<VB>>() {

    abstract fun VB.initView(holder: ViewBindingHolder<VB>, position: Int, item: T?)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        // Index 1 is VB. A subclass must name a concrete binding class for it, or this cast fails.
        val bindingClass = typeArgumentsOf(javaClass, MyBaseQuickAdapter::class.java)[1] as Class<*>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return ViewBindingHolder(inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int, item: T?) {
        holder.binding.initView(holder, position, item)
    }
}

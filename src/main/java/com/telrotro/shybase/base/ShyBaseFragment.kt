package com.telrotro.shybase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.utils.typeArgumentsOf

/**
 * The tab page base: the view model [VM] and the view binding [VB] are made from the type
 * arguments, the binding's root becomes the fragment's view, and once that view exists [initView]
 * then [initObserve] run.
 */
abstract class ShyBaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = typeArgumentsOf(javaClass, ShyBaseFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[args[0] as Class<VM>]
        @Suppress("UNCHECKED_CAST")
        binding = (args[1] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again each time the view is recreated, e.g. after the page's view is destroyed and
        // rebuilt.
        binding.initView()
        initObserve()
    }

    abstract fun VB.initView()

    open fun initObserve() {}
}

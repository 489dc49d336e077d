package com.telrotro.shybase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.telrotro.shybase.R
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.showToast
import com.telrotro.shybase.utils.visible
import com.telrotro.shybase.vm.BaseViewModel
import io.openim.android.ouicore.utils.typeArgumentsOf
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper
import io.openim.android.ouicore.widget.WaitDialog

/**
 * The screen base: the view model [VM] and the view binding [VB] are made from the type arguments,
 * the binding's root becomes the content, then [initView], [initData] and [initObserve] run. A
 * title bar included as `immersiveTitle` gets the status-bar layout and a back button; a loading
 * request shows a wait dialog and a failed one a toast.
 */
abstract class ShyBaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: VB
    private var waitDialog: WaitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args[0] is the VM class and args[1] the VB class, in declared order.
        val args = typeArgumentsOf(javaClass, ShyBaseActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[args[0] as Class<VM>]
        @Suppress("UNCHECKED_CAST")
        binding = (args[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Screens without an immersiveTitle view skip the title setup.
        findViewById<View>(R.id.immersiveTitle)?.let { title ->
            ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(title, 50f, null)
            ImmersiveTitleBarHelper.applyActivityImmersionBar(this, title)
            title.findViewById<View>(R.id.ivTitleBarLeft)?.let {
                it.visible()
                it.click { finish() }
            }
        }
        viewModel.isLoading().observe(this) { loading ->
            if (loading) {
                (waitDialog ?: WaitDialog(this).also { waitDialog = it }).show()
            } else {
                waitDialog?.dismiss()
            }
        }
        viewModel.errorMsg.observe(this) { showToast(it) }
        // The hooks run after the content and the base observers are in place.
        binding.initView()
        initData()
        initObserve()
    }

    abstract fun VB.initView()

    open fun initData() {}

    open fun initObserve() {}

    override fun onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        waitDialog?.dismiss()
        super.onDestroy()
    }
}

/*
 * Provides an abstract DialogFragment whose content comes from a ViewBinding created by a
 * subclass, and calls the subclass hooks in a fixed lifecycle order. onCreate reads the tag
 * argument and sets the dialog theme, and onCreateView stores the binding. onViewCreated runs
 * initView, initData and initObservers, styles the window and registers two lifecycle observers,
 * and onStart applies cancel settings and a show listener before the dialog appears. Teardown runs
 * in stages: onDestroyView releases view backgrounds, queued tasks, observers and dialog listeners
 * before it drops the binding, onDestroy runs registry removal and the final hook, and onDetach
 * runs the external-reference hook. Public helpers show and dismiss with state checks, and the
 * nested Builder fills the arguments Bundle using the companion's keys.
 */
package com.telrotro.app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于ViewBinding的Dialog Fragment基类
 */
@Keep
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    // binding, held from onCreateView until onDestroyView clears it
    private var _binding: VB? = null

    // 状态标志
    private val isViewDestroyed = AtomicBoolean(false)
    /**
     * Set to true in onDestroy and in performEmergencyCleanup; read by isCompletelyDestroyed and
     * written into the saved-state Bundle.
     */
    private val isDialogDestroyed = AtomicBoolean(false)
    /**
     * Re-entry guard for performCleanup: true only while a cleanup pass is running, and reset in
     * that pass's finally block.
     */
    private val isCleaningUp = AtomicBoolean(false)

    // 关联的请求码
    protected open val requestCode: Int = -1

    // 保存原始Tag
    var originalTag: String? = null
        /**
         * Only onCreate assigns it; it stays null when the fragment has no arguments, and
         * getLogTag then falls back to the class name.
         */
        private set

    // 清理任务列表
    private val cleanupTasks = mutableListOf<() -> Unit>()

    // 生命周期观察者引用
    private val lifecycleObservers = mutableListOf<Pair<Lifecycle, LifecycleEventObserver>>()

    /**
     * 安全获取binding
     * 如果binding不可用则抛出异常
     */
    protected val binding: VB
        get() = _binding ?: throw IllegalStateException(
            "Binding is not available. It may have been cleared or not initialized yet."
        )

    /**
     * 标记：是否允许点击外部取消
     */
    protected open val cancelOnTouchOutside: Boolean = true

    /**
     * 标记：是否使用安全的dismiss方法
     */
    protected open val useSafeDismiss: Boolean = true

    /**
     * 标记：是否在dismiss后自动从FragmentManager中移除自己
     */
    protected open val autoRemoveFromFragmentManager: Boolean = true

    /**
     * 标记：View销毁时是否立即清理binding
     */
    protected open val clearBindingOnDestroyView: Boolean = true

    /**
     * 配置属性：背景暗度
     */
    protected open val dimAmount: Float = 0.5f

    /**
     * 配置属性：窗口动画
     */
    protected open val windowAnimation: Int = 0

    /**
     * 配置属性：是否全屏显示
     */
    protected open val isFullscreen: Boolean = false

    // ================================
    // 抽象方法 - 子类必须实现
    // ================================

    /**
     * 创建ViewBinding对象
     */
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    // ================================
    // 可选的生命周期回调
    // ================================

    /**
     * 数据初始化（可选）
     */
    protected open fun initData() {}

    /**
     * 观察数据变化（可选）
     */
    protected open fun initObservers() {}

    /**
     * Dialog显示回调（可选）
     */
    protected open fun onDialogShown() {}

    /**
     * Dialog消失回调（可选）
     */
    protected open fun onDialogDismissed() {}

    /**
     * Dialog取消回调（可选）
     */
    protected open fun onDialogCancelled() {}

    /**
     * 清理view相关资源（可选）
     */
    protected open fun onCleanupViewResources() {}

    /**
     * 清理外部引用时的回调（可选）
     */
    protected open fun onClearExternalReferences() {}

    /**
     * 最终清理时的回调（可选）
     */
    protected open fun onFinalCleanup() {}

    // ================================
    // 生命周期方法
    // ================================

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle below runs here because DialogFragment builds its dialog after onCreate and
        // uses the style and theme set by then.
        logLifecycle("onCreate")

        // 保存原始tag
        arguments?.let {
            // The ARG_TAG argument wins over the FragmentManager tag; with neither present,
            // originalTag is null.
            originalTag = it.getString(ARG_TAG) ?: tag
        }

        // 设置Dialog样式
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth
        )
    }

    /**
     * Hands inflation to createBinding and keeps the result, so the binding property works until
     * clearBinding runs; the returned root becomes the dialog's content.
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logLifecycle("onCreateView")

        // 创建并保存binding
        val binding = createBinding(inflater, container)
        // Stored before returning, so reading binding from onViewCreated onward finds it instead
        // of throwing IllegalStateException.
        _binding = binding

        return binding.root
    }

    /**
     * Subclass setup runs as initView, initData, initObservers, so data loading and observers can
     * rely on views that are already configured; window styling follows, and observers are
     * registered last against the lifecycle of the view just created.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logLifecycle("onViewCreated")

        // 初始化视图
        initView()
        initData()
        initObservers()

        // 设置Dialog窗口
        setupDialogWindow()

        // 注册生命周期观察者
        registerLifecycleObservers()
    }

    /**
     * Runs on every start, so cancel settings and the show listener are applied again each time
     * the fragment restarts.
     */
    @CallSuper
    override fun onStart() {
        // 更新Dialog属性: before super.onStart shows the dialog, so the show listener sees it
        updateDialogProperties()

        super.onStart()
        logLifecycle("onStart")
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        logLifecycle("onResume")
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        logLifecycle("onPause")
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        logLifecycle("onStop")
    }

    /**
     * Writes isDialogDestroyed into outState under its own key after the superclass has saved its
     * state.
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logLifecycle("onSaveInstanceState")

        // 保存重要状态
        outState.putBoolean("is_dialog_destroyed", isDialogDestroyed.get())
    }

    /**
     * Cleanup runs before the binding is cleared because cleanupViewResources reads binding.root;
     * both steps run before super.onDestroyView.
     */
    @CallSuper
    override fun onDestroyView() {
        logLifecycle("onDestroyView")
        isViewDestroyed.set(true)

        // 执行清理
        performCleanup()

        // 根据配置决定是否立即清理binding
        if (clearBindingOnDestroyView) {
            // With clearBindingOnDestroyView false, _binding keeps pointing at the destroyed
            // hierarchy until forceDestroy clears it or the next onCreateView replaces it.
            clearBinding()
        }

        super.onDestroyView()
    }

    /**
     * The flag is set before final cleanup, so isCompletelyDestroyed reports true from here on,
     * even while super.onDestroy is still running.
     */
    @CallSuper
    override fun onDestroy() {
        logLifecycle("onDestroy")
        isDialogDestroyed.set(true)

        // 最终清理
        performFinalCleanup()

        super.onDestroy()
    }

    /**
     * Last teardown stage here: only the onClearExternalReferences hook runs, before the
     * superclass detaches the fragment.
     */
    @CallSuper
    override fun onDetach() {
        logLifecycle("onDetach")

        // 清理外部引用
        clearExternalReferences()

        super.onDetach()
    }

    // ================================
    // 公共API方法
    // ================================

    /**
     * 安全显示Dialog
     */
    fun showSafely(
        fragmentManager: FragmentManager,
        tag: String? = null
    ) {
        // 检查状态
        if (fragmentManager.isStateSaved || isStateSaved()) {
            // If either this fragment or the target manager has already saved its state, no show
            // is attempted; the call just returns.
            logWarning("FragmentManager state is already saved, cannot show dialog")
            return
        }

        try {
            // Without an explicit tag the simple class name is used, so two untagged instances of
            // one subclass share a tag, and the second is refused while the first is added. A
            // fragment under that tag that is not a DialogFragment becomes null in the cast, and
            // the show still goes ahead.
            val dialogTag = tag ?: javaClass.simpleName

            // 检查是否已存在
            val existingFragment =
                fragmentManager.findFragmentByTag(dialogTag) as? DialogFragment
            if (existingFragment?.isAdded == true) {
                logWarning("Dialog with tag $dialogTag is already showing")
                return
            }

            // 显示Dialog
            show(fragmentManager, dialogTag)

        } catch (e: IllegalStateException) {
            // IllegalStateException from the lookup or from show is handled apart from other
            // exceptions; neither kind reaches the caller.
            logError("Failed to show dialog", e)
        } catch (e: Exception) {
            logError("Unexpected error showing dialog", e)
        }
    }

    /**
     * 安全显示Dialog（带参数）
     */
    fun showWithArgs(
        fragmentManager: FragmentManager,
        args: Bundle,
        tag: String? = null
    ) {
        // Replaces any arguments set earlier, including a Bundle from Builder.build; onCreate and
        // onStart then read ARG_TAG and ARG_CANCELABLE from args.
        arguments = args
        showSafely(fragmentManager, tag)
    }

    /**
     * 安全关闭Dialog
     */
    fun safeDismiss() {
        // A fragment that is not added yet, or is already being removed, is left alone, so a
        // second dismiss is not issued.
        if (!isAdded || isRemoving) {
            logWarning("Fragment is not added or already removing")
            return
        }

        try {
            // With useSafeDismiss the dismissal commits while allowing state loss, so it does not
            // throw after onSaveInstanceState; the plain dismiss() path can throw then, and the
            // catch below handles it.
            if (useSafeDismiss) {
                // 使用允许状态丢失的dismiss
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }

            // 延迟从FragmentManager中移除
            Handler(Looper.getMainLooper()).postDelayed({
                // The removal runs 150 ms later on the main looper, whatever state the fragment is
                // in by then; removeFromFragmentManagerIfNeeded rechecks
                // autoRemoveFromFragmentManager and saved state at that moment.
                removeFromFragmentManagerIfNeeded()
            }, 150)

        } catch (e: IllegalStateException) {
            logError("Failed to dismiss dialog", e)
        } catch (e: Exception) {
            logError("Unexpected error dismissing dialog", e)
        }
    }

    /**
     * 强制销毁
     */
    fun forceDestroy() {
        logWarning("Force destroying dialog")

        // Unlike safeDismiss there is no isAdded or removing check: dismissal, synchronous removal
        // and emergency cleanup run in that order, and an exception stops the remaining steps and
        // is logged.
        try {
            // 立即从FragmentManager中移除
            dismissAllowingStateLoss()
            removeFromFragmentManagerImmediately()

            // 清理所有资源
            performEmergencyCleanup()

        } catch (e: Exception) {
            logError("Force destroy failed", e)
        }
    }

    /**
     * 从FragmentManager中移除
     */
    private fun removeFromFragmentManagerIfNeeded() {
        // Either the subclass switch or saved state can veto removal; once state is saved, no
        // transaction is attempted.
        if (!autoRemoveFromFragmentManager || isStateSaved()) {
            return
        }

        removeFromFragmentManagerImmediately()
    }

    /**
     * Commits a removal that allows state loss, then executes pending transactions so the removal
     * is applied before this returns. Every exception is swallowed, including the
     * IllegalStateException that parentFragmentManager raises once the fragment is no longer
     * associated with a manager.
     */
    private fun removeFromFragmentManagerImmediately() {
        try {
            parentFragmentManager
                ?.beginTransaction()
                ?.remove(this)
                ?.commitAllowingStateLoss()

            parentFragmentManager?.executePendingTransactions()

        } catch (e: Exception) {
            // 忽略错误
        }
    }

    /**
     * 检查是否完全销毁
     */
    fun isCompletelyDestroyed(): Boolean {
        // True if any one condition holds; the lookup uses the tag the dialog was shown with.
        return isDialogDestroyed.get() ||
                !isAdded ||
                isRemoving ||
                parentFragmentManager?.findFragmentByTag(tag) != this
    }

    /**
     * 检查是否正在显示
     */
    fun isShowing(): Boolean {
        // All three must hold, so a dialog that is still visible while its fragment is being
        // removed counts as not showing.
        return dialog?.isShowing == true && isAdded && !isRemoving
    }

    // ================================
    // 内部实现方法
    // ================================

    /**
     * 设置Dialog窗口属性
     */
    protected open fun setupDialogWindow() {
        // When dialog or its window is null, none of these settings are applied.
        dialog?.window?.apply {
            // 设置暗度
            setDimAmount(dimAmount)

            // 设置窗口动画
            if (windowAnimation != 0) {
                // 0 means no override, so the window keeps the animation from the dialog theme.
                setWindowAnimations(windowAnimation)
            }

            // 设置全屏
            if (isFullscreen) {
                // Only fullscreen subclasses change the size; others keep the size the dialog
                // theme gives.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }

            // 其他通用设置
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // FLAG_DIM_BEHIND makes the dimAmount set above visible, and ADJUST_RESIZE makes the
            // window resize for the soft keyboard instead of being covered by it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * 更新Dialog属性
     */
    private fun updateDialogProperties() {
        // Cancelability comes from ARG_CANCELABLE and defaults to true when there are no arguments
        // or no such key. For example, Builder.setCancelable(false) leaves the dialog not
        // cancelable even though cancelOnTouchOutside is true, because setCancelable runs second.
        dialog?.let { dialog ->
            // 设置点击外部取消 (first: it makes the dialog cancelable)
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

            // 设置可取消性
            dialog.setCancelable(
                arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
            )

            // 设置监听器: cancel and dismiss come through DialogFragment's own listeners
            dialog.setOnShowListener { handleDialogShow() }
        }
    }

    /**
     * A cancel is followed by a dismiss, so cancelling calls onDialogCancelled here and then
     * onDialogDismissed in onDismiss.
     */
    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleDialogCancel()
    }

    /**
     * The superclass handles the fragment's own dismissal first, and only then is the subclass
     * hook called.
     */
    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handleDialogDismiss()
    }

    /**
     * 执行清理
     */
    private fun performCleanup() {
        // A call made while a pass is in progress returns at once; the finally block re-arms the
        // guard, so a later onDestroyView cleans up again.
        if (isCleaningUp.getAndSet(true)) {
            return
        }

        // Order: view backgrounds while binding is still set, then queued tasks, then observers,
        // then the dialog's listeners.
        try {
            // 清理view相关资源
            cleanupViewResources()

            // 执行自定义清理任务
            executeCleanupTasks()

            // 解注册生命周期观察者
            unregisterLifecycleObservers()

            // 清理Dialog引用
            cleanupDialogReferences()

        } finally {
            isCleaningUp.set(false)
        }
    }

    /**
     * 执行最终清理
     */
    private fun performFinalCleanup() {
        // 从注册表中移除
        DialogFragmentRegistry.unregister(this)

        // 调用子类清理
        onFinalCleanup()

        // 清理静态引用
        clearStaticReferences()
    }

    private fun performEmergencyCleanup() {
        // 立即清理所有资源
        clearBinding()
        cleanupViewResources()
        executeCleanupTasks()
        unregisterLifecycleObservers()
        cleanupDialogReferences()
        clearStaticReferences()

        // The flags are set only after every stage has run; from then on isCompletelyDestroyed
        // returns true.
        isDialogDestroyed.set(true)
        isViewDestroyed.set(true)
    }

    /**
     * 清理view资源
     */
    private fun cleanupViewResources() {
        // binding throws when _binding is null; this whole step, including onCleanupViewResources,
        // is then skipped and the error is logged.
        try {
            // 清理背景
            binding.root.background = null

            // 清理所有drawable
            if (binding.root is ViewGroup) {
                // The root's background is cleared above; the recursion covers its descendants,
                // not the root again.
                unbindDrawablesRecursively(binding.root as ViewGroup)
            }

            // 调用子类的清理
            onCleanupViewResources()

        } catch (e: Exception) {
            logError("Error cleaning up view resources", e)
        }
    }

    /**
     * 递归清理view的drawable
     */
    private fun unbindDrawablesRecursively(view: ViewGroup) {
        // Depth-first over children: for root > LinearLayout > TextView it clears the
        // LinearLayout's background, then recurses and clears the TextView's. Only backgrounds are
        // cleared; other drawables, such as image content, stay as set.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.background = null

            if (child is ViewGroup) {
                unbindDrawablesRecursively(child)
            }
        }
    }

    /**
     * 执行清理任务
     */
    private fun executeCleanupTasks() {
        // Tasks run in the order they were added; a failing task is logged and the remaining tasks
        // still run.
        cleanupTasks.forEach { task ->
            try {
                task()
            } catch (e: Exception) {
                logError("Error executing cleanup task", e)
            }
        }
        // Clearing afterwards means each registered task runs once, on the first onDestroyView or
        // forceDestroy that reaches this point.
        cleanupTasks.clear()
    }

    /**
     * 清理Dialog引用
     */
    private fun cleanupDialogReferences() {
        // Drops the dismiss, cancel and show listeners, so the show listener from
        // updateDialogProperties, which captures this fragment, is released.
        dialog?.apply {
            setOnDismissListener(null)
            setOnCancelListener(null)
            setOnShowListener(null)
        }
    }

    /**
     * 清理外部引用
     */
    private fun clearExternalReferences() {
        onClearExternalReferences()
    }

    /**
     * 安全清空binding
     */
    private fun clearBinding() {
        // After this, binding throws until the next onCreateView stores a new one.
        _binding = null
    }

    /**
     * 添加清理任务
     */
    protected fun addCleanupTask(task: () -> Unit) {
        // Queued tasks wait until the next onDestroyView or forceDestroy runs them and empties the
        // list.
        cleanupTasks.add(task)
    }

    /**
     * 注册生命周期观察者
     */
    private fun registerLifecycleObservers() {
        // View生命周期观察者
        val viewLifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> onViewLifecycleDestroyed()
                else -> {}
            }
        }
        // Each pair is recorded so unregisterLifecycleObservers removes exactly these observers;
        // this runs in every onViewCreated, so each new view adds a new pair.
        viewLifecycleOwner.lifecycle.addObserver(viewLifecycleObserver)
        lifecycleObservers.add(viewLifecycleOwner.lifecycle to viewLifecycleObserver)

        // Fragment生命周期观察者
        val fragmentLifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> onFragmentLifecycleDestroyed()
                else -> {}
            }
        }
        // lifecycle here is the fragment's own lifecycle, which outlasts the view lifecycle used
        // above.
        lifecycle.addObserver(fragmentLifecycleObserver)
        lifecycleObservers.add(lifecycle to fragmentLifecycleObserver)
    }

    /**
     * 解注册生命周期观察者
     */
    private fun unregisterLifecycleObservers() {
        // Removes each observer from the lifecycle it was added to, then forgets them all, so a
        // second call removes nothing.
        lifecycleObservers.forEach { (lifecycle, observer) ->
            lifecycle.removeObserver(observer)
        }
        lifecycleObservers.clear()
    }

    /**
     * 处理View生命周期销毁
     */
    private fun onViewLifecycleDestroyed() {
        logLifecycle("View lifecycle destroyed")
    }

    /**
     * 处理Fragment生命周期销毁
     */
    private fun onFragmentLifecycleDestroyed() {
        logLifecycle("Fragment lifecycle destroyed")
    }

    /**
     * 处理Dialog显示
     */
    private fun handleDialogShow() {
        logLifecycle("Dialog shown")
        onDialogShown()
    }

    /**
     * 处理Dialog消失
     */
    private fun handleDialogDismiss() {
        logLifecycle("Dialog dismissed")
        onDialogDismissed()
    }

    /**
     * 处理Dialog取消
     */
    private fun handleDialogCancel() {
        logLifecycle("Dialog cancelled")
        onDialogCancelled()
    }

    /**
     * 设置窗口暗度的扩展函数
     */
    protected fun Window.setDimAmount(amount: Float) {
        // Reads attributes, changes them and assigns them back, because edits to the LayoutParams
        // object reach the window only when set again through setAttributes.
        attributes = attributes.apply {
            dimAmount = amount
        }
    }

    /**
     * 设置窗口动画的扩展函数
     */
    protected fun Window.setWindowAnimations(animationResId: Int) {
        // Same read, change and assign pattern, for the animation style resource.
        attributes = attributes.apply {
            windowAnimations = animationResId
        }
    }

    // ================================
    // 安全的上下文获取
    // ================================

    /**
     * 安全获取Context
     */
    protected fun getSafeContext(): Context {
        // Prefers the application context, which is not tied to this fragment's host; when context
        // is null, requireContext throws IllegalStateException, so the result is never null.
        return context?.applicationContext ?: requireContext()
    }

    // ================================
    // 日志工具方法
    // ================================

    /**
     * 获取日志标签
     */
    private fun getLogTag(): String {
        return originalTag ?: javaClass.simpleName
    }

    /**
     * 清理静态引用
     */
    private fun clearStaticReferences() {}

    /**
     * 生命周期日志
     */
    private fun logLifecycle(method: String) {}

    /**
     * 信息日志
     */
    protected fun logInfo(message: String) {}

    /**
     * 警告日志
     */
    fun logWarning(message: String) {}

    /**
     * 错误日志
     */
    protected fun logError(message: String, throwable: Throwable? = null) {}

    // ================================
    // Builder模式支持
    // ================================

    /**
     * Dialog构建器
     */
    class Builder {
        /**
         * Setters write into this Bundle under the companion keys; build gives the fragment this
         * same Bundle instance, not a copy, so later setter calls on the Builder also change that
         * fragment's arguments.
         */
        private val args = Bundle()
        private var tag: String? = null

        /**
         * Kept both in the field and under ARG_TAG, which onCreate reads into originalTag.
         */
        fun setTag(tag: String) = apply {
            this.tag = tag
            args.putString(ARG_TAG, tag)
        }

        fun setRequestCode(requestCode: Int) = apply {
            args.putInt(ARG_REQUEST_CODE, requestCode)
        }

        /**
         * Read back in updateDialogProperties on each onStart.
         */
        fun setCancelable(cancelable: Boolean) = apply {
            args.putBoolean(ARG_CANCELABLE, cancelable)
        }

        fun setDimAmount(dimAmount: Float) = apply {
            args.putFloat(ARG_DIM_AMOUNT, dimAmount)
        }

        fun setWindowAnimation(@StyleRes animationResId: Int) = apply {
            args.putInt(ARG_WINDOW_ANIMATION, animationResId)
        }

        fun setFullscreen(fullscreen: Boolean) = apply {
            args.putBoolean(ARG_FULLSCREEN, fullscreen)
        }

        /**
         * Assigns the Builder's arguments to the fragment and returns that same fragment for
         * chaining.
         */
        fun <T : BaseBindingDialogFragment<*>> build(fragment: T): T {
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keys for the arguments Bundle, shared by Builder, onCreate and updateDialogProperties.
     */
    companion object {
        private const val TAG = "BaseBindingDialogFragment"

        // 参数常量
        protected const val ARG_TAG = "dialog_tag"
        protected const val ARG_REQUEST_CODE = "request_code"
        protected const val ARG_CANCELABLE = "dialog_cancelable"
        protected const val ARG_DIM_AMOUNT = "dialog_dim_amount"
        protected const val ARG_WINDOW_ANIMATION = "dialog_window_animation"
        protected const val ARG_FULLSCREEN = "dialog_fullscreen"
    }
}

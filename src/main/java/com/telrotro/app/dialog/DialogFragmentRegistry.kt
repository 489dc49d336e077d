/*
 * Keeps a process-wide map from a tag to a weak reference of each registered
 * BaseBindingDialogFragment. Callers use it to look a dialog up, to avoid showing a second dialog
 * under a tag that is already showing, and to dismiss or prune dialogs later. Every method that
 * reads or changes the map holds one shared lock, so check-then-show-then-register runs as a unit.
 * Nested calls such as findDialog inside showDialogSafely work because JVM monitors are reentrant.
 */
package com.telrotro.app.dialog

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * DialogFragment注册表
 *
 * 用于管理和追踪DialogFragment实例，防止重复显示
 */
object DialogFragmentRegistry {

    private val dialogMap = ConcurrentHashMap<String, WeakReference<BaseBindingDialogFragment<*>>>()
    private val lock = Any()

    /**
     * 注册DialogFragment
     */
    fun register(dialog: BaseBindingDialogFragment<*>) {
        // The key falls back from originalTag to tag to the simple class name, so untagged dialogs
        // of one class share a single entry and a later registration replaces the earlier one.
        val key = dialog.originalTag ?: dialog.tag ?: dialog::class.java.simpleName
        synchronized(lock) {
            dialogMap[key] = WeakReference(dialog)
        }
    }

    /**
     * 注销DialogFragment
     */
    fun unregister(dialog: BaseBindingDialogFragment<*>) {
        val key = dialog.originalTag ?: dialog.tag ?: dialog::class.java.simpleName
        synchronized(lock) {
            dialogMap.remove(key)
        }
    }

    /**
     * 根据标签查找DialogFragment
     */
    fun findDialog(tag: String): BaseBindingDialogFragment<*>? {
        synchronized(lock) {
            return dialogMap[tag]?.get()
        }
    }

    /**
     * 检查指定标签的Dialog是否正在显示
     */
    fun isDialogShowing(tag: String): Boolean {
        val dialog = findDialog(tag)
        // False when there is no entry, when the reference was cleared, or when the dialog is not
        // showing.
        return dialog?.isShowing() == true
    }

    /**
     * 安全地显示与标签关联的DialogFragment
     */
    fun showDialogSafely(fragmentManager: FragmentManager, dialog: BaseBindingDialogFragment<*>, tag: String? = null) {
        synchronized(lock) {
            // The lookup uses the passed tag or the simple class name, while register computes its
            // key from the dialog itself, so both name the same entry only when these agree.
            val effectiveTag = tag ?: dialog::class.java.simpleName

            // 检查是否已在显示
            val existingDialog = findDialog(effectiveTag)
            if (existingDialog?.isShowing() == true) {
                existingDialog.logWarning("Dialog with tag $effectiveTag is already showing")
                return
            }

            // 注册并显示: registered once shown, when the dialog carries its tag
            dialog.showSafely(fragmentManager, effectiveTag)
            register(dialog)
        }
    }

    /**
     * 安全地关闭指定标签的Dialog
     */
    fun dismissDialog(tag: String) {
        val dialog = findDialog(tag)
        dialog?.safeDismiss()
    }

    /**
     * 关闭所有注册的DialogFragment
     */
    fun dismissAllDialogs() {
        synchronized(lock) {
            dialogMap.values.forEach { weakRef ->
                weakRef.get()?.safeDismiss()
            }
            // Clears every entry, including ones whose dialog was not showing or was already
            // collected.
            dialogMap.clear()
        }
    }

    /**
     * 清理已销毁的Dialog引用
     */
    fun cleanup() {
        synchronized(lock) {
            val iterator = dialogMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val dialog = entry.value.get()
                // Entries that still hold a live, undestroyed dialog stay, whether or not it is
                // showing.
                if (dialog == null || dialog.isCompletelyDestroyed()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 获取所有正在显示的Dialog
     */
    fun getAllShowingDialogs(): List<BaseBindingDialogFragment<*>> {
        synchronized(lock) {
            // Returns a new list, so later changes to the map do not alter it.
            return dialogMap.values.mapNotNull { it.get() }.filter { it.isShowing() }
        }
    }
}

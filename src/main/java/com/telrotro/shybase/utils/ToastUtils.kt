package com.telrotro.shybase.utils

/** Toasts for Java callers and for code that prefers an object. */
object ToastUtils {
    @JvmStatic
    fun toast(msg: String) {
        showToast(msg)
    }
}

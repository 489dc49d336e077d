/*
 * Extension helpers that guard a user's gender read and the showing of toasts. Fragment and View
 * toasts pass into Context.toast, which skips finishing or destroyed activities and moves the show
 * onto the main thread. In debug builds, toast calls are logged with their call site.
 */
package io.openim.android.ouicore.ex

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import io.openim.android.ouicore.utils.L
import io.openim.android.sdk.models.UserInfo

private const val TOAST_EX_CLASS = "io.openim.android.ouicore.ex.SafeExKt"

/** 获取用户性别，避免gender字段为空导致崩溃 */
fun UserInfo.safeGetGender(): Int {
    // A null gender makes the !! throw, and the catch logs it and returns -1 instead of crashing.
    return try {
        // SDK 为 Android Platform Type，可能为 null；这里统一降级为“未知”
        gender!!
    } catch (e: Exception) {
        L.e("safeGetGender", e)
        -1
    }
}

/** Debug 下打印 toast 调用点：跳过 SafeEx.kt 内部包装，落到真实调用文件+行号 */
private fun toastCallSiteString(): String {
    // Walks the current stack to the first frame of a toast function in this file, including
    // toast$ variants, and reports the frame right after it.
    val st = Throwable().stackTrace
    for (i in st.indices) {
        val frame = st[i]
        if (frame.className != TOAST_EX_CLASS) continue
        if (frame.methodName != "toast" && !frame.methodName.startsWith("toast\$")) continue
        val caller = st.getOrNull(i + 1)
        return if (caller != null) {
            "${caller.className}#${caller.methodName}(${caller.fileName}:${caller.lineNumber})"
        } else {
            ""
        }
    }
    // If no frame matches, index 2 skips this function and its direct caller.
    val frame = st.getOrNull(2)
    return if (frame != null) {
        "${frame.className}#${frame.methodName}(${frame.fileName}:${frame.lineNumber})"
    } else {
        "?"
    }
}

fun logErrorStackTrace(t: Throwable, tag: String = "SafeEx") {
    if (!L.isDebug) return
    val msg = t.message?.takeIf { it.isNotEmpty() } ?: t.toString()
    L.e(tag, msg, t)
    t.printStackTrace()
}

// -----------------------------
// Toast 安全封装：禁止直接 Toast.makeText(...).show()
// 统一通过这里，防止异步/生命周期导致的 BadTokenException
// -----------------------------

fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    if (L.isDebug) {
        L.d("toast 调用: ${toastCallSiteString()}  msg=$message")
        val s = message.toString()
        if (s.contains("maxSeq", ignoreCase = true) || s.contains("1001")) {
            L.e("SafeEx", "toast (full stack) msg=$s", Exception("Context.toast()"))
        }
    }
    // For an activity, the finishing and destroyed checks run again inside the Runnable, because
    // the activity can close before a runOnUiThread post runs.
    val activity = this as? Activity
    if (activity != null) {
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        val run = Runnable {
            if (activity.isFinishing) return@Runnable
            if (activity.isDestroyed) return@Runnable
            Toast.makeText(activity, message, duration).show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run()
        } else {
            activity.runOnUiThread(run)
        }
        return
    }

    // Any other context uses the application context and posts to a main-thread Handler when
    // called off the main thread.
    val appContext = applicationContext
    val runMain = Runnable {
        Toast.makeText(appContext, message, duration).show()
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runMain.run()
    } else {
        Handler(Looper.getMainLooper()).post(runMain)
    }
}

fun Fragment.toast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    // A fragment that is not added shows no toast.
    if (!isAdded) return
    context?.toast(message, duration)
}

fun View.toast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    context.toast(message, duration)
}

package com.telrotro.shybase.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.ex.toast

/** Shows [msg] in a short toast from any thread. */
fun showToast(msg: String) {
    BaseApp.inst().toast(msg, Toast.LENGTH_SHORT)
}

/** Opens the screen [clazz] with no extras. */
fun Context.startPage(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

/*
 * Short toasts of a message. A call from a background thread is posted to the main thread.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bralaro.androidbaseframemvvm.base.BaseApplication

fun toast(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("toastString")
fun String.toast() {
    toast(this)
}

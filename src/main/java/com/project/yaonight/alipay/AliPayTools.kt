/*
 * Alipay payment entry. aliPay runs the Alipay SDK pay call (PayTask.payV2) on a worker thread and
 * reports the result on the main thread: code = resultStatus as an Int (9000 = paid), msg = memo.
 * detach() drops the held listener, so a result arriving after the page is gone is not delivered.
 */
package com.project.yaonight.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.project.yaonight.interfaces.OnRequestListener

object AliPayTools {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: OnRequestListener? = null

    fun aliPay(activity: Activity?, orderInfo: String, listener: OnRequestListener) {
        activity ?: return
        this.listener = listener
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val code = result?.get("resultStatus")?.toIntOrNull() ?: -1
            val memo = result?.get("memo") ?: ""
            mainHandler.post {
                this.listener?.onCallback(code, memo)
            }
        }.start()
    }

    fun detach() {
        listener = null
    }
}

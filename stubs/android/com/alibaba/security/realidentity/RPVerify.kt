// Stand-in for Alibaba Cloud real-person verification (RPVerify; device-and-cloud face check, not served by Maven Central).
package com.alibaba.security.realidentity

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Face verification entry point. This stand-in cannot see a face, so every verification finishes
 * as not verified ([RPResult.AUDIT_NOT]), reported on the main thread; it never passes.
 */
object RPVerify {

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun start(activity: Activity, token: String, listener: RPEventListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onFinish(RPResult.AUDIT_NOT, "-1", "人脸识别不可用")
        }
    }
}

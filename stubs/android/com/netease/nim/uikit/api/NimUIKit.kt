// Stand-in for the NetEase NIM UIKit (UI module of the NIM cloud IM SDK, not served by Maven Central): only what the app calls.
package com.netease.nim.uikit.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus

/**
 * UIKit entry point. Sign-in always succeeds when an account and token are given: the callback gets
 * the LoginInfo, the online-status observers get LOGINED and the sync observers BEGIN_SYNC then
 * SYNC_COMPLETED, all posted on the main thread.
 */
object NimUIKit {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context, options: UIKitOptions) {
    }

    @JvmStatic
    fun login(loginInfo: LoginInfo?, callback: RequestCallback<LoginInfo?>) {
        mainHandler.post {
            if (loginInfo == null) {
                // No account or token: nothing to sign in with.
                callback.onFailed(-1)
                return@post
            }
            val auth = NIMClient.getService(AuthServiceObserver::class.java)
            auth.notifyOnlineStatus(StatusCode.LOGINED)
            callback.onSuccess(loginInfo)
            auth.notifyLoginSyncDataStatus(LoginSyncStatus.BEGIN_SYNC)
            auth.notifyLoginSyncDataStatus(LoginSyncStatus.SYNC_COMPLETED)
        }
    }

    @JvmStatic
    fun logout() {
        NIMClient.getService(AuthServiceObserver::class.java).notifyOnlineStatus(StatusCode.UNLOGIN)
    }
}

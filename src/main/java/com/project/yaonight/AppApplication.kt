/*
 * Sets up process-wide services when the app starts. It installs the default event bus, then
 * starts the instant-messaging SDK in every process, its UI kit only in the main process, and
 * identity verification.
 */
package com.project.yaonight

import com.bralaro.androidbaseframemvvm.base.BaseApplication
import com.alibaba.security.realidentity.RPVerify
import com.blankj.utilcode.util.PathUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.util.NIMUtil
import com.project.yaonight.nim.NIMInitManager
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class AppApplication : BaseApplication() {

    override fun onCreate() {
        // Runs before super.onCreate so that any EventBus.getDefault() call in the base class gets
        // this instance; installDefaultEventBus throws if a default bus already exists.
        EventBus.builder().installDefaultEventBus()
        super.onCreate()
        val options = SDKOptions()
        options.sdkStorageRootPath = PathUtils.getExternalAppDataPath() + File.separator + "nim"
        // Passing null as login info starts the SDK without signing in a user.
        NIMClient.init(this, null, options)
        // UIKit only needs to be set up in the main process
        if (NIMUtil.isMainProcess(this)) {
            val options = UIKitOptions()
            options.appCacheDir = PathUtils.getExternalAppDataPath() + File.separator + "nim"
            NimUIKit.init(this, options)
            NIMInitManager.getInstance().init(true)
        }
        RPVerify.init(this)

    }
}

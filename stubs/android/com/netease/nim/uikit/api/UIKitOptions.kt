// Stand-in for the NetEase NIM UIKit (UI module of the NIM cloud IM SDK, not served by Maven Central): only what the app calls.
package com.netease.nim.uikit.api

/** UIKit start-up options. */
class UIKitOptions {
    @JvmField
    var appCacheDir: String? = null
}

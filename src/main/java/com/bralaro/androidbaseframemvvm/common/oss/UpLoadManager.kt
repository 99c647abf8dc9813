/*
 * Keeps one lazily created upload logic, the current token and a fixed bucket and domain, and
 * hands every upload to that logic. updateOssInfo stores a new token, creating the logic if
 * needed, and then either refreshes the logic or initializes it. upload checks the network before
 * going on, and postOnUIThread runs callbacks on the main thread.
 */
package com.bralaro.androidbaseframemvvm.common.oss

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bralaro.androidbaseframemvvm.common.oss.base.BaseSDKLogic
import com.bralaro.androidbaseframemvvm.common.oss.bean.BeanUploadRes
import com.bralaro.androidbaseframemvvm.common.oss.bean.OssInfo
import com.bralaro.androidbaseframemvvm.common.oss.bean.OssToken
import com.bralaro.androidbaseframemvvm.common.oss.config.UpLoadBuilder

@SuppressLint("StaticFieldLeak")
object UpLoadManager {

    private var mOssSDkLogic: BaseSDKLogic? = null

    private val mHandler = Handler(Looper.getMainLooper())

    var ossToken = OssToken(
        "",
        "",
        "",
        0
    )
        private set

    private val ossInfo = OssInfo(
        bucket = "sampleimg",
        domain = "http://cdn.img.example"
    )

    fun init() {
        // Only the first call creates the logic, so later calls keep the same instance.
        if (mOssSDkLogic == null) {
            mOssSDkLogic = OssSDKLogic()
        }
    }

    suspend fun updateOssInfo(ossToken: OssToken) {
        init()
        this.ossToken = ossToken
        mOssSDkLogic!!.run {
            if (initialed()) {
                updateOssInfo()
            } else {
                init()
            }
        }
    }

    fun clear() {
        mOssSDkLogic?.clear()
    }

    fun upload(build: UpLoadBuilder) {
        // When offline, the failure and end callbacks run at once and the logic is never called.
        if (!NetworkUtils.isConnected()) {
            build.failBack?.invoke("网络异常，请重试")
            build.endBack?.invoke()
        } else {
            LogUtils.dTag(
                "OSSPlugin",
                "upload--------------($build)||||(${ossInfo.domain}))"
            )
            // Before init() has run, the logic is null, so nothing is uploaded and no callback
            // runs.
            mOssSDkLogic?.upload(build, ossInfo)
        }
    }

    /**
     * 同步上传文件
     */
    fun syncUpload(build: UpLoadBuilder): BeanUploadRes {
        // A null logic gives a failed result instead of throwing.
        return mOssSDkLogic?.syncUpload(build, ossInfo) ?: BeanUploadRes(false, errMsg = "请求失败")
    }

    fun postOnUIThread(block: () -> Unit) {
        // The handler is bound to the main looper, so the block runs on the UI thread.
        mHandler.post(block)
    }
}

/*
 * Declares what an upload backend must implement and gives shared default steps: validating a
 * builder, then reporting the outcome through the builder's optional callbacks. Failure and
 * success each call their own callback first and endBack last, so endBack runs once for each
 * reported outcome.
 */
package com.bralaro.androidbaseframemvvm.common.oss.base

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.bralaro.androidbaseframemvvm.common.oss.bean.BeanUploadRes
import com.bralaro.androidbaseframemvvm.common.oss.bean.OssInfo
import com.bralaro.androidbaseframemvvm.common.oss.config.UpLoadBuilder
import java.io.File

const val TAG = "OSSPlugin"

interface BaseSDKLogic {

    /**
     * 初始化
     */
    suspend fun init()

    /**
     * 同步上传
     */
    fun syncUpload(build: UpLoadBuilder, ossInfo: OssInfo): BeanUploadRes

    /**
     * 异步上传
     */
    fun upload(build: UpLoadBuilder, ossInfo: OssInfo)

    /**
     *  更新 Oss 数据 OSSInfo
     */
    fun updateOssInfo() {}

    /**
     *  初始化是否完成
     */
    fun initialed(): Boolean

    /**
     *  清空数据
     */
    fun clear()

    /**
     * 上传失败回调封装
     */
    fun backFail(build: UpLoadBuilder, err: String) {
        LogUtils.eTag(TAG, err)
        build.failBack?.invoke(err)
        build.endBack?.invoke()
    }

    /**
     *  上传成功回调封装
     */
    fun backSuss(build: UpLoadBuilder, res: BeanUploadRes) {
        LogUtils.dTag(TAG, "上传成功 ---($res)")
        build.sussBack?.invoke(res)
        LogUtils.dTag(TAG, "上传成功2 ---(${build.endBack})")
        build.endBack?.invoke()
    }

    /**
     *  上传前参数检查方法
     */
    fun checkBuilder(build: UpLoadBuilder, isAsync: Boolean = true): Boolean {

        //写上项目自身逻辑检查

        if (build.path == null && build.fileByte == null) {
            // Callbacks fire only when isAsync is true; a synchronous caller just gets false and
            // must report the failure itself.
            if (isAsync) backFail(build, "文件路径不存在")
            return false
        }

        // Existence is checked only when a path is set, so byte-only uploads pass; a missing file
        // fails even if fileByte is also set.
        if (build.path != null && File(build.path!!).exists().not()) {
            if (isAsync) backFail(build, "文件路径不存在")
            return false
        }

        if (build.type == null) {
            if (isAsync) backFail(build, "未知上传类型")
            return false
        }

        // TextUtils.isEmpty rejects both a null and an empty name.
        if (TextUtils.isEmpty(build.name)) {
            if (isAsync) backFail(build, "文件名为空")
            return false
        }

        return true
    }

}

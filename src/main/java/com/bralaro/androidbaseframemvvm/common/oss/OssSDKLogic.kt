/*
 * Uploads files to Alibaba Cloud OSS through one shared OSSClient built from STS credentials held
 * by UpLoadManager. init must run first, because until then mOss is null and updateOssInfo only
 * swaps credentials on a client that already exists. Both upload paths build a PutObjectRequest
 * from either a file path or a byte array, with CRC64 checking. upload reports asynchronously
 * through the builder's callbacks, while syncUpload blocks and returns a BeanUploadRes.
 */
package com.bralaro.androidbaseframemvvm.common.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.bralaro.androidbaseframemvvm.base.BaseApplication
import com.bralaro.androidbaseframemvvm.common.oss.base.BaseSDKLogic
import com.bralaro.androidbaseframemvvm.common.oss.bean.BeanUploadRes
import com.bralaro.androidbaseframemvvm.common.oss.bean.OssInfo
import com.bralaro.androidbaseframemvvm.common.oss.config.UpLoadBuilder
import com.bralaro.androidbaseframemvvm.common.oss.utils.UploadUtils

/**
 * SDK逻辑
 * 1.初始化
 * 2.唯一执行入口
 * 3.若遇到不同的sdk逻辑，单独提取出处理类
 */
class OssSDKLogic : BaseSDKLogic {
    /**
     * Stays null until init runs, and initialed reports whether it is set.
     */
    private var mOss: OSSClient? = null
    override fun initialed() = mOss != null

    /**
     * The endpoint comes from the ENDPOINT_PROPERTY system property when it is set, and falls back
     * to the accelerate endpoint otherwise.
     */
    suspend override fun init() {
        mOss = OSSClient(
            BaseApplication.application,
            System.getProperty(ENDPOINT_PROPERTY) ?: "https://oss-accelerate.aliyuncs.com",
            createUpdateProvider()
        )
    }

    override fun updateOssInfo() {
        LogUtils.dTag("OSSPlugin", "更新Oss")
        // Before init the ?. call skips the refresh, so no client is created here.
        mOss?.updateCredentialProvider(createUpdateProvider())
    }

    /**
     * 获取最新令牌
     */
    private fun createUpdateProvider(): OSSStsTokenCredentialProvider {
        // The token is read anew on every call, so UpLoadManager.ossToken must already hold the
        // new token before updateOssInfo can apply it.
        val ossToken = UpLoadManager.ossToken
        LogUtils.dTag(
            "OSSPlugin",
            "刷新令牌:accessKeyID->${ossToken.accessKeyId},expireTimeIn->${ossToken.expiration}"
        )
        return OSSStsTokenCredentialProvider(
            ossToken.accessKeyId, ossToken.accessKeySecret, ossToken.securityToken
        )
    }

    override fun upload(build: UpLoadBuilder, ossInfo: OssInfo) {
        if (!checkBuilder(build)) return
        var request: PutObjectRequest
        //文件路径
        if (build.path != null) {
            request = PutObjectRequest(ossInfo.bucket, build.name, build.path)
        } else {
            //文件二进制流
            request = PutObjectRequest(ossInfo.bucket, build.name, build.fileByte)
        }
        // 设置文件CRC64 校验，OSS 会使用 CRC64 算法计算文件内容的校验值，然后与客户端的校验值做对比，校验和不一致则上传失败，抛出异常。
        request.setCRC64(OSSRequest.CRC64Config.YES)
        request.callbackParam = HashMap()
        // 设置上传进度回调。
        request.setProgressCallback { _, currentSize, totalSize ->
            val progress = currentSize * 1.0 / totalSize
            build.progressBack?.invoke(progress)
        }
        // The request is built before this check, and a missing client is reported through
        // backFail.
        if (mOss == null) {
            backFail(build, "oss初始化失败")
            return
        }
        mOss?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                LogUtils.dTag("OSSPlugin", "UploadSuccess etag = ${result.eTag}, requestId = ${result.eTag}")
                // 请求成功
                LogUtils.dTag(
                    "OSSPlugin",
                    "Bucket: ${ossInfo.bucket}\nObject: ${request.objectKey}\nETAG: ${result.eTag}\nRequestId: ${result.requestId}\nCallback: ${result.serverCallbackReturnBody}"
                )
                // The URL is built from ossInfo.domain and the object name, and ossFilePath
                // records the same name.
                val upLoadFileUrl = UploadUtils.getUpLoadFileUrl(ossInfo.domain, build.name!!)
                backSuss(build, BeanUploadRes(isSuss = true, url = upLoadFileUrl, ossFilePath = build.name ?: ""))
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                var msg: String? = null
                // 请求异常
                clientException?.let {
                    it.printStackTrace()
                    msg = it.toString()
                }
                serviceException?.let {
                    // Service exception
                    LogUtils.eTag("OSSPlugin", "asyncPutObject ErrorCode = ${it.errorCode}, RawMessage = ${it.rawMessage},RequestId = ${it.requestId},HostId = ${it.hostId}")
                    msg = it.toString()
                }
                backFail(build, msg ?: "上传失败")
            }
        })
    }

    /**
     * Returns a default BeanUploadRes when checkBuilder rejects the builder, and isSuss=false when
     * the client is missing or an exception is caught.
     */
    override fun syncUpload(build: UpLoadBuilder, ossInfo: OssInfo): BeanUploadRes {
        val res = BeanUploadRes()
        if (!checkBuilder(build, false)) return res
        var request: PutObjectRequest?
        //文件路径
        if (build.path != null) {
            request = PutObjectRequest(ossInfo.bucket, build.name, build.path)
        } else {
            //文件二进制流
            request = PutObjectRequest(ossInfo.bucket, build.name, build.fileByte)
        }
        // 设置文件CRC64 校验，OSS 会使用 CRC64 算法计算文件内容的校验值，然后与客户端的校验值做对比，校验和不一致则上传失败，抛出异常。
        request.setCRC64(OSSRequest.CRC64Config.YES)
        try {
            // The elvis return fires only when mOss is null, and exceptions from putObject fall
            // through to the catch blocks below.
            mOss?.putObject(request) ?: return BeanUploadRes(isSuss = false)
            val sussRes = BeanUploadRes()
            sussRes.isSuss = true
            sussRes.url = UploadUtils.getUpLoadFileUrl(ossInfo.domain, build.name!!)
            return sussRes
        } catch (e: ClientException) {
            // 如果在写入OSS的时候出现网络异常，会抛出ClientException，应用可以捕获异常，并且重试。
            e.printStackTrace()
        } catch (e: ServiceException) {
            // 如果OSS服务返回了错误，可以从ServiceException当中获取详细错误信息。
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a caught exception, because every path through the try block returns.
        return BeanUploadRes(isSuss = false)
    }

    override fun clear() {
    }

    companion object {
        /** System property that replaces the OSS endpoint when set. */
        const val ENDPOINT_PROPERTY = "app.ossEndpoint"
    }
}

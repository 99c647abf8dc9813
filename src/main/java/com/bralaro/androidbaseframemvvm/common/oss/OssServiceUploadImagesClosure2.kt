package com.bralaro.androidbaseframemvvm.common.oss

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uploads the given local images concurrently and returns the urls of the successful uploads.
 */
internal class OssServiceUploadImagesClosure2(
    private val imagePaths: List<String>,
    private val whenError: ((String, Int) -> Unit)?,
    private val uploadType: UploadImageType
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        if (imagePaths.isEmpty()) {
            return emptyList()
        } else {
            LogUtils.i("----updateOss()")
            val ossToken = OssService.getOssToken()
            if (ossToken == null) {
                LogUtils.dTag(
                    scope::class.simpleName.toString(),
                    "code:${-1},msg:${"未获取到OssToken"}"
                )
                whenError?.invoke("未获取到OssToken", -1)
                return emptyList()
            }
            UpLoadManager.updateOssInfo(ossToken)
            // 准备所有文件数据
            val validPaths = imagePaths
                .filter { it.isNotEmpty() }
                .filter { path -> FileUtils.isFileExists(path) }

            val fileDataList = validPaths.mapNotNull {
                val file = File(it)
                if (file.exists()) {
                    file.readBytes() to "${FileUtils.getFileNameNoExtension(file)}.${
                        ImageUtils.getImageType(file)?.value ?: FileUtils.getFileExtension(file)
                    }"
                } else null
            }
            val results =
                fileDataList.mapIndexed { index, (bytes, fileName) ->
                    scope.async {
                        try {
                            suspendCancellableCoroutine { cont ->
                                OssService.uploadImageBytes(
                                    bytes = bytes,
                                    fileName = fileName,
                                    uploadType = uploadType,
                                    whenError = { msg ->
                                        cont.cancel(IllegalStateException(msg))
                                    },
                                    success = { url, _ ->
                                        cont.resume(url)
                                    }
                                )
                            }
                        } catch (e: Exception) {
                            whenError?.invoke(e.message ?: "", index)
                            LogUtils.d("uploadError:$e")
                            e.printStackTrace()
                            ""
                        }
                    }
                }


            val newImgList = mutableListOf<String>()
            results.forEach {
                val aImgUrl = it.await()
                if (aImgUrl.isNotEmpty()) {
                    newImgList.add(aImgUrl)
                }
            }
            return newImgList
        }
    }
}

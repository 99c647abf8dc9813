/*
 * Uploads local image files to OSS through UpLoadManager, with callbacks for a single file and a
 * concurrent path for many files. Each upload path first gets an STS token from getOssToken, which
 * reuses the token cached in mLastOssToken until five minutes before it expires and otherwise
 * fetches a new one. The token is passed to UpLoadManager.updateOssInfo before any upload starts.
 * uploadImageBytes then builds an UpLoadBuilder whose success, failure, progress and end callbacks
 * are all posted to the UI thread. A path helper at the end cuts the file name from a path.
 */
package com.bralaro.androidbaseframemvvm.common.oss

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.oss.bean.OssToken
import com.bralaro.androidbaseframemvvm.common.oss.config.UpLoadBuilder
import com.bralaro.androidbaseframemvvm.common.oss.cons.UpEnum
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.oss.cons.getOssFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait
import java.io.File
import kotlin.coroutines.resume

/**
 * OSS 上传服务
 */
object OssService {

    /**
     * Cached token shared by every upload call; each remote fetch overwrites it, even with null,
     * so a failed fetch makes the next call fetch again.
     */
    private var mLastOssToken: OssToken? = null

    /**
     * 获取远程OSS Token
     *
     * @return OssToken?
     */
    private suspend fun getRemoteOssToken(): OssToken? {
        // RxHttp's tryAwait passes any failure to show and returns null instead of throwing, so
        // callers only need to check for null.
        return RxHttp.postForm(NetBaseUrlConstant.oss_sts)
            .toParser(object : ResponseParser<OssToken>() {})
            .tryAwait {
                show(it) // 处理失败情况，例如显示错误信息
            }
    }

    /**
     * 上传图片
     *
     * @param imagePath String              待上传的图片路径
     * @param uploadType UploadImageType    oss 上传路径类型
     * @param progress ((Double) -> Unit)?  获取上传进度
     * @param whenError ((String) -> Unit)? 上传失败
     * @param whenComplete (() -> Unit)?    上传完成，无论成功失败
     * @param success Function2<String, String, Unit> 上传成功
     */
    public suspend fun uploadImage(
        imagePath: String,
        uploadType: UploadImageType,
        progress: ((Double) -> Unit)? = null,
        whenError: ((String) -> Unit)? = null,
        whenComplete: (() -> Unit)? = null,
        success: (String, String) -> Unit
    ) {
        // Bad paths are rejected before any token request; as on every failure exit here,
        // whenError runs first and then whenComplete.
        if (imagePath.isEmpty() || !FileUtils.isFileExists(imagePath)) {
            whenError?.invoke("文件不存在")
            whenComplete?.invoke()
            return
        }
        LogUtils.i("----updateOss()")
        val token = getOssToken()
        if (token == null) {
            LogUtils.d("UpdateOssInfoError:code:-1,msg:未获取到OssToken")
            whenError?.invoke("未获取到OssToken")
            whenComplete?.invoke()
            return
        }
        // UpLoadManager must hold the current credentials before uploadImageBytes hands it a
        // builder.
        UpLoadManager.updateOssInfo(token)
        val byteFile = File(imagePath)
        val imgBytes = if (byteFile.exists()) byteFile.readBytes() else null
        val imageType: ImageUtils.ImageType? = ImageUtils.getImageType(imagePath)
        // The name is the current millisecond time plus the detected image extension, and
        // unreadable types get .mp4, e.g. 12345 with an unknown type gives "12345.mp4" and with
        // PNG gives "12345.png".
        val imgName = if (imageType == ImageUtils.ImageType.TYPE_UNKNOWN) TimeUtils.getNowMills()
            .toString() + ".mp4" else "${
            TimeUtils.getNowMills()
        }.${imageType?.value}"
        LogUtils.iTag("oss", imageType)
        LogUtils.iTag("oss", imgName)
        imgBytes?.let {
            // The outcome arrives through the callbacks, not as a return value of this suspend
            // function.
            uploadImageBytes(
                bytes = it,
                fileName = imgName,
                uploadType = uploadType,
                progress = progress,
                whenError = whenError,
                whenComplete = whenComplete,
                success = success
            )
        } ?: whenError?.invoke("文件不存在").run {
            whenComplete?.invoke()
        }
    }

    /**
     * 上传多张图片
     *
     * @param imagePaths List<String>            待上传的图片路径
     * @param uploadType UploadImageType         oss 上传路径类型
     * @param whenError ((String, Int) -> Unit)? 上传失败，返回失败信息和图片下标
     */
    public suspend fun uploadImages(
        imagePaths: List<String>,
        uploadType: UploadImageType,
        whenError: ((String, Int) -> Unit)? = null,
    ): List<String> = withContext(Dispatchers.IO) {
        // Uploads the given local images concurrently and returns the urls of the successful uploads.
        if (imagePaths.isEmpty()) {
            // An empty input returns at once, without fetching a token.
            return@withContext emptyList()
        } else {
            LogUtils.i("----updateOss()")
            val ossToken = getOssToken()
            if (ossToken == null) {
                LogUtils.dTag(
                    this::class.simpleName.toString(),
                    "code:-1,msg:未获取到OssToken"
                )
                // Index -1 marks a failure that belongs to no single image.
                whenError?.invoke("未获取到OssToken", -1)
                return@withContext emptyList()
            }
            UpLoadManager.updateOssInfo(ossToken)
            // 准备所有文件数据
            val validPaths = imagePaths
                .filter { it.isNotEmpty() }
                .filter { path -> FileUtils.isFileExists(path) }

            // Files keep their base name with the detected image type, or else their own
            // extension, e.g. "/sd/a.jpeg" gives "a.jpeg" or "a.jpg", depending on the value
            // ImageUtils reports.
            val fileDataList = validPaths.mapNotNull {
                val file = File(it)
                if (file.exists()) {
                    file.readBytes() to "${FileUtils.getFileNameNoExtension(file)}.${
                        ImageUtils.getImageType(file)?.value ?: FileUtils.getFileExtension(file)
                    }"
                } else null
            }
            // The index given to whenError counts positions in fileDataList, so once empty or
            // missing paths have been dropped it can differ from the position in imagePaths.
            val results =
                fileDataList.mapIndexed { index, (bytes, fileName) ->
                    async {
                        try {
                            // Turns the callback upload into a suspend call: success resumes with
                            // the url, and failure cancels with the message, which the catch below
                            // turns into an empty string.
                            suspendCancellableCoroutine { cont ->
                                uploadImageBytes(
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
                            // An empty string stands for a failed upload and is filtered out when
                            // the results are collected.
                            whenError?.invoke(e.message ?: "", index)
                            LogUtils.d("uploadError:$e")
                            e.printStackTrace()
                            ""
                        }
                    }
                }


            val newImgList = mutableListOf<String>()
            // The results are awaited in input order, so the returned urls keep the order of the
            // successful files.
            results.forEach {
                val aImgUrl = it.await()
                if (aImgUrl.isNotEmpty()) {
                    newImgList.add(aImgUrl)
                }
            }
            return@withContext newImgList
        }
    }


    internal fun uploadImageBytes(
        bytes: ByteArray,
        fileName: String,
        uploadType: UploadImageType,
        progress: ((Double) -> Unit)? = null,
        whenError: ((String) -> Unit)? = null,
        whenComplete: (() -> Unit)? = null,
        success: (String, String) -> Unit
    ) {
        // The object key is the type's OSS path, the stored uid (0 if none) and the file name,
        // e.g. "img", uid 7 and "1.png" give "img/7/1.png".
        val builder = UpLoadBuilder.Builder(UpEnum.ALBUM).apply {
            fileByte(bytes)
            name("${uploadType.getOssFilePath()}/${SpUtils.getInt("uid", 0)}/$fileName")
            suss { data ->
                UpLoadManager.postOnUIThread {
                    LogUtils.dTag("OSSPlugin", "uploadImage success called with: res = [$data]")
                    // The url and OSS path are both read from the returned data, and the !!
                    // asserts that the data is not null.
                    success.invoke(data!!.url, data.ossFilePath)
                }
            }
            cancel { true }
            fail { msg ->
                UpLoadManager.postOnUIThread {
                    LogUtils.dTag("OSSPlugin", "uploadImage failBack called with: msg = [$msg]")
                    whenError?.invoke(msg)
                }
            }
            // A null progress value is reported as 0.0, and nothing is posted when no progress
            // callback was given.
            progress { prog ->
                progress?.let {
                    UpLoadManager.postOnUIThread { it(prog ?: 0.0) }
                }
            }
            // Posts the completion callback of an upload to the main thread.
            end {
                UpLoadManager.postOnUIThread {
                    LogUtils.dTag(
                        "OSSPlugin",
                        "uploadImage endBack called with: prog = [100%]"
                    )
                    whenComplete?.invoke()
                }
            }
        }
        UpLoadManager.upload(UpLoadBuilder(builder))
    }


    /**
     * Fetches and registers a token ahead of time; when no token can be fetched, nothing is
     * registered and the caller is not told.
     */
    public suspend fun initOss() {
        LogUtils.i("----updateOss()")
        val token = getOssToken()
        if (token != null) {
            UpLoadManager.updateOssInfo(token)
        }
    }

    /**
     * 更新Oss信息
     *
     * @param success 更新成功
     * @param fail    更新失败
     */
    private suspend inline fun updateOss(success: () -> Unit, fail: (Int, String) -> Unit) {
        // Same steps as initOss, but it reports success or a -1 failure to the caller.
        LogUtils.i("----updateOss()")
        val token = getOssToken()
        if (token != null) {
            UpLoadManager.updateOssInfo(token)
            success.invoke()
        } else {
            fail.invoke(-1, "未获取到OssToken")
        }
    }

    /**
     * 获取Oss token
     *
     */
    internal suspend fun getOssToken(): OssToken? {
        // 先检查本地 Token 是否没过期
        if (mLastOssToken != null && TimeUtils.getNowMills() <= mLastOssToken!!.expiration * 1000.toLong() - 5 * 60 * 1000.toLong()) {
            // 如果本地 Token 没过期，则直接返回本地 Token
            return mLastOssToken!!
        }
        // 在过期时间前五分钟时，重新获取 Token
        val ossToken = getRemoteOssToken()
        // Expiration is in seconds, and the cached token is reused while the time now is at or
        // below expiration*1000 minus 300000 ms, e.g. expiration 1000 s means reuse up to 700000
        // ms.
        mLastOssToken = ossToken
        return mLastOssToken
    }

    /**
     * Only UpLoadManager is cleared; mLastOssToken keeps its cached token.
     */
    fun clear() {
        UpLoadManager.clear()
    }

}

/**
 * 根据本地路径截取一个文件名
 */
fun String.obtainFileNameByPath(): String {
    // Returns the text after the last "/", or "" when the path ends in "/", or the whole string
    // when there is no slash, e.g. "/a/b.jpg" gives "b.jpg".
    var originFilePath = this
    val slashIndex = originFilePath.lastIndexOf("/")
    if (slashIndex != -1) {
        if (slashIndex != originFilePath.length - 1) {
            originFilePath = originFilePath.substring(slashIndex + 1)
        } else {
            originFilePath = ""
        }
    }
    return originFilePath
}

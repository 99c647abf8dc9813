/*
 * Lets the user choose or take one photo, shows it, uploads it to OSS, and then runs face
 * verification on it. Data flows from either image view's chooser dialog into choiceResult, which
 * resolves a local path and calls uploadImage. On success, upFace sends the OSS file path to the
 * server for a verify token. starFaceAuth then runs RPVerify, and only a passing result reaches
 * afterFaceAuth. Each network step runs in lifecycleScope, so it is cancelled if the activity is
 * destroyed.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityAuthUpPhotoBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.PreFaceAuthData
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult

class AuthUpPhotoActivity : BaseActivity<ActivityAuthUpPhotoBinding>() {

    companion object {

        /**
         * A null context is ignored, so nothing starts.
         */
        fun launcher(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, AuthUpPhotoActivity::class.java))
            }
        }

    }

    /**
     * Both image views open the same album/camera chooser with cropping off. ivUp is hidden once a
     * photo is picked, so tapping the shown photo is then the way to pick again.
     */
    override fun ActivityAuthUpPhotoBinding.initView() {
        titleBar.tvTitle.text = "上传照片"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        ivUp.setOnDebouncedClickListener {
            val dialog = PhotoChoiceDialogFragment.newInstance().apply {
                setActionListener(
                    albumClickListener = {
                        album(false)
                    },
                    cameraClickListener = {
                        camera(false)
                    })
            }
            dialog.show(supportFragmentManager, "dialog")
        }

        ivPhoto.setOnDebouncedClickListener {
            val dialog = PhotoChoiceDialogFragment.newInstance().apply {
                setActionListener(
                    albumClickListener = {
                        album(false)
                    },
                    cameraClickListener = {
                        camera(false)
                    })
            }
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * A null or empty list is ignored, and only the first item is used. The path comes from the
     * first branch whose flag is set and whose path is non-null, checked in order: cut,
     * compressed, original. Otherwise it falls back to realPath, or an empty string if that is
     * null.
     */
    override fun choiceResult(result: List<LocalMedia>?, isEnableCrop: Boolean) {
        result?.let { list ->
            if (list.isNotEmpty()) {
                val media = list.first()
                LogUtils.d(list.toString())
                val path: String = if (media.isCut && media.cutPath != null) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed && media.compressPath != null) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else if (media.isOriginal && media.realPath != null) {
                    // 原图
                    media.realPath
                } else {
                    // 原图地址
                    media.realPath ?: ""
                }
                LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(media.size)}")
                // The preview is shown and the upload button hidden before the upload starts, so
                // the image appears even if the upload later fails.
                mBinding.ivPhoto.load(File(path))
                mBinding.ivUp.gone()
                uploadImage(path)
            }
        }
    }

    /**
     * The callbacks are positional: progress, error (shown as a toast), complete, and then the
     * trailing success lambda. Only ossFilePath from that lambda is passed on, so the server
     * receives the storage path rather than the URL.
     */
    private fun uploadImage(path: String) {
        lifecycleScope.launch {
            OssService.uploadImage(
                path,
                UploadImageType.ImageUserAvatar,
                // 上传进度回调,不做处理
                {},
                // 上传错误回调
                { msg ->
                    toast(msg)
                },
                // 上传完成回调,不做处理
                {}
            ) { url, ossFilePath -> upFace(ossFilePath) }
        }
    }

    // 提交图片地址,获取人脸认证的 token
    internal fun upFace(imageUrl: String) {
        // This posts img_url as a form field. On success, the response's VerifyToken and
        // faceAuth_id go straight to starFaceAuth. On failure, the error is shown through show().
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.pre_face_auth)
                .add("img_url", imageUrl)
                .toResponse<PreFaceAuthData>()
                .awaitResult {
                    starFaceAuth(it.VerifyToken, it.faceAuth_id)
                }
                .onFailure { it.show() }
        }
    }

    /**
     * This runs the verification UI on top of this activity. faceAuthId is kept from upFace so it
     * can be reported after a pass.
     */
    internal fun starFaceAuth(verifyToken: String, faceAuthId: String) {
        RPVerify.start(this, verifyToken, object : RPEventListener() {
            override fun onFinish(auditResult: RPResult?, code: String?, msg: String?) {
                // Pass, fail and not-verified each show a toast, but only a pass notifies the
                // server. Any other result, including null, does nothing.
                if (auditResult == RPResult.AUDIT_PASS) {
                    toast("认证通过")
                    afterFaceAuth(faceAuthId)
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    toast("认证不通过")
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    toast("未认证")
                }
            }
        })
    }

    // 认证通过后通知服务端
    private fun afterFaceAuth(faceAuthId: String) {
        // This posts the same faceAuth_id that upFace received and shows the server's returned
        // string as a toast.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.after_face_auth)
                .add("faceAuth_id", faceAuthId)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                }
                .onFailure { it.show() }
        }
    }
}

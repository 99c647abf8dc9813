/*
 * Collects feedback text and up to three photos, then posts them to the server. Each photo is
 * uploaded to object storage as soon as it is picked. Tapping a slot stores its number in sort and
 * opens a picker dialog. choiceResult, overridden from the base class, receives the picked media,
 * chooses a file path and hands it to uploadImage. A successful upload records the stored path in
 * ossPathMap under the slot number and shows the next slot. submit reads that map, so photos whose
 * upload has not succeeded are left out.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFeedBackBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun launcher(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityFeedBackBinding.initView() {
        titleBar.tvTitle.text = "意见反馈"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        // Each slot sets sort before opening the picker. The upload's success callback reads sort
        // again when it runs, not the value it had here.
        ivPhoto1.setOnDebouncedClickListener {
            sort = 1
            choosePhoto()
        }
        ivPhoto2.setOnDebouncedClickListener {
            sort = 2
            choosePhoto()
        }
        ivPhoto3.setOnDebouncedClickListener {
            sort = 3
            choosePhoto()
        }
        tvSubmit.setOnDebouncedClickListener { submit() }
    }

    private fun submit() {
        val content = mBinding.editText.text.toString()
        // Only a truly empty string is rejected, so whitespace-only feedback is still sent.
        if (content.isEmpty()) {
            toast("请输入反馈内容")
            return
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.feed_back)
                .add("content", content)
                .apply {
                    // The values collection is sent as its string form, in map insertion order.
                    // For example, slots 1 and 2 holding a and b give "[a, b]". Re-uploading slot
                    // 1 keeps it in first position.
                    if (ossPathMap.isNotEmpty()) add("img", "${ossPathMap.values}")
                }
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    toast("反馈成功")
                    finish()
                }.onFailure {
                    it.show()
                }
        }
    }

    /**
     * Slot number 1–3 of the photo being picked. The initial 0 matches no slot, so uploadImage
     * loads no preview.
     */
    private var sort = 0
    /**
     * Keyed by slot number, so a second upload to the same slot overwrites its earlier path.
     */
    private val ossPathMap: MutableMap<Int, String> = mutableMapOf()

    private fun choosePhoto() {
        val dialogFragment = PhotoChoiceDialogFragment.newInstance()
        dialogFragment.setActionListener(
            albumClickListener = {
                album(isEnableCrop = false)
            },
            cameraClickListener = {
                camera(isEnableCrop = false)
            }
        )
        dialogFragment.show(supportFragmentManager, "dialog")
    }

    override fun choiceResult(result: List<LocalMedia>?, isEnableCrop: Boolean) {
        // Only the first picked item is used.
        if (result.isNullOrEmpty()) return
        val media = result.first()
        LogUtils.d("$result")
        // Tries the cropped, compressed, original and real paths in that order, taking the first
        // that applies and is non-null.
        val path = if (media.isCut && media.cutPath != null) {   // 裁剪过
            media.cutPath
        } else if (media.isCompressed && media.compressPath != null) {    // 压缩过,
            media.compressPath
        } else if (media.isOriginal && media.realPath != null) {      // 走了原图路径
            media.realPath
        } else if (media.realPath != null) {
            media.realPath
        } else {
            ""
        }
        LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(media.size)}")
        uploadImage(path)
    }

    private fun uploadImage(path: String) {
        // The local file is previewed before the upload starts, so the preview stays even if the
        // upload fails.
        when (sort) {
            1 -> {
                mBinding.ivPhoto1.load(File(path))
            }
            2 -> {
                mBinding.ivPhoto2.load(File(path))
            }
            3 -> {
                mBinding.ivPhoto3.load(File(path))
            }
        }
        lifecycleScope.launch {
            OssService.uploadImage(
                imagePath = path,
                uploadType = UploadImageType.ImageUserAvatar,
                progress = {

                },
                whenError = {
                    toast(it)
                },
                whenComplete = {

                },
                success = { _, ossFilePath ->
                    // reveal the next photo slot once the current one is uploaded
                    when (sort) {
                        // Slot 3 reveals nothing, being the last one.
                        1 -> mBinding.ivPhoto2.visible()
                        2 -> mBinding.ivPhoto3.visible()
                    }
                    ossPathMap[sort] = ossFilePath
                }
            )
        }
    }
}

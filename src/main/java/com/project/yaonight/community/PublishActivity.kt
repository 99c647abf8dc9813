/*
 * Builds the screen for publishing a community post, which holds text plus up to four images or
 * one video. The grid adapter starts with a single placeholder item whose path is empty. Tapping
 * the placeholder asks for camera and storage permissions and then opens the picker. Each picked
 * file is put into the adapter's data and uploaded at once, and the success callback writes the
 * stored file path into that item's linkUrl. publish() later turns the items with a non-empty path
 * into JSON and sends them with the text and the two flags as a PATCH form request.
 */
package com.project.yaonight.community

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPublishBinding
import com.project.yaonight.entity.CommunityPublish
import com.project.yaonight.entity.PublishData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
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

/**
 * 社区发布
 */
class PublishActivity : BaseActivity<ActivityPublishBinding>() {

    companion object {
        private const val VIDEO = "video"
        /**
         * @param isVideo  是否是视频，true表示需要选择视频，false表示不是视频
         */
        fun launcher(context: Context?, isVideo: Boolean) {
            // A null context makes the call return without starting anything.
            if (context == null) return
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra(VIDEO, isVideo)
            context.startActivity(intent)
        }
    }

    /**
     * 是否是视频，true表示是视频，false表示不是视频（默认值为false）
     */
    internal val isVideo: Boolean by lazy {
        // If the extra is missing, the screen runs in image mode.
        intent?.getBooleanExtra(VIDEO, false) ?: false
    }

    /**
     * The most media items allowed; initView lowers it to 1 in video mode before the picker can be
     * opened.
     */
    private var maxCount = 4

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityPublishBinding.initView() {
        if (isVideo) {
            // The adapter hides the item at index countSize, so countSize has to match maxCount
            // for the limit to show on screen.
            maxCount = 1
            publishAdapter.countSize = 1
        }
        titleBar.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        titleBar.tvTitle.text = "发布动态"
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    dp2px(5f),
                    dp2px(5f)
                )
            )
            adapter = publishAdapter
        }
        // Only the placeholder reacts to taps, because it is the one item whose path is empty;
        // tapping a picked item does nothing.
        publishAdapter.setOnItemClickListener { _, _, position ->
            if (publishAdapter.data[position].path.isEmpty()) {
                PermissionUtils
                    .permission(
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                    )
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(granted: List<String>) {
                            choice()
                        }

                        override fun onDenied(
                            deniedForever: List<String>,
                            denied: List<String>
                        ) {
                            // Both branches show the same message, whether or not the denial is
                            // permanent.
                            if (deniedForever.isNotEmpty()) {
                                toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                            } else {
                                toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                            }
                        }
                    }).request()
            }
        }
        // Adds the add-button placeholder; publish() leaves it out because its path is empty.
        publishAdapter.setNewInstance(mutableListOf(PublishData("", "", 1)))

        tvPublish.setOnDebouncedClickListener { publish() }
    }

    /**
     * 选择图片或视频
     */
    internal fun choice() {
        PictureSelector.create(this@PublishActivity)
            .openGallery(
                if (isVideo) {
                    PictureMimeType.ofVideo()
                } else {
                    PictureMimeType.ofImage()
                }
            )
            .selectionMode(if (isVideo) {
                PictureConfig.SINGLE
            } else {
                PictureConfig.MULTIPLE
            })
            .maxSelectNum(maxCount - (publishAdapter.data.size - 1)) //最大图片选择数量
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result does nothing, the same as a cancel.
                    if (result != null && result.isNotEmpty()) {
                        result.forEach {
                            val path = pictureSelectorGetPath(it)
                            LogUtils.d("paht="+path)
                            val publishData = PublishData(path, "", 1)
                            if (isVideo) {
                                // Video mode replaces index 0, which starts as the placeholder, so
                                // afterwards the list holds only the video.
                                publishAdapter.setData(0, publishData)
                            } else {
                                // Inserting at index 0 keeps the placeholder last. Each later item
                                // in one result goes in front of the earlier ones, so the grid
                                // shows them in reverse pick order.
                                publishAdapter.addData(0, publishData)
                            }
                            // The upload starts right away, and linkUrl stays empty until it
                            // succeeds; publish() sends whatever linkUrl holds when it is tapped.
                            uploadImage(publishData)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 上传图片
     */
    private fun uploadImage(publishData: PublishData) {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            OssService.uploadImage(
                publishData.path,
                if (isVideo) UploadImageType.DynamicVideo else UploadImageType.DynamicImg,
                // 上传进度回调（空实现）
                { progress -> },
                // 上传失败回调
                { message ->
                    toast(message)
                },
                // 上传结束回调（空实现）
                { },
                // 文件上传成功后url回调
                { url, ossFilePath ->
                    publishData.linkUrl = ossFilePath
                }
            )
        }
    }

    /**
     * Picks the first path that is present, in this order: cropped, compressed, original realPath,
     * then plain realPath, then "". An empty result makes the item look like the placeholder, so
     * it can be tapped and publish() skips it.
     */
    private fun pictureSelectorGetPath(localMedia: LocalMedia): String {
        return if (localMedia.isCut && null != localMedia.cutPath) {
            localMedia.cutPath
        } else if (localMedia.isCompressed && null != localMedia.compressPath) {
            localMedia.compressPath
        } else if (localMedia.isOriginal && null != localMedia.realPath) {
            localMedia.realPath
        } else {
            if (null == localMedia.realPath) {
                ""
            } else localMedia.realPath
        }
    }

    /**
     * 发布
     */
    private fun publish() {
        val content = mBinding.editTextContent.text.toString()
        // A blank text field stops the post before any media checks or network call.
        if (content.isEmpty()) return toast("请输入内容")
        // Each item's isFire comes from its checkbox: 2 when checked, 1 otherwise, and 1 when
        // never touched.
        val dataList = publishAdapter.data.filter { it.path.isNotEmpty() }.map {
            CommunityPublish(it.linkUrl, it.isFire)
        }
        if (dataList.isEmpty()) {
            toast("请选择发布的照片或视频")
            return
        }
        // 将dataList转成json字符串
        val imageJsonArray = GsonUtils.toJson(dataList)
        LogUtils.json(imageJsonArray)
        lifecycleScope.launch {
            RxHttp.patchForm(NetBaseUrlConstant.publish).apply {
                add("content", content)
                // The server codes are 2 for comments on, 1 for off. communityType uses 2 for
                // video and 1 for images.
                add("isComment", if (mBinding.switchComment.isChecked) 2 else 1)
                add("communityType", if (isVideo) 2 else 1)
                add("linkStr", imageJsonArray)
            }.toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // On success the message is shown and the screen closes. On failure it stays
                    // open, so the user can tap publish again.
                    show(it)
                    finish()
                }
                .onFailure {
                    show(it)
                }
        }
    }

    /**
     * adapter
     */
    private inner class PublishAdapter(var countSize: Int = 4) :
        BaseQuickAdapter<PublishData, BaseViewHolder>(R.layout.item_add_publish) {
        override fun convert(holder: BaseViewHolder, item: PublishData) {
            // Hides the item at index countSize. With four images the placeholder sits at index 4,
            // so it disappears and no more can be added.
            if (holder.absoluteAdapterPosition == countSize) {
                holder.itemView.gone()
            } else {
                holder.itemView.visible()
            }
            val cb = holder.getView<CheckBox>(R.id.checkBox)
            if (item.path.isEmpty()) {
                cb.gone()
            } else {
                cb.visible()
            }
            // The listener is set again on every bind, so a reused view always writes to the item
            // it currently shows.
            cb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                item.isFire = if (isChecked) 2 else 1
            }
            val iv = holder.getView<ImageView>(R.id.iv_photo)
            // Video paths are loaded through GlideEngine, and image paths through Coil as a File.
            if (isVideo) {
                GlideEngine.createGlideEngine().loadImage(
                    iv.context,
                    item.path,
                    iv
                )
            } else {
                iv.load(File(item.path))
            }
        }
    }

    /**
     * A property initializer runs when the activity is constructed, so the adapter already exists
     * when initView uses it. It is an inner class so convert can read isVideo.
     */
    private val publishAdapter: PublishAdapter = PublishAdapter()
}

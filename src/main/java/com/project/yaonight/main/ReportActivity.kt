/*
 * Shows a report form where the user picks one reason from a checkbox list, attaches up to three
 * evidence images and types a description, then posts it. Images go from the photo picker through
 * choiceResult into uploadImage, which uploads each one to OSS and prepends a (local path, remote
 * path) pair to imageAdapter. An empty pair at the end of that list acts as the add slot. report
 * reads the selected position from reportAdapter, the remote paths from imageAdapter and the text
 * field, and sends them with the source and reportId that launcher put into the intent.
 */
package com.project.yaonight.main

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityReportBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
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

/**
 * 举报页
 */
class ReportActivity : BaseActivity<ActivityReportBinding>() {

    /**
     * A missing extra or a null intent gives 0, and that 0 is sent to the server as is.
     */
    private val source: Int by lazy {
        intent?.getIntExtra(SOURCE, 0) ?: 0
    }
    private val reportId: Int by lazy {
        intent?.getIntExtra(REPORT_ID, 0) ?: 0
    }

    private val reportAdapter = ReportAdapter()

    /**
     * Single-choice list: checkPosition is -1 when nothing is chosen, otherwise the layout
     * position of the chosen reason.
     */
    inner class ReportAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_check) {

        var checkPosition = -1

        override fun convert(holder: BaseViewHolder, item: String) {
            val cbCheck = holder.getView<CheckBox>(R.id.checkBox)
            cbCheck.text = item
            // Each bind recomputes the tick from checkPosition, so rebinding the previously chosen
            // row clears its tick.
            cbCheck.isChecked = holder.layoutPosition == checkPosition
            cbCheck.setOnDebouncedClickListener {
                // The CheckBox has already toggled itself before the click listener runs, so
                // isChecked is the new state. Choosing row 2 while row 5 was chosen sets
                // checkPosition to 2 and rebinds row 5 unchecked. Unticking the chosen row clears
                // the selection.
                if (cbCheck.isChecked) {
                    val previousPosition = checkPosition
                    checkPosition = holder.layoutPosition
                    notifyItemChanged(previousPosition)
                } else {
                    checkPosition = -1
                }
            }
        }
    }


    /**
     * Each item is a pair of (local file path, remote OSS path), and a pair with an empty local
     * path is the add-slot placeholder.
     */
    inner class ImageAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_report_add) {

        private val maxCount = 3

        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            val path = item.first
            // Resets to the add icon first because holders are reused and would otherwise keep
            // showing an earlier picture.
            holder.setImageResource(R.id.iv_add, R.drawable.ic_report_image_add)

            holder.setGone(R.id.iv_close, path.isEmpty())
            holder.setGone(R.id.iv_add, holder.layoutPosition >= maxCount)

            if (path.isNotEmpty()) {
                holder.getView<ImageView>(R.id.iv_add).let {
                    val file = File(path)
                    it.context.imageLoader.enqueue(
                        ImageRequest.Builder(it.context)
                            .data(file)
                            .target(it)
                            .build()
                    )
                }
            }
            holder.getView<View>(R.id.iv_close)
                .setOnDebouncedClickListener {
                    // After the removal, if the list no longer ends in a placeholder (it held
                    // three images), a new add slot is appended.
                    this@ImageAdapter.remove(item)
                    if (data.last().first.isNotEmpty()) {
                        addData(data.size, Pair("", ""))
                    }
                }
        }
    }

    internal val imageAdapter =  ImageAdapter()

    override fun ActivityReportBinding.initView() {
        tvTitle.text = "举报"
        tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        toolBar.setNavigationIcon(R.drawable.ic_back_white)
        toolBar.setNavigationOnClickListener {
            finish()
        }
        recyclerViewReport.layoutManager = LinearLayoutManager(recyclerViewReport.context)
        recyclerViewReport.adapter = reportAdapter

        recyclerViewImage.layoutManager = GridLayoutManager(recyclerViewImage.context, 3)
        recyclerViewImage.adapter = imageAdapter

        // Only the placeholder opens the picker; tapping an uploaded image does nothing.
        imageAdapter.setOnItemClickListener { _, _, pos ->
                if (imageAdapter.data[pos].first.isEmpty()) {
                    choicePhoto()
                }
        }
        tvRight.setOnDebouncedClickListener { report() }

        reportAdapter.setNewInstance(
            mutableListOf(
                "发广告",
                "骚扰谩骂",
                "虚假照片",
                "色情低俗",
                "ta是骗子",
                "政治敏感内容",
                "其他"
            )
        )

        // The image list starts with a single add slot.
        imageAdapter.setNewInstance(mutableListOf(Pair("", "")))
    }

    private fun report() {
        // List positions map to server types by adding one: "发广告" at 0 becomes 1, "其他" at 6
        // becomes 7, and no selection gives 0.
        val reportType = reportAdapter.checkPosition + 1
        if (reportType == 0) {
            toast("请选择举报类型")
            return
        }
        // Only remote paths are sent. The placeholder's empty second value is filtered out, so at
        // least one uploaded image is required.
        val list = imageAdapter.data.map {
                it.second
            }
            .filter {
                it.isNotEmpty()
            }

        if (list.isEmpty()) {
            toast("请选择举报凭证")
            return
        }
        // The screenshots travel as a JSON array string inside a single form field.
        val json = GsonUtils.toJson(list)
        LogUtils.json(json)
        val content = mBinding.editText.text.toString()
        if (content.isEmpty()) {
            toast("请输入举报内容")
            return
        }

        lifecycleScope.launch {
            val result = RxHttp
                .postForm(NetBaseUrlConstant.report)
                .add("source", source)
                .add("report_type", reportType)
                .add("reported_uid", reportId)
                .add("screenshots", json)
                .add("describe", content)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // This block runs only on success. A failure is returned in result and shown
                    // below.
                    toast("举报成功")
                    finish()
                }
            result.exceptionOrNull()?.show()
        }
    }

    private fun choicePhoto() {
        val dialog = PhotoChoiceDialogFragment.newInstance()
        dialog.setActionListener({ album(false) }, { camera(false) })
        dialog.show(supportFragmentManager, "dialog")
    }

    override fun choiceResult(result: List<LocalMedia>?, isEnableCrop: Boolean) {
        result?.let { list ->
            if (list.isNotEmpty()) {
                val file = list.first()
                LogUtils.d(list.toString())
                // Prefers the cropped file, then the compressed one, then the real path. If none
                // of them is available, the empty path is still passed on to the upload.
                val path = if (file.isCut && file.cutPath != null) {
                    file.cutPath
                } else if (file.isCompressed && file.compressPath != null) {
                    file.compressPath
                } else if (file.isOriginal && file.realPath != null) {
                    file.realPath
                } else if (file.realPath != null) {
                    file.realPath
                } else {
                    ""
                }
                LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(file.size)}")
                // Only the first selected media item is uploaded.
                uploadImage(path)
            }
        }
    }

    private fun uploadImage(path: String) {
        lifecycleScope.launch {
            // Uploads with the ImageUserAvatar type. The progress callback and the third callback
            // do nothing, and error messages are shown as toasts.
            OssService.uploadImage(
                path,
                UploadImageType.ImageUserAvatar,
                { progress ->

                },
                { message ->
                    toast(message)
                },
                {

                }
            ) { _, ossFilePath ->
                // Prepend the uploaded image and drop the last item once there are four or more
                imageAdapter.addData(0, Pair<String, String>(path, ossFilePath))
                // Example: with one image plus the placeholder (size 2), the next two uploads give
                // sizes 3 and then 4. At size 4 the trailing placeholder is removed, leaving three
                // images and no add slot.
                if (imageAdapter.data.size >= 4) {
                    imageAdapter.removeAt(imageAdapter.data.size - 1)
                }
            }
        }
    }


    companion object {

        private const val SOURCE = "source"
        private const val REPORT_ID = "reportId"

        fun launcher(context: Context?, source: Int, reportId: Int) {
            // A null context starts nothing.
            context?.apply {
                Intent(this, ReportActivity::class.java)
                    .apply {
                        putExtra(SOURCE, source)
                        putExtra(REPORT_ID, reportId)
                    }.run {
                        startActivity(this)
                    }
            }
        }
    }
}

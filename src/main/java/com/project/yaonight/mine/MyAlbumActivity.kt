/*
 * Shows the user's album as a paged three-column grid of images and lets them add photos to it.
 * Pages are fetched by initRequestData using the shared page counter: a refresh resets it to 1,
 * load-more increments it, and each response either replaces or extends the adapter's list. Adding
 * a photo checks permissions, opens the picker and uploads each chosen image to OSS. Each returned
 * OSS path is added to uploadList, and publish then sends that list to the server, reloads page 1
 * and posts true on the "myAlbum" event.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityMyAlbumBinding
import com.project.yaonight.entity.CommunityPublish
import com.project.yaonight.entity.MyAlbumData
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class MyAlbumActivity : BaseActivity<ActivityMyAlbumBinding>(), OnRefreshLoadMoreListener {
    /**
     * One-based index of the page most recently requested. onLoadMore raises it before requesting,
     * and a failed load-more lowers it again.
     */
    internal var page = 1

    internal val albumAdapter = AlbumAdapter()

    companion object {
        // Does nothing when the context is null.
        fun launcher(context: Context?) {
            context?.also {
                it.startActivity(Intent(it, MyAlbumActivity::class.java))
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Runs after the base class's status bar setup, so the light mode set here takes effect
        // over it.
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun ActivityMyAlbumBinding.initView() {
        tvTitle.text = "我的相册"
        toolbar.setNavigationIcon(R.drawable.ic_back_black)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tvRight.setOnDebouncedClickListener {

        }
        // The activity handles both pull-to-refresh and load-more, and both paths end up in
        // initRequestData.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@MyAlbumActivity)
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            // The span count given to the decoration must match the layout manager's three
            // columns. The two 8dp values set the gaps between cells.
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    dp2px(8.0f),
                    dp2px(8f),
                )
            )
            adapter = albumAdapter
        }
        mBinding.tvSure.setOnDebouncedClickListener {
            // All three permissions are requested together, and the picker is opened only from the
            // granted callback.
            PermissionUtils.permission(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            ).callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    choice()
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // Permissions in deniedForever cannot be requested again through the system
                    // dialog, so the user can only grant them in settings.
                    if (deniedForever.isNotEmpty()) {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    } else {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    }
                }
            }).request()
        }
    }

    internal fun choice() {
        // Opens an image-only picker in single-selection mode, with a camera entry and compression
        // turned on. Each returned item is uploaded on its own.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(9)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result, where nothing was picked, starts no uploads.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    result.forEach {
                        // The path can be an empty string when the item has no usable path.
                        val path = pictureSelectorGetPath(it)
                        LogUtils.d("paht=$path")
                        uploadImage(path)
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun uploadImage(path: String) {
        lifecycleScope.launch {
            // The final callback receives the stored OSS path. That path is wrapped with file type
            // 1 and appended, and then publish runs. As a result, publish runs once per finished
            // upload.
            OssService.uploadImage(path,
                UploadImageType.ImageAlum, {},
                { it.toast() },
                { },
                { _, ossFilePath ->
                    uploadList.add(CommunityPublish(ossFilePath, 1))
                    publish()
                })
        }
    }

    /**
     * Holds uploaded entries that have not yet been saved. It is cleared only after a successful
     * publish, so a failed publish leaves its entries here to be sent again with the next upload.
     */
    internal val uploadList = mutableListOf<CommunityPublish>()

    internal fun publish() {
        // The whole list goes as one JSON array in the single fileUrl form field.
        val json = GsonUtils.toJson(uploadList)
        LogUtils.json(json)
        lifecycleScope.launch {
            RxHttp.patchForm(NetBaseUrlConstant.upload_album)
                .add("fileType", 1)
                .add("fileUrl", json)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    show(it)
                    // Clears the sent entries, then reloads from page 1 so the new photo shows up.
                    // The posted true lets observers of "myAlbum" refresh as well.
                    uploadList.clear()
                    page = 1
                    initRequestData()
                    LiveEventBus.get<Boolean>("myAlbum").post(true)
                }.onFailure {
                    it.show()
                }
        }
    }

    private fun pictureSelectorGetPath(localMedia: LocalMedia): String {
        // Prefers the cropped path, then the compressed one, then the real path when the original
        // was kept, then any real path, and otherwise returns an empty string.
        return if (localMedia.isCut && localMedia.cutPath != null) {
            localMedia.cutPath
        } else if (localMedia.isCompressed && localMedia.compressPath != null) {
            localMedia.compressPath
        } else if (localMedia.isOriginal && localMedia.realPath != null) {
            localMedia.realPath
        } else if (localMedia.realPath != null) {
            localMedia.realPath
        } else {
            ""
        }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            // Sends px as the page number and pz as the page size of 10.
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<MyAlbumData>() {})
                .awaitResult {
                    // Page 1 replaces the list and ends the refresh animation. Any later page
                    // appends its items and ends the load-more animation.
                    when (page) {
                        1 -> {
                            albumAdapter.setNewInstance(it.res.toMutableList())
                            mBinding.smartRefresh.finishRefresh()
                        }
                        else -> {
                            albumAdapter.addData(it.res)
                            mBinding.smartRefresh.finishLoadMore()
                        }
                    }
                    // Stops load-more once the last page arrives. For example, with num_page 3,
                    // loading page 3 disables load-more until onRefresh turns it back on.
                    if (page >= it.page.num_page) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    it.show()
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. For example, if page 2 fails, page goes back to 1 and
                        // the next load-more requests 2 again.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load-more back on because an earlier last page may have disabled it.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initRequestData()
    }

    inner class AlbumAdapter :
        BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(R.layout.item_album) {

        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {

            with(holder.getView<ImageView>(R.id.iv_album)) {
                // Loads each file_url through Coil with the app's image loader and rounds the
                // corners with a 9dp radius converted to pixels.
                load(item.file_url, imageLoader = Coil.imageLoader(context), builder = {
                    transformations(RoundedCornersTransformation(dp2px(9.0f).toFloat()))
                })
            }
        }
    }

}

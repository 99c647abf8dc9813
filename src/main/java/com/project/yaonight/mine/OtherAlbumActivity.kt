/*
 * Shows another user's album as a three-column grid of rounded thumbnails. launcher passes the
 * community id and name as Intent extras, and lazy properties read them back once on first use.
 * initView sets the title and the grid. initRequestData fetches the album list and hands it to the
 * adapter, whose convert loads each image through Coil.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityOtherAlbumBinding
import com.project.yaonight.entity.AlbumData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

class OtherAlbumActivity : BaseActivity<ActivityOtherAlbumBinding>() {

    companion object {

        /*动态的ID*/
        private const val ID = "id"

        /*名称*/
        private const val NAME = "name"

        /**
         * With a null context nothing starts; communityId is stored under ID and read back later
         * as dynamicId.
         */
        fun launcher(context: Context?, communityId: Int, name: String) {
            context?.apply {
                val intent = Intent(context, OtherAlbumActivity::class.java).apply {
                    putExtra(ID, communityId)
                    putExtra(NAME, name)
                }
                startActivity(intent)
            }
        }

    }

    /*相册适配*/
    val albumAdapter = AlbumAdapter()

    /*用户的动态ID*/
    private val dynamicId: Int by lazy {
        // Falls back to 0 when the extra is missing, and that 0 is then sent as communityId in the
        // request.
        intent?.getIntExtra(ID, 0) ?: 0
    }

    /*用户的昵称*/
    private val name: String by lazy {
        // Falls back to empty, so a missing name leaves the title as just "的相册".
        intent?.getStringExtra(NAME) ?: ""
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status-bar icons, matching the black back icon set in initView.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityOtherAlbumBinding.initView() {
        titleBar.run {
            tvTitle.text = "${name}的相册"
            toolBar.setNavigationIcon(R.drawable.ic_back_black)
            toolBar.setNavigationOnClickListener {
                finish()
            }
        }
        recyclerView.apply {

            // The span count of 3 must match the 3 given to GridSpaceItemDecoration, or the
            // spacing is laid out for the wrong column count.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(8f), dp2px(8f)))
            adapter = albumAdapter

        }
    }

    override fun initRequestData() {
        // lifecycleScope cancels the request when the activity is destroyed, so the callback never
        // touches a dead adapter.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.other_album)
                .add("communityId", dynamicId)
                .toResponse<List<AlbumData>>()
                .awaitResult {
                    // setNewInstance replaces the adapter's data with this new mutable list rather
                    // than appending, so a repeated request shows only the latest result.
                    albumAdapter.setNewInstance(it.toMutableList())
                }
                .onFailure { it.show() }
        }
    }

    /**
     * 个人相册界面适配
     */
    inner class AlbumAdapter : BaseQuickAdapter<AlbumData, BaseViewHolder>(R.layout.item_album) {

        override fun convert(holder: BaseViewHolder, item: AlbumData) {
            val ivAlbum = holder.getView<ImageView>(R.id.iv_album)
            // The item's link_url fills the single %s in the path, before the fixed query string.
            val url = String.format("http://cdn.img.example/%s?x-oss-process=style/thum", item.link_url)
            val imageLoader = ivAlbum.context.imageLoader
            // Every bind enqueues a fresh request aimed at this view, with corners rounded to 9dp
            // converted to pixels.
            val request = ImageRequest.Builder(ivAlbum.context)
                .data(url)
                .target(ivAlbum)
                .transformations(RoundedCornersTransformation(dp2px(9f).toFloat()))
                .build()
            imageLoader.enqueue(request)
        }

    }

}

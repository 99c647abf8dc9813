/*
 * Shows a two-column staggered feed of community posts fetched page by page, where pull-to-refresh
 * restarts at page 1 and load-more asks for the next page. Each successful response goes to
 * calculateImageSize, which works out a width-to-height ratio for every item's first media URL,
 * using the imageData cache or a Glide load. The shared currentSize counter records how many items
 * are resolved. loadData commits the batch only when that counter reaches the batch size,
 * replacing the list on page 1 and appending on later pages. The adapter then sizes each cell's
 * image from the stored ratio.
 */
package com.project.yaonight.community

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommunityChildBinding
import com.project.yaonight.entity.DynamicData
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.mine.UserHomeActivity
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class CommunityChildFragment : BaseFragment<FragmentCommunityChildBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Number of items in the current batch whose scale has been settled; loadData resets it to 0
     * once the whole batch is committed.
     */
    private var currentSize = 0
    var page = 1
    private val communityChildAdapter = CommunityChildAdapter()
    /**
     * Tab position passed through newInstance, defaulting to 0; requestData sends it as type index
     * + 1.
     */
    private val index by lazy { arguments?.getInt(INDEX) ?: 0 }
    /**
     * Width/height ratios keyed by media URL, kept across pages so a repeated URL skips another
     * Glide load.
     */
    private val imageData = mutableMapOf<String, Float>()
    /**
     * Column width for the two-column grid, e.g. 1080 px screen gives 540.
     */
    private val imageWidth by lazy { ScreenUtils.getScreenWidth() / 2 }

    override fun FragmentCommunityChildBinding.initView() {
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = communityChildAdapter

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@CommunityChildFragment)

        // Only iv_avatar is registered as a child click view, so this branch is the only one that
        // can fire.
        communityChildAdapter.setOnItemChildClickListener { _, view, position ->
            val item = communityChildAdapter.data[position]
            when (view.id) {
                R.id.iv_avatar -> {
                    //跳转用户主页
                    UserHomeActivity.launcher(context, item.memberId, item.id)
                }
            }
        }
        // Posts with isComment == 2 show a toast instead of opening the detail screen.
        communityChildAdapter.setOnItemClickListener { _, _, position ->
            val item = communityChildAdapter.data[position]
            when {
                /** 关闭评论 */
                item.isComment == 2 -> toast("动态已关闭评论")
                /** 跳转到详情 */
                else -> {
                    DynamicDetailActivity.launcher(context, item.id)
                }
            }

        }
    }

    companion object {
        private const val INDEX = "index"

        @JvmStatic
        fun newInstance(position: Int): CommunityChildFragment {
            return CommunityChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, position)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enable load-more, because the last-page check in requestData may have turned it off.
        mBinding.smartRefresh.setEnableLoadMore(true)
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment is rolled back in requestData if the request fails, so the next load-more
        // retries the same page.
        page++
        requestData()
    }

    private fun requestData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", page)
                .add("pz", 10)
                .add("type", index + 1)
                .apply {
                    // Only the second tab (index 1) adds the city filter.
                    if (index == 1) {
                        add("city", 3930)
                    }
                }
                .toParser(object : ResponseParser<DynamicData>() {})
                .awaitResult {
                    // The adapter is not updated here; calculateImageSize hands the list on to
                    // loadData once every item has a scale.
                    calculateImageSize(it.records)
                    //如果最后一页
                    if (page.toString() == it.pages) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }
            // Error code 505 opens the login screen, and the generic error handling below still
            // runs.
            if (result.exceptionOrNull()?.getErrorCode() == 505) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
            result.exceptionOrNull()?.run {
                show()
                // A failed first page only stops the refresh spinner; a failed later page also
                // undoes the page++ from onLoadMore.
                if (page == 1) {
                    mBinding.smartRefresh.finishRefresh()
                } else {
                    page--
                    mBinding.smartRefresh.finishLoadMore()
                }
            }
        }
    }

    private fun calculateImageSize(imageList: List<DynamicItem>) {
        // An empty result still goes through loadData (0 == 0), so page 1 is cleared and the
        // spinner stops.
        if (imageList.isEmpty()) {
            loadData(imageList)
            return
        }
        imageList.forEach {
            // Items without media count as resolved with their default scale.
            if (it.linkUrl.isEmpty()) {
                currentSize++
                loadData(imageList)
                return@forEach
            }

            val linkUrl = it.linkUrl.first().linkUrl
            // A cached URL reuses its ratio without loading the image again.
            if (imageData[linkUrl] != null) {
                it.scale = imageData[linkUrl] ?: 0f
                currentSize++
                loadData(imageList)
                return@forEach
            }

            Glide.with(mBinding.root.context).load(linkUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Ratio is intrinsic width over height, e.g. an 800x1200 image gives about
                        // 0.667, which convert turns into a 540x810 cell.
                        imageData[linkUrl] =
                            resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                        it.scale = imageData[linkUrl] ?: 0f
                        currentSize++
                        loadData(imageList)
                    }

                    // Cleared and failed loads still count toward currentSize with scale 0, so the
                    // batch can still be committed.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        it.scale = 0f
                        currentSize++
                        loadData(imageList)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        it.scale = 0f
                        currentSize++
                        loadData(imageList)
                    }
                })
        }
    }

    private fun loadData(imageList: List<DynamicItem>) {
        // Each callback calls this, but only the call that brings the count to the batch size
        // commits the data.
        if (currentSize == imageList.size) {
            currentSize = 0
            if (page == 1) {
                // Page 1 replaces the whole list; later pages append below the rows already shown.
                communityChildAdapter.setNewInstance(imageList.toMutableList())
                mBinding.smartRefresh.finishRefresh()
            } else {
                communityChildAdapter.addData(imageList)
                mBinding.smartRefresh.finishLoadMore()
            }
        }
    }


    /**
     * First data load for the fragment, after the base class setup.
     */
    override fun initRequestData() {
        super.initRequestData()
        requestData()
    }

    private inner class CommunityChildAdapter :
        BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_community_child_list) {
        init {
            // Makes avatar taps reach the child click listener set in initView.
            addChildClickViewIds(R.id.iv_avatar)
        }

        override fun convert(holder: BaseViewHolder, item: DynamicItem) {
            val ivConvert = holder.getView<ImageView>(R.id.iv_convert)
            // With scale 0, from missing media or a failed or cleared load, the view's existing
            // layout params are kept.
            if (item.scale > 0f) {
                ivConvert.layoutParams =
                    ivConvert.layoutParams.apply {
                        width = imageWidth
                        height = (imageWidth.div(item.scale)).toInt()
                    }
            }
            if (item.linkUrl.isNotEmpty()) {
                var linkUrl = item.linkUrl.first()
                // Videos load through GlideEngine and images through Coil with bg_share as the
                // error drawable; other types load nothing here.
                if (linkUrl.communityType == 2) { // 视频
                    GlideEngine.createGlideEngine().loadImage(context, linkUrl.linkUrl, ivConvert)
                }
                if (linkUrl.communityType == 1) { // 图片
                    ivConvert.load(linkUrl.linkUrl) {
                        error(R.drawable.bg_share)
                    }
                }
            } else {
                // Posts without media show bg_share.
                ivConvert.load(R.drawable.bg_share)
            }
            // The type badge is hidden for communityType 0; type 1 gets the multiple-image icon
            // and any other value gets the video icon.
            holder.setGone(R.id.iv_type, item.communityType == 0)
            holder.setImageResource(
                R.id.iv_type,
                if (item.communityType == 1) R.drawable.ic_multiple_image else R.drawable.ic_video
            )
            holder.setGone(R.id.tv_desc, item.content.isEmpty())
            holder.setText(R.id.tv_desc, item.content)
            holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
                transformations(CircleCropTransformation())
            }


            holder.setText(R.id.tv_name, item.nickname)
            holder.setImageResource(
                R.id.iv_sex,
                if (item.sex == 2) R.drawable.ic_female_red else R.drawable.ic_male_blue
            )
            holder.getView<CheckBox>(R.id.check_praise).apply {
                text = item.likeCount.toString()
                isChecked = !item.isLike
                isEnabled = item.isLike
            }
        }
    }
}

/*
 * Shows a paged list of one member's posts, with pull-to-refresh and load-more, and opens a report
 * screen or the post's detail screen from a row. The launcher stores the member id and name in the
 * Intent. initView builds the title and list and wires the clicks. initRequestData posts the page
 * number, a page size of 10 and the member id, then replaces or extends the list. The shared page
 * counter is reset by onRefresh, advanced by onLoadMore and rolled back when a later page fails.
 * Rows put either a video player or an image grid into a container, and the player manager follows
 * the activity's pause, resume and destroy.
 */
package com.project.yaonight.community

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityUserDynamicBinding
import com.project.yaonight.entity.DynamicData
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.entity.LinkUrl
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.main.ReportActivity
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.launch
import me.simple.view.NineGridView
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 用户动态
 */
class UserDynamicActivity : BaseActivity<ActivityUserDynamicBinding>(), OnRefreshLoadMoreListener {

    companion object {
        private const val ID = "id"
        private const val NAME = "name"

        /**
         * A null context makes this return without starting anything; the two extras are read back
         * lazily through the id and name properties.
         */
        fun launcher(context: Context?, id: Int, name: String) {
            if (context == null) return
            Intent(context, UserDynamicActivity::class.java).apply {
                putExtra(ID, id)
                putExtra(NAME, name)
            }.also(context::startActivity)
        }
    }

    /**
     * 1-based index of the page being requested; onRefresh and onLoadMore change it before each
     * request, so the callbacks see the page that was asked for.
     */
    private var page = 1
    /**
     * Corner radius in pixels for NineGridAdapter's images, computed once on first use.
     */
    private val dp15 by lazy { dp2px(15f) }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    internal val userDynamicAdapter = UserDynamicAdapter()
    /**
     * Nullable because the intent may be null; a missing extra yields 0, and either value is sent
     * as member_id.
     */
    private val id by lazy { intent?.getIntExtra(ID, 0) }
    private val name by lazy { intent?.getStringExtra(NAME) ?: "" }
    override fun ActivityUserDynamicBinding.initView() {
        // A missing name extra falls back to an empty string, so the title then shows only the
        // suffix.
        titleBar.tvTitle.text = "${name}的动态"
        titleBar.toolBar.also {
            it.setNavigationIcon(R.drawable.ic_back_black)
            it.setNavigationOnClickListener {
                finish()
            }
        }
        // The activity handles both gestures itself through onRefresh and onLoadMore, which share
        // the page counter.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@UserDynamicActivity)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            this.context
                .dividerBuilder()
                .color(ColorUtils.getColor(R.color.c_4d999999))
                .size(1, 1)
                .build().addTo(this)
            adapter = userDynamicAdapter
        }
        // Only iv_more fires this, as registered in the adapter's init block; it opens the report
        // screen with type 3 and the post author's memberId.
        userDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dynamicItem = userDynamicAdapter.data[position]
            ReportActivity.launcher(this@UserDynamicActivity, 3, dynamicItem.memberId)
        }
        // A tap anywhere else on the row opens the post's detail screen by its id.
        userDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = userDynamicAdapter.data[position]
            DynamicDetailActivity.launcher(this@UserDynamicActivity, item.id)
        }
    }

    override fun initRequestData() {
        // The same request serves the first load, refresh and load-more; the value of page at call
        // time decides which one it is.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", page)
                .add("pz", 10)
                .add("member_id", id)
                .toParser(object : ResponseParser<DynamicData>() {})
                .awaitResult {
                    // Page 1 replaces the whole list, while later pages append; each branch stops
                    // only the indicator that its gesture started.
                    if (page == 1) {
                        userDynamicAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        userDynamicAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // pages arrives as a String, so page is converted to compare, e.g. with pages
                    // "3" load-more is turned off once page 3 arrives, until the next refresh
                    // turns it back on.
                    if (page.toString() == it.pages) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }
                .onFailure {
                    // Error code 505 opens the login screen on top of this one; other codes only
                    // stop the indicators below.
                    when (it.errorCode) {
                        505 -> startActivity(Intent(this@UserDynamicActivity, LoginActivity::class.java))
                    }
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Undoes onLoadMore's increment so a retry asks for the same page, e.g.
                        // page 2 becomes 3, fails, drops back to 2, and the next load-more
                        // requests 3 again.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is enabled again here because reaching the last page turned it off.
        page = 1
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so a failure must roll it back in onFailure.
        page++
        initRequestData()

    }

    override fun onPause() {
        super.onPause();
        // Players are driven through the shared GSYVideoManager rather than per row, so pausing
        // here stops whichever one is playing.
        GSYVideoManager.onPause();
    }

    override fun onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    override fun onDestroy() {
        super.onDestroy();
        // Releases every player the rows created, so none outlives the activity.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Every row uses one layout; convert rebuilds the media area on each bind because views are
     * recycled.
     */
    inner class UserDynamicAdapter : BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_user_dynamic_single_image) {
        init {
            addChildClickViewIds(R.id.iv_more)
        }

        override fun convert(holder: BaseViewHolder, item: DynamicItem) {
            holder.getView<ImageView>(R.id.iv_avatar).also { target ->
                target.load(item.avatar) {
                    transformations(CircleCropTransformation())
                }
            }
            holder.setText(R.id.tv_name, item.nickname)
            // A sex of 1 shows the male icon; any other value shows the female icon.
            holder.setImageResource(R.id.iv_sex, if (item.sex == 1) R.drawable.ic_male_blue else R.drawable.ic_female_red)
            holder.setText(R.id.tv_data, item.gpsCity)
            holder.setText(R.id.tv_content, item.content)
            // The time field is always set to an empty string.
            holder.setText(R.id.tv_time, "")
            holder.setText(R.id.tv_location, item.juLi)
            holder.getView<ImageView>(R.id.iv_praise).also {
                // A liked post keeps the praise view enabled with ic_no_praise_66, and an unliked
                // one disables it with ic_praise_66.
                if (item.isLike) {
                    it.isEnabled = true
                    it.setImageResource(R.drawable.ic_no_praise_66)
                } else {
                    it.isEnabled = false
                    it.setImageResource(R.drawable.ic_praise_66)
                }
            }
            holder.setText(R.id.tv_praise, item.likeCount.toString())
            val container = holder.getView<FrameLayout>(R.id.container)
            // A recycled holder still holds the previous item's player or grid, and without this
            // the new one would be stacked on top.
            container.removeAllViews()
            // 2 = video, 1 = images
            val type = if (item.linkUrl.isNotEmpty() && item.linkUrl.first().communityType == 2) {
                2
            } else {
                1
            }
            if (type == 2) {
                val gsyVideoPlayer = StandardGSYVideoPlayer(context)
                // The player spans the full width at a fixed 256dp height, with its title, back
                // and fullscreen buttons hidden.
                container.addView(gsyVideoPlayer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this@UserDynamicActivity.dp2px(256f)))
                gsyVideoPlayer.titleTextView.gone()
                gsyVideoPlayer.backButton.gone()
                gsyVideoPlayer.fullscreenButton.gone()
                gsyVideoPlayer.setNeedOrientationUtils(false)
                // Touch gestures, caching and auto-rotation are off, and the tag "dynamic" plus
                // the row's layout position are handed to the player to tie it to this row.
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(item.linkUrl.first().linkUrl)
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag("dynamic")
                    .setPlayPosition(holder.layoutPosition)
                    .build(gsyVideoPlayer);
            }
            if (type == 1) {
                val nineGridView = NineGridView(context)
                nineGridView.apply {
                    setItemGap(dp2px(10f))
                    // The grid shows at most 4 cells, with 10dp gaps between them.
                    setMaxCount(4)
                }
                container.addView(nineGridView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                // Each bind creates a fresh grid adapter over this item's links; an empty list
                // gives it zero items.
                nineGridView.setAdapter(NineGridAdapter(item.linkUrl))
            }
        }

    }


    /**
     * Adapts one post's link list to NineGridView, using the rounded image cell for multi-item
     * grids and a separate single-item view.
     */
    inner class NineGridAdapter(private val items: List<LinkUrl>) : NineGridView.Adapter() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindItemView(itemView: View, position: Int) {
            // Multi-item cells always load the link as an image with 15dp rounded corners,
            // whatever its communityType.
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            imageView.load(items[position].linkUrl) {
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_image, parent, false)
        }

        override fun adaptSingleView(): Boolean {
            return true
        }

        override fun adaptFourItem(): Boolean {
            return true
        }

        override fun onBindSingleView(singleView: View, position: Int) {
            // Type 2 sets up the player and starts playback as soon as it is bound, type 1 loads a
            // rounded image, and any other type leaves the view unbound.
            val item = items[position]

            if (item.communityType == 2) {
                val gsyVideoPlayer = singleView.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                gsyVideoPlayer.setUp(item.linkUrl, false, "")
                gsyVideoPlayer.titleTextView.gone()
                gsyVideoPlayer.backButton.gone()
                gsyVideoPlayer.fullscreenButton.gone()
                gsyVideoPlayer.setIsTouchWiget(false)
                gsyVideoPlayer.setNeedOrientationUtils(false)
                gsyVideoPlayer.startPlayLogic()
            }
            if (item.communityType == 1) {
                val imageView = singleView.findViewById<ImageView>(R.id.imageView)
                imageView.load(items[position].linkUrl) {
                    transformations(RoundedCornersTransformation(dp15.toFloat()))
                }
            }
        }

        override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
            // The layout is chosen from the first item; it must match onBindSingleView's lookup,
            // since video_player exists only in the video layout and imageView only in the image
            // one.
            if (items.isNotEmpty() && items.first().communityType == 2) {
                return LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_single_video, parent, false)
            }
            return LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_single_image, parent, false)
        }

    }
}

/*
 * Shows the detail screen for one community post, using the id passed in through the launch
 * intent. initRequestData fetches the post and fills the header, the like and comment state, a
 * media area and the comment list. The media area holds either a video player or an image grid,
 * chosen from the first link's type. Liking and sending a comment each call initRequestData again
 * on success, so the whole screen reloads from the server. Soft keyboard changes resize the input
 * panel, and video playback follows the activity's pause, resume and destroy.
 */
package com.project.yaonight.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityDynamicDetailBinding
import com.project.yaonight.entity.Comment
import com.project.yaonight.entity.DynamicDetailData
import com.project.yaonight.entity.LinkUrl
import com.bralaro.androidbaseframemvvm.base.ktx.animateHeight
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.launch
import me.simple.view.NineGridView
import rxhttp.RxHttp
import rxhttp.awaitResult

/**
 * 动态详情页面
 */
class DynamicDetailActivity : BaseActivity<ActivityDynamicDetailBinding>(),
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Holds the intent extra key and the entry point, so callers start this screen only through
     * launcher.
     */
    companion object{

        private const val DYNAMIC_ID = "dynamic_id"

        /**
         * 启动页面
         * @param id - 社区动态 Id
         */
        fun launcher(context: Context?,id:Int){
            // With a null context nothing is started and no error is raised.
            if (context != null) {
                val intent = Intent(context,DynamicDetailActivity::class.java)
                // The id is read back by dynamicId, which falls back to 0 when the extra is
                // missing; that 0 is still sent to the server.
                intent.putExtra(DYNAMIC_ID,id)
                context.startActivity(intent)
            }
        }
    }

    // 动态 Id
    private val dynamicId by lazy { intent?.getIntExtra(DYNAMIC_ID,0) ?: 0 }

    // 评论列表适配器
    internal val commentAdapter = CommentAdapter()

    // 15dp 对应的像素值，用于图片圆角
    private val dp15 by lazy { dp2px(15f) }

    /**
     * Sets up the title bar, the comment list with its dividers and adapter, and the click
     * handlers. It also registers the keyboard listener, which onDestroy later unregisters.
     */
    override fun ActivityDynamicDetailBinding.initView() {
        titleBar.tvTitle.text = "动态详情"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        with(recyclerViewComment){
            layoutManager = LinearLayoutManager(context)
            context
                .dividerBuilder()
                .size(1,2)
                .color(Color.parseColor("#33999999"))
                .insets(dp2px(66f),dp2px(22f))
                .build()
                .addTo(this)
            // The adapter starts empty and is filled only when initRequestData succeeds.
            adapter = commentAdapter
        }
        // 点击评论图片显示输入框
        mBinding.ivComment.setOnDebouncedClickListener {  KeyboardUtils.showSoftInput(mBinding.editText)  }
        // 点赞
        mBinding.ivPraise.setOnDebouncedClickListener {  likeDynamic()  }
        // 发布评论
        mBinding.tvSend.setOnDebouncedClickListener {  sendComment()  }

        // 注册软件盘变化监听器
        KeyboardUtils.registerSoftInputChangedListener(this@DynamicDetailActivity,this@DynamicDetailActivity)
    }

    /**
     * A height of 0 means the keyboard is hidden, so the panel goes back to its 48dp resting
     * height. Any other value lifts the panel to the keyboard's height so the input stays visible;
     * for example, an 800px keyboard animates the panel to 800px.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height == 0){
            mBinding.inputPanel.animateHeight(dp2px(48f))
        }else{
            mBinding.inputPanel.animateHeight(height)
        }
    }

    /**
     * Releases any player created for a video post and removes the keyboard listener registered in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Posts the form field communityId and, on success, rebuilds every part of the screen from the
     * response. The like and send-comment handlers also call this, so each step must work on views
     * that already hold data from an earlier load.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp
                .postForm(NetBaseUrlConstant.dynamic_details)
                .add("communityId",dynamicId)
                .toResponse<DynamicDetailData>()
                .awaitResult {
                    mBinding.apply {
                        //头像
                        ivAvatar.load(it.res.avatar) {
                            transformations(CircleCropTransformation())
                        }
                        //昵称
                        tvName.text = it.res.nickname
                        //性别
                        ivSex.setImageResource(if (it.res.sex == 2) R.drawable.ic_female_red else R.drawable.ic_male_blue)
                        //标签
                        tvDesc.text = ""
                        //内容
                        tvContent.text = it.res.content
                        //发布时间
                        tvTime.text = it.res.createTime
                        //距离
                        tvDistance.text = it.res.juLi

                        //如果不允许评论，则不能评论
                        ivComment.isEnabled = it.res.isComment == 1
                        // When isLike is true, the button stays enabled with the no_praise icon.
                        // When it is false, the button is disabled and shows the praise icon, so
                        // no second like request can be sent.
                        if (it.res.isLike) {
                            //可点赞
                            ivPraise.isEnabled = true
                            ivPraise.setImageResource(R.drawable.ic_no_praise_66)
                        } else {//已点赞，不可点赞
                            ivPraise.isEnabled = false
                            ivPraise.setImageResource(R.drawable.ic_praise_66)
                        }
                        tvPraise.text = it.res.likeCount.toString()
                        // When isComment is 2 the count is left out; the comment button itself is
                        // enabled only when isComment is 1.
                        tvComment.text = if (it.res.isComment == 2) "全部评论" else "全部评论(${it.res.commentCount})"

                        //展示视频或者图片 默认图片 1（重新加载时先移除上次的）
                        mBinding.container.removeAllViews()
                        // Video (2) is chosen only when the link list is non-empty and its first
                        // entry has communityType 2. An empty list or any other type gives 1, so
                        // an empty list builds an image grid with zero items.
                        val contentType = if (it.res.linkUrl.isNotEmpty() && it.res.linkUrl.first().communityType == 2) 2 else 1
                        // Without the removeAllViews call above, each reload after a like or
                        // comment would stack another player or grid in the container.
                        if (contentType == 2) {// 动态类型 2 展示视频
                            // A new player is built on every load; only the first link's URL is
                            // played, even if more links exist.
                            val videoPlay = StandardGSYVideoPlayer(this@DynamicDetailActivity)
                            // The player fills the container's width at a fixed height of 256dp.
                            mBinding.container.addView(videoPlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp2px(256f)))
                            videoPlay.apply {

                                titleTextView.gone()
                                //隐藏返回键
                                backButton.gone()
                                //隐藏全屏
                                fullscreenButton.gone()
                                //旋转
                                setNeedOrientationUtils(false)

                                // The options turn off touch gestures, caching while playing,
                                // automatic rotation and landscape lock, then apply to this player
                                // through build.
                                val gsyVideoOption = GSYVideoOptionBuilder()
                                gsyVideoOption.apply {
                                    setIsTouchWiget(false)//滑动
                                    setUrl(it.res.linkUrl.first().linkUrl)
                                    setVideoTitle("")
                                    setCacheWithPlay(false)
                                    setRotateViewAuto(false)
                                    setLockLand(false)
                                    setPlayTag("dynamic")
                                    setPlayPosition(0)
                                }.build(videoPlay)
                            }

                        }
                        //展示图片
                        if (contentType == 1) {// 动态类型 1展示图片
                            // The grid uses a 10dp gap between cells and is capped at 4 items.
                            val contentList = NineGridView(this@DynamicDetailActivity)
                            contentList.apply {
                                itemGap = 10f.dp2px().toInt()
                                maxCount = 4
                            }
                            mBinding.container.addView(contentList, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                            val linkUrl = it.res.linkUrl
                            contentList.adapter = NineGridAdapter(linkUrl)
                        }

                        //评论列表
                        commentAdapter.setNewInstance(it.commentList.toMutableList())
                    }
                }
                .onFailure {
                    // The error is always shown. Only error code 500 closes the screen; other
                    // failures keep whatever the last successful load displayed.
                    it.show()
                    // 请求失败时提示，错误码为 500 时关闭页面
                    if (it.getErrorCode() == 500){
                        finish()
                    }
                }
        }
    }

    /**
     * 发布评论
     */
    private fun sendComment(){
        // Only an exactly empty string is rejected; text made only of spaces is still sent.
        val commentContent = mBinding.editText.text.toString()
        if (commentContent.isEmpty()){
            toast("请输入要评论的内容")
            return
        }
        lifecycleScope.launch {
            RxHttp
                .postForm(NetBaseUrlConstant.send_comment)
                .add("communityId",dynamicId)
                .add("content",commentContent)
                .toResponse<String>()
                .awaitResult {
                    // The input is cleared only on success, so after a failed send the text stays
                    // for a retry.
                    mBinding.editText.setText("")
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(mBinding.editText)
                    toast("评论成功")
                    // Reloads the detail so the new comment and count appear, since the list is
                    // not updated locally.
                    initRequestData()
                }
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * 点赞动态
     */
    private fun likeDynamic(){
        lifecycleScope.launch {
            RxHttp
                .postForm(NetBaseUrlConstant.like_dynamic)
                .add("communityId",dynamicId)
                .toResponse<String>()
                .awaitResult {
                    // The success body is a String from the server, and it is shown to the user as
                    // is.
                    toast(it)
                    // Reloads so the like count and the like button's enabled state match the
                    // server.
                    initRequestData()
                }
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * Binds each Comment to item_comment with a circle-cropped avatar; sex 2 shows the female icon
     * and any other value shows the male icon.
     */
    internal inner class CommentAdapter: BaseQuickAdapter<Comment,BaseViewHolder>(R.layout.item_comment) {
        override fun convert(holder: BaseViewHolder, item: Comment) {
            holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar){
                    transformations(CircleCropTransformation())
            }
            holder.setText(R.id.tv_name,item.nickname)
            holder.setImageResource(R.id.iv_sex,if (item.sex == 2) R.drawable.ic_female_red else R.drawable.ic_male_blue)
            holder.setText(R.id.tv_content,item.commentContent)
            holder.setText(R.id.tv_time,item.createTime)
        }
    }

    /**
     * 宫格 adapter
     */
    internal inner class NineGridAdapter(private val items:List<LinkUrl>) : NineGridView.Adapter() {
        /**
         * The count is the full link list; the cap of 4 is applied by the grid's maxCount.
         */
        override fun getItemCount(): Int { return items.size }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dynamic_image,parent,false)
        }

        /**
         * Each cell loads its link URL with 15dp rounded corners, from dp15 computed once.
         */
        override fun onBindItemView(itemView: View, position: Int) {
            itemView.findViewById<ImageView>(R.id.imageView).load(items[position].linkUrl){
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
        }

        /**
         * Returning true makes a one-image post use onCreateSingleView's separate layout instead
         * of a grid cell.
         */
        override fun adaptSingleView(): Boolean {
            return true
        }

        override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dynamic_single_image,parent,false)
        }

        /**
         * Binds the single view the same way as a grid cell, with the same 15dp corners.
         */
        override fun onBindSingleView(singleView: View, position: Int) {
            singleView.findViewById<ImageView>(R.id.imageView).load(items[position].linkUrl){
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
        }

        override fun adaptFourItem(): Boolean {
            return true
        }
    }

    /**
     * Pauses the video manager's playback along with the activity; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}

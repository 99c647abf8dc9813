/*
 * Shows another member's profile page. launcher puts a member id and a dynamic id into the Intent,
 * and the lazy fields read them back. initView sets up the three lists and the action buttons.
 * initRequestData then starts four separate coroutine requests whose results fill the header views
 * and the three adapters. The requests finish in any order, and each one writes only to its own
 * views or adapter. Sending an evaluation runs all four requests again to refresh the page, while
 * initData turns the follow and comment buttons off once the profile response marks them as done.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.databinding.ActivityUserHomeBinding
import com.project.yaonight.dialog.CommentTagDialogFragment
import com.project.yaonight.entity.AlbumData
import com.project.yaonight.entity.DynamicData
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.entity.EvaluateData
import com.project.yaonight.entity.UserHomeData
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult

/**
 * 查看用户信息
 */
class UserHomeActivity : BaseActivity<ActivityUserHomeBinding>() {
    /**
     * Extra keys shared by launcher and the lazy readers below, so both sides must use the same
     * strings.
     */
    companion object {
        private const val ID = "id"
        private const val DYNAMIC_ID = "dynamicId"
        fun launcher(
            context: Context?,
            id: Int,
            dynamicId: Int
        ) {
            // A null context turns the call into a no-op, so callers can pass a context that may
            // be missing without checking it first.
            context ?: return
            val intent = Intent(context, UserHomeActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(DYNAMIC_ID, dynamicId)
            context.startActivity(intent)
        }
    }

    /**
     * Member id of the profile being shown, read once on first access, with 0 when the extra is
     * absent. It is sent as member_id in every request except the album one.
     */
    private val id: Int by lazy {
        intent?.getIntExtra(ID, 0) ?: 0
    }

    /**
     * 动态ID
     */
    private val dynamicId: Int by lazy {
        // Falls back to 0 without the extra. It is sent as communityId for the album request and
        // passed on to OtherAlbumActivity.
        intent?.getIntExtra(DYNAMIC_ID, 0) ?: 0
    }
    /**
     * Template for the tag chips: wrap width and the row's full height. Each chip gets its own
     * copy built from this after marginStart is set.
     */
    private val llLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The adapters are created with the activity, so initView can attach them and the request
     * callbacks can later replace their data.
     */
    internal val flexAdapter = FlexAdapter()
    internal val albumAdapter = AlbumAdapter()
    internal val dynamicAdapter = DynamicAdapter()
    override fun ActivityUserHomeBinding.initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back_black)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Opens the report screen for this member id.
        ivMore.setOnDebouncedClickListener {
            ReportActivity.launcher(this@UserHomeActivity, 2, id)
        }
        mBinding.recyclerViewComment.also {
            // Evaluation tags flow left to right and wrap into new rows, so the number of tags
            // decides how many lines the list takes.
            it.layoutManager = FlexboxLayoutManager(it.context, FlexDirection.ROW).apply {
                this.flexWrap = FlexWrap.WRAP
            }
            it.adapter = flexAdapter
        }
        recyclerViewAlbum.also {
            // The album and dynamic grids share one setup: three columns and a
            // GridSpaceItemDecoration with two 8dp spacing values.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.addItemDecoration(GridSpaceItemDecoration(3, dp2px(8F), dp2px(8F)))
            it.adapter = albumAdapter
        }
        recyclerViewDynamic.also {
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.addItemDecoration(GridSpaceItemDecoration(3, dp2px(8F), dp2px(8F)))
            it.adapter = dynamicAdapter
        }

        ivSendGift.setOnDebouncedClickListener {
            SendGiftDialogFragment.newInstance(id)
                .show(supportFragmentManager, "gift")
        }
        // The name is read from tvName at click time, so before the profile request returns it is
        // whatever text the layout holds.
        tvAlbumMore.setOnDebouncedClickListener {
            OtherAlbumActivity.launcher(this@UserHomeActivity, dynamicId, tvName.text.toString())
        }
        tvDynamicMore.setOnDebouncedClickListener {
            UserDynamicActivity.launcher(this@UserHomeActivity, id, tvName.text.toString())
        }
        ivFollow.setOnDebouncedClickListener {
            follow()
        }
        ivComment.setOnDebouncedClickListener {
            // The dialog hands back the chosen tag ids, which sendEvaluate joins and posts.
            val dialogFragment = CommentTagDialogFragment.newInstance(id)
            dialogFragment.setActionListener {
                sendEvaluate(it)
            }
            dialogFragment.show(supportFragmentManager, "comment")
        }
        // The gift section and the male action area are shown only when isMale() returns true, and
        // hidden otherwise.
        if (isMale()) {
            tvGiveGift.visible()
            recyclerViewGift.visible()
            viewMaleAction.visible()
        } else {
            tvGiveGift.gone()
            recyclerViewGift.gone()
            viewMaleAction.gone()
        }

    }

    override fun initRequestData() {
        // Each request runs in its own launch, so one failing does not stop the others. For this
        // profile request, the error goes through show(), and a non-null result from show() also
        // closes the activity.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_home)
                .add("member_id", id)
                .toResponse<UserHomeData>()
                .awaitResult {
                    // Posts 0 on viewCountUpdate before filling the page, so observers hear of
                    // each successful profile load.
                    LiveEventBus.get<Int>("viewCountUpdate").post(0)
                    initData(it)
                }
                .exceptionOrNull()?.show()?.let { finish() }
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", id)
                .toResponse<List<EvaluateData>>()
                .awaitResult {
                    // Tags whose n is 0 or less are dropped. For example, n values [3, 0, 1] leave
                    // two chips.
                    val tempList = it.filter {
                        it.n > 0
                    }
                    // setNewInstance replaces the whole list, so a rerun after sendEvaluate does
                    // not append to the old tags.
                    flexAdapter.setNewInstance(tempList.toMutableList())
                }
                .exceptionOrNull()?.show()
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.other_album)
                .add("communityId", dynamicId)
                .toResponse<List<AlbumData>>()
                .awaitResult {
                    // The error result is taken but not shown here, so a failed album load leaves
                    // the grid as it was.
                    albumAdapter.setNewInstance(it.toMutableList())
                }
                .exceptionOrNull()
        }
        lifecycleScope.launch {
            // Sends px 1 and pz 10 along with the member id. Only the records of the returned
            // DynamicData reach the grid.
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list).apply {
                add("px", 1)
                add("pz", 10)
                add("member_id", id)
            }.toResponse<DynamicData>()
                .awaitResult {
                    dynamicAdapter.setNewInstance(it.records.toMutableList())
                }
                .exceptionOrNull()?.show()
        }
    }
/**
 * 发送标签评论
 */
    internal fun sendEvaluate(evaluateList: List<Int>) {
        // Appends each id followed by a comma, then cuts the last character. For [3, 7] the
        // builder holds "3,7," and substring(0, lastIndex) gives "3,7".
        val evaluate = evaluateList.let {
            val builder = StringBuilder()
            it.forEach { i -> builder.append(i).append(",") }
            builder.substring(0, builder.lastIndex)// 去除最后一个逗号
        }
        LogUtils.i("evaluate", evaluate)
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.send_evaluate)
                .add("member_id", id)
                .add("type_ids", evaluate)
                .toResponse<String>()
                .awaitResult {
                    // On success, shows the server's text, then runs initRequestData again so the
                    // evaluate flag and the tag counts refresh.
                    toast(it)
                    initRequestData()
                }
                .exceptionOrNull()?.show()?.let { finish() }
        }
    }

    /**
     * Fills the header from one UserHomeData. It is called from the profile request callback right
     * after viewCountUpdate is posted.
     */
    internal fun initData(userHomeData: UserHomeData) {
        userHomeData.apply {
            // The background loads asynchronously through Coil's shared image loader, using avatar
            // as a path on the image host.
            Coil.imageLoader(mBinding.ivBg.context).enqueue(
                ImageRequest.Builder(mBinding.ivBg.context)
                    .data("http://cdn.img.example/${avatar}?x-oss-process=style/thum")
                    .target(mBinding.ivBg)
                    .build()
            )
            // 昵称
            mBinding.tvName.text = nickname
            // todo 性别区分
            mBinding.ivSex.setImageResource(R.drawable.ic_male_blue)
            // 年龄、星座
            mBinding.tvDesc.text = "$age" + "岁" + "·" + "$star_sign"
            // 在线状态
            mBinding.tvOnline.text = if (is_online == 2) "在线" else "离线"
            // 距离
            mBinding.tvDistance.text = juli
            // 所在城市
            mBinding.tvCity.text = city_name
            // 登录认证
            if (is_real == 2) mBinding.tvReal.visible() else mBinding.tvReal.gone()
            // 关注状态 2已关注
            if (follow == "2") {
                // The followed state uses the string "2", unlike the Int flags. It shows the
                // no-follow icon and disables the button so follow() cannot be started again.
                mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_no_follow)
                mBinding.ivFollow.isEnabled = false
            } else {
                mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_follow)
                mBinding.ivFollow.isEnabled = true
            }
            // 评价状态 2已评价
            if (evaluate == 2) {
                // The evaluate flag is an Int, where 2 means already evaluated. In that case the
                // comment icon is swapped and the button is disabled.
                mBinding.ivComment.setImageResource(R.drawable.ic_user_home_no_comment)
                mBinding.ivComment.isEnabled = false
            } else {
                mBinding.ivComment.setImageResource(R.drawable.ic_user_home_comment)
                mBinding.ivComment.isEnabled = true
            }
            // 身高
            mBinding.tvHeight.text = "0m"
            // 体重
            mBinding.tvWeight.text = "0kg"
            // 职业
            mBinding.tvJob.text = career
            // todo 常住城市
            mBinding.tvPermanentCity.text = ""
            // 期望约x个
            mBinding.llHopeContainer.removeAllViews()
            // Both chip rows are cleared before being rebuilt, so the repeated initData calls
            // after sendEvaluate do not stack chips.
            mBinding.llTagContainer.removeAllViews()
            hope.forEachIndexed { index, s ->
                val textView = SuperTextView(this@UserHomeActivity)
                textView.text = s
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                textView.setTextColor(ColorUtils.getColor(R.color.white))
                textView.setCorner(dp2px(4F).toFloat())
                textView.setSolid(Color.parseColor("#4DFFFFFF"))
                textView.setPadding(
                    dp2px(6F),
                    dp2px(4F),
                    dp2px(6F),
                    dp2px(4F)
                )
                // The first chip gets no start margin and later ones get 12dp, so gaps appear only
                // between chips. For example, three hopes get margins 0, 12 and 12 dp.
                if (index == 0) llLayoutParams.marginStart = dp2px(0F)
                else llLayoutParams.marginStart = dp2px(12F)
                // 每个标签使用独立的布局参数副本
                textView.layoutParams = LinearLayout.LayoutParams(llLayoutParams)
                mBinding.llHopeContainer.addView(textView)
            }
            // 好友标签
            friend_program.forEachIndexed { index, s ->
                val textView = SuperTextView(this@UserHomeActivity)
                textView.text = s
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                textView.setTextColor(ColorUtils.getColor(R.color.white))
                textView.setCorner(dp2px(4F).toFloat())
                textView.setSolid(Color.parseColor("#4DFFFFFF"))
                textView.setPadding(
                    dp2px(6F),
                    dp2px(4F),
                    dp2px(6F),
                    dp2px(4F)
                )
                // Uses the same chip styling and margin rule as the hope row, but adds the chips
                // to llTagContainer.
                if (index == 0) llLayoutParams.marginStart = dp2px(0F)
                else llLayoutParams.marginStart = dp2px(12F)
                textView.layoutParams = LinearLayout.LayoutParams(llLayoutParams)
                mBinding.llTagContainer.addView(textView)
            }
            // 个人签名
            mBinding.tvSign.text = introduce
        }
    }
/**
 * 关注
 */
    private fun follow() {
        // On success, shows the reply and swaps the icon to the followed image that initData also
        // uses.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.follow)
                .add("member_id", id)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                    mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_no_follow)
                }
                .exceptionOrNull()?.show()
        }
    }

    inner class FlexAdapter :
        BaseQuickAdapter<EvaluateData, BaseViewHolder>(R.layout.item_evaluate) {
        override fun convert(holder: BaseViewHolder, item: EvaluateData) {
            // Each evaluation chip shows only the tag name. The n value is used only for the
            // filter in initRequestData.
            holder.getView<SuperTextView>(R.id.tv_tag).text = item.name
        }
    }

    inner class AlbumAdapter
        : BaseQuickAdapter<AlbumData, BaseViewHolder>(R.layout.item_album) {
        override fun convert(holder: BaseViewHolder, item: AlbumData) {
            val imageView = holder.getView<ImageView>(R.id.iv_album)
            // Coil rounds the corners by 9dp, and link_url is appended to the image host path in
            // the same way as the avatar.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data("http://cdn.img.example/${item.link_url}?x-oss-process=style/thum")
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(dp2px(9F).toFloat()))
                    .build()
            )
        }
    }

    /**
     * Reuses the item_album layout and its iv_album view, so dynamic thumbnails look like the
     * album grid.
     */
    inner class DynamicAdapter :
        BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_album) {
        override fun convert(holder: BaseViewHolder, item: DynamicItem) {
            val imageView = holder.getView<ImageView>(R.id.iv_album)
            // Uses the linkUrl of the first entry in item.linkUrl as the full image address, with
            // no host prefix added, unlike the album.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(item.linkUrl.first().linkUrl)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(dp2px(9F).toFloat()))
                    .build()
            )
        }
    }
}

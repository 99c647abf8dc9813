/*
 * Shows a paged list of the user's follows, fetched from a form POST endpoint, with
 * pull-to-refresh and pull-up loading. initView registers the activity as the refresh layout's
 * listener. onRefresh resets the shared page field to 1 and onLoadMore increments it; both then
 * call initRequestData. That method reads page to decide whether to replace or append the
 * adapter's data, which indicator to finish, and whether to turn loading off. The inner adapter
 * binds each record to avatar, name, online label, description and follow-button colors.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFollowBinding
import com.project.yaonight.entity.FollowData
import com.project.yaonight.entity.FollowEntity
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class FollowActivity : BaseActivity<ActivityFollowBinding>(), OnRefreshLoadMoreListener {

    companion object {

        /**
         * The safe call makes this a no-op when context is null.
         */
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, FollowActivity::class.java))
        }
    }

    private val followAdapter = FollowAdapter()
    /**
     * Page index starting at 1, shared by both refresh callbacks and the request. A failed
     * load-more steps it back, so it keeps naming the last page that loaded.
     */
    private var page = 1

    override fun setStatusBar() {
        super.setStatusBar()
        // Runs after the base setup and asks for light status-bar mode, which draws dark icons on
        // this screen.
        BarUtils.setStatusBarLightMode(this,true)
    }

    override fun ActivityFollowBinding.initView() {
        titleBar.tvTitle.text = "我的关注"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        // Sends both the pull-down and the pull-up gesture to this activity's onRefresh and
        // onLoadMore.
        smartRefresh.setOnRefreshLoadMoreListener(this@FollowActivity)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Draws a thin, translucent gray line between rows.
            context.dividerBuilder()
                //设置分割线的大小
                .size(1, 1)
                //设置分割线的颜色
                .color(Color.parseColor("#4D999999"))
                .build()
                .addTo(this)
            setHasFixedSize(true)
            adapter = followAdapter
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A last-page response may have turned load-more off. Without turning it back on here, a
        // refreshed list could never page past its first page again.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initRequestData()
    }

    /**
     * Posts page as px and a fixed page size of 10 as pz, then handles the parsed entity on
     * success or the error on failure.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_foloow)
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<FollowEntity>() {})
                .awaitResult {
                    // Page 1 replaces the whole list and ends the refresh animation. Any later
                    // page appends and ends load-more. Each branch finishes its own indicator, or
                    // the layout would stay in its loading state.
                    if (page == 1) {
                        followAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        followAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // If pages parses as a number, loading stops once page reaches it. With page 3
                    // and pages "3", 3 >= 3, so load-more is turned off; page 2 keeps it on. If
                    // pages does not parse, the two values are compared as strings.
                    val pages = it.pages.toIntOrNull()
                    val noMore = if (pages != null) page >= pages else page.toString() >= it.pages
                    if (noMore) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    show(it)
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Undoes the increment from onLoadMore so that the next pull asks for the
                        // same page again.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    private inner class FollowAdapter : BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_follow) {
        override fun convert(holder: BaseViewHolder, item: FollowData) {
            val imageView = holder.getView<ImageView>(R.id.iv_avatar)
            // Appends the record's avatar path to a fixed image host and adds a thumbnail style
            // parameter.
            val url = "http://cdn.img.app.example/${item.avatar}?x-oss-process=style/thum"
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
            // Crops the loaded avatar to a circle before it is shown in the target view.
            request.transformations(CircleCropTransformation())
            loader.enqueue(request.build())
            holder.setText(R.id.tv_name, item.nickname)
            // An is_online value of 2 selects the online label; any other value shows offline.
            holder.setText(R.id.tv_online, " · ${if (item.is_online==2) "在线" else "不在线"}")
            holder.setText(R.id.tv_desc, "${item.age}岁·${item.star_sign}·${item.city_name}")
            val textView = holder.getView<SuperTextView>(R.id.tv_follow)
            // A follow value of "2" draws the button in gray; any other value draws it in orange.
            if (item.follow == "2") {
                textView.setStrokeColor(ColorUtils.getColor(R.color.ff999999))
                textView.setTextColor(ColorUtils.getColor(R.color.ff999999))
            } else {
                textView.setStrokeColor(Color.parseColor("#FFFFAD56"))
                textView.setTextColor(Color.parseColor("#FFFFAD56"))
            }
        }
    }
}

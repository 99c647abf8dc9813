/*
 * Shows the user's gift backpack as a paged two-column grid, with pull-to-refresh and pull-up
 * loading. It follows the same scheme as the follow list. onRefresh resets the shared page field
 * to 1 and re-enables loading, while onLoadMore increments it. Each callback then calls
 * initRequestData, which replaces or appends the adapter's data and turns loading off on the last
 * page. A failed load-more steps page back. The adapter shows an empty layout when there are no
 * gifts and binds each record's name and count.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityGiftBagBinding
import com.project.yaonight.entity.GiftBagData
import com.project.yaonight.entity.GiftBagEntity
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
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

class GiftBagActivity : BaseActivity<ActivityGiftBagBinding>(), OnRefreshLoadMoreListener {

    companion object {

        /**
         * The safe call makes this a no-op when context is null.
         */
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, GiftBagActivity::class.java))
        }
    }

    private val giftBagAdapter = GiftBagAdapter()
    /**
     * Page index starting at 1, shared by the refresh callbacks and the request. It only ever
     * moves back after a failed load-more.
     */
    private var page = 1

    override fun ActivityGiftBagBinding.initView() {
        titleBar.tvTitle.text = "礼物背包"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        smartRefresh.setOnRefreshLoadMoreListener(this@GiftBagActivity)
        recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            // Passes 2, which matches the grid's column count, and 26 dp converted to pixels for
            // the spacing between cells.
            addItemDecoration(GridSpaceItemDecoration(2,this@GiftBagActivity.dp2px(26f),0))
            setHasFixedSize(true)
            adapter = giftBagAdapter
            // Set after the adapter is attached. This layout appears whenever the adapter holds no
            // items, for example when page 1 returns no records.
            giftBagAdapter.setEmptyView(R.layout.empty_gift_bag)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // The previous response may have turned loading off at the last page, so it is turned back
        // on before reloading from page 1.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initRequestData()
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.gift_list)
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<GiftBagEntity>() {})
                .awaitResult {
                    // Page 1 replaces the data and ends the refresh; later pages append and end
                    // load-more.
                    if (page == 1) {
                        giftBagAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        giftBagAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    val pages = it.pages.toIntOrNull()
                    // Example: with page 2 and pages "2", 2 >= 2, so further loading is turned
                    // off. A pages value that does not parse is compared as a string.
                    val noMore = if (pages != null) page >= pages else page.toString() >= it.pages
                    if (noMore) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    show(it)
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Moves page back so that the next pull-up asks for the page that failed.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    private inner class GiftBagAdapter : BaseQuickAdapter<GiftBagData, BaseViewHolder>(R.layout.item_gift_bag) {
        override fun convert(holder: BaseViewHolder, item: GiftBagData) {
            // Every cell gets the same color resource as its image; nothing is loaded per gift.
            holder.setImageResource(R.id.iv_gift, R.color.material_color_red_100)
            // Shows the gift name and its count, separated by two spaces.
            holder.setText(R.id.tv_gift, "${item.gift_name}  ${item.gift_num}")
        }
    }
}

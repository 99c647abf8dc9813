/*
 * Shows a paged list of records from the black_list endpoint, each with a round avatar and a
 * nickname. Pull-to-refresh resets the page to 1 and turns load-more back on, while load-more
 * moves to the next page. Both then call initRequestData, which replaces the list on page 1 and
 * appends to it otherwise. It turns load-more off once the page matches the reported page count.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.transform.CircleCropTransformation

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityBlackListBinding
import com.project.yaonight.entity.BlackData
import com.project.yaonight.entity.BlackEntity
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

class BlackListActivity : BaseActivity<ActivityBlackListBinding>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * A null context starts nothing.
         */
        fun launcher(context: Context?) {
            context?.run {
                startActivity(Intent(this, BlackListActivity::class.java))
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    private val blackAdapter: BlackAdapter = BlackAdapter()
    /**
     * Holds the 1-based page index that the refresh listeners and the request callback share. The
     * callback reads it when the response arrives, not when the request was sent.
     */
    private var page: Int = 1

    override fun ActivityBlackListBinding.initView() {
        titleBar.run {
            tvTitle.text = "黑名单"
            toolBar.setNavigationIcon(R.drawable.ic_back_black)
            toolBar.setNavigationOnClickListener {
                this@BlackListActivity.finish()
            }
        }
        smartRefresh.setOnRefreshLoadMoreListener(this@BlackListActivity)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            context.dividerBuilder().size(1, 1).insets(this@BlackListActivity.dp2px(78f), this@BlackListActivity.dp2px(16f)).build().addTo(this@apply)
            setHasFixedSize(true)
            adapter = blackAdapter
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load-more back on, since reaching the last page may have turned it off.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request and lowered again if the request fails, so the
        // next load-more asks for the same page.
        page++
        initRequestData()
    }

    override fun initRequestData() {

        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // Sends the current page as px and a fixed 10 as pz.
            RxHttp.postForm(NetBaseUrlConstant.black_list)
                .add("px", page)
                .add("pz", 10)
                .toResponse<BlackEntity>()
                .awaitResult {
                    if (page == 1) {
                        // Copies the records into a mutable list for the adapter to own.
                        blackAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        blackAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // Compares the page as text with it.pages, so page 3 against "3" turns
                    // load-more off.
                    if (page.toString() == it.pages) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.exceptionOrNull()?.run {
                    show()
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    /**
     * An inner class, so each adapter belongs to one activity instance.
     */
    private inner class BlackAdapter : BaseQuickAdapter<BlackData, BaseViewHolder>(R.layout.item_black_list) {
        override fun convert(holder: BaseViewHolder, item: BlackData) {
            val imageView = holder.getView<ImageView>(R.id.iv_avatar)
            imageView.load(item.avatar) { transformations(CircleCropTransformation()) }
            holder.setText(R.id.tv_name, item.nickname)
        }

    }
}

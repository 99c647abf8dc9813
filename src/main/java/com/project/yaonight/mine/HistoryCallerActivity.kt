/*
 * Shows a paged list of past visitors fetched from the server, with pull-to-refresh, load-more and
 * a button that clears the history. initView makes the activity the refresh layout's listener and
 * binds the list to the inner adapter. onRefresh and onLoadMore change the shared page counter and
 * then call initRequestData, which asks for 10 records of that page. The page value decides
 * whether results replace or append to the adapter data and which refresh animation is finished.
 * Load-more is turned off once the last page arrives and turned back on by a refresh.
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
import com.project.yaonight.databinding.ActivityHistoryCallerBinding
import com.project.yaonight.entity.HistoryCallerData
import com.project.yaonight.entity.HistoryCallerEntity
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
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

/**
 * 历史访客
 */
class HistoryCallerActivity : BaseActivity<ActivityHistoryCallerBinding>(), OnRefreshLoadMoreListener {

    val historyAdapter = HistoryAdapter()
    /**
     * 1-based page index shared by refresh, load-more and the request callbacks.
     */
    var page = 1
    companion object {
        fun launcher(context: Context?) {
            // A null context starts nothing.
            if (context != null) {
                context.startActivity(Intent(context, HistoryCallerActivity::class.java))
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status bar icons over the light toolbar.
        BarUtils.setStatusBarLightMode(this, true)
    }
    override fun ActivityHistoryCallerBinding.initView() {
        tvTitle.text = "历史访客"
        toolBar.setNavigationIcon(R.drawable.ic_back_black)
        toolBar.setNavigationOnClickListener { finish() }

        tvRight.setOnDebouncedClickListener {
            clearHistory()
        }

        smartRefresh.setOnRefreshLoadMoreListener(this@HistoryCallerActivity)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Draws a thin line between rows, inset 78dp from the start and 16dp from the end.
            context.dividerBuilder()
                .size(1, 1)
                .insets(this@HistoryCallerActivity.dp2px(78f), this@HistoryCallerActivity.dp2px(16f))
                .build()
                .addTo(this)
            setHasFixedSize(true)
            adapter = historyAdapter
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more may have been disabled after reaching the last page, so a refresh turns it
        // back on before reloading page 1.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        initRequestData()
    }

    private fun clearHistory() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.clear_visitor)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    toast("清除成功")
                    // On success the list is emptied locally instead of being reloaded from the
                    // server.
                    historyAdapter.setNewInstance(mutableListOf())
                }.onFailure {
                    it.show()
                }
        }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_visitor)
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<HistoryCallerEntity>() {})
                .awaitResult {
                    // Page 1 replaces the list and ends the refresh animation; later pages append
                    // and end the load-more animation.
                    if (page == 1) {
                        historyAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        historyAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // With pages "3", load-more stops after page 3 loads; a non-numeric value
                    // counts as 0, so load-more stops after any page.
                    if (page >= (it.pages.toIntOrNull() ?: 0)) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    it.show()
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Steps back so the next load-more asks for the same page again rather
                        // than skipping it.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    inner class HistoryAdapter : BaseQuickAdapter<HistoryCallerData, BaseViewHolder>(R.layout.item_history_caller) {
        override fun convert(holder: BaseViewHolder, item: HistoryCallerData) {
            holder.getView<ImageView>(R.id.iv_avatar).apply {
                load(item.avatar) {
                    transformations(CircleCropTransformation())
                }
            }
            holder.setText(R.id.tv_name, item.nickname)
            // Only is_online equal to 2 shows the online label; every other value shows offline,
            // and likewise only sex 1 gets the male icon.
            holder.setText(R.id.tv_online, " · ${if (item.is_online == 2) "在线" else "不在线"}")
            holder.setImageResource(R.id.iv_sex, if (item.sex == 1) R.drawable.ic_male_blue else R.drawable.ic_female_red)
            holder.setText(R.id.tv_time, "访问时间:${item.atime}")
        }

    }
}

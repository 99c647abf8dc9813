/*
 * Shows one tab of a paged list of home items in a RecyclerView, with pull-to-refresh and
 * load-more driven by a shared page counter. initRequestData, onRefresh and onLoadMore all end in
 * requestData, which posts the page and a page size of 10 and then either replaces the list (page
 * 1) or appends to it. The tab position passed to newInstance decides whether an extra filter is
 * added, depending on the user's gender helper. Tapping a row's like icon posts a follow request
 * and marks that row as liked, while tapping elsewhere on the row opens the member's home screen.
 */
package com.project.yaonight.home

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentHomeChildBinding
import com.project.yaonight.entity.HomeItem
import com.project.yaonight.entity.HomeList
import com.project.yaonight.mine.UserHomeActivity
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class HomeChildFragment : BaseFragment<FragmentHomeChildBinding>(), OnRefreshLoadMoreListener {

    /**
     * Current page, starting at 1. onRefresh resets it, onLoadMore advances it, and requestData
     * reads it, rolling it back if a load-more request fails.
     */
    private var page = 1

    companion object {
        private const val INDEX = "index"

        @JvmStatic
        fun newInstance(position: Int) = HomeChildFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(INDEX, position)
                }
            }
    }

    /**
     * Reads the tab position stored by newInstance, or 0 when no arguments were set.
     */
    private val index by lazy {
        arguments?.getInt(INDEX) ?: 0
    }

    private val homeChildAdapter = HomeChildAdapter()

    override fun FragmentHomeChildBinding.initView() {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = homeChildAdapter
        }
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        // Fires only for the views registered with addChildClickViewIds, so only for iv_like. A
        // like request is sent only when follow is 1; any other value shows the already-liked
        // toast.
        homeChildAdapter.setOnItemChildClickListener { _, _, i ->
            val data = homeChildAdapter.data[i]
            if (data.follow == 1) {
                follow(data.member_id, i)
            } else {
                toast("您已赞过")
            }

        }
        homeChildAdapter.setOnItemClickListener { _, _, i ->
            val data = homeChildAdapter.data[i]
            UserHomeActivity.launcher(context, data.member_id, 0)
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@HomeChildFragment)
    }

    /**
     * 点赞
     */
    private fun follow(id: Int, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp
                .postForm(NetBaseUrlConstant.follow)
                .add("member_id", id)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Sets the row to the liked state, which convert draws with ic_praise_66, and
                    // rebinds only that row.
                    homeChildAdapter.data[position].follow = 2
                    homeChildAdapter.notifyItemChanged(position)
                    toast(it)
                }
                .onFailure {
                    show(it)
                }
        }
    }

    private fun requestData() {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp
                .postForm(NetBaseUrlConstant.home_list)
                .add("px", page)
                .add("pz", 10)
                .add("adcode", 3930)
                .apply {
                    // The filters apply only on the tab at position 1: a female user gets vip=2
                    // and a male user gets is_goddess=2.
                    if (isFeMale() && index == 1) {
                        add("vip", 2)
                    }
                    if (isMale() && index == 1) {
                        add("is_goddess", 2)
                    }
                }
                .toParser(object : ResponseParser<HomeList>() {})
                .awaitResult {
                    // Page 1 replaces the adapter data and ends the refresh spinner; later pages
                    // append to the data and end the load-more spinner.
                    if (page == 1) {
                        homeChildAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        homeChildAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // pages is compared as text. For example, if pages is "3", the third
                    // successful load turns load-more off until the next refresh.
                    if (page.toString() == it.pages) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }
                .onFailure {
                    show(it)
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Steps back the increment made by onLoadMore, so the next load-more asks
                        // for the same page again.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    override fun initRequestData() {
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enables load-more, which requestData may have turned off on the last page.
        mBinding.smartRefresh.setEnableLoadMore(true)
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        requestData()
    }


    inner class HomeChildAdapter :
        BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_home_child_list) {

        init {
            // Registers the like icon as a child click view so that the fragment's child click
            // listener receives taps on it.
            addChildClickViewIds(R.id.iv_like)
        }

        override fun convert(holder: BaseViewHolder, item: HomeItem) {
            holder.getView<ImageView>(R.id.iv_bg).run {
                // Loads the background image, and shows bg_share if the load fails.
                load(item.background) {
                    error(R.drawable.bg_share)
                }
            }
            holder.setText(R.id.tv_name, item.nickname)
            holder.setText(R.id.tv_age, item.age.toString())
            holder.setText(R.id.tv_city, item.city_name)
            // tv_kg is always cleared to an empty string.
            holder.setText(R.id.tv_kg, "")
            holder.setImageResource(R.id.iv_like, if (item.follow == 2) R.drawable.ic_praise_66 else R.drawable.ic_no_like_60)
            holder.setText(R.id.tv_login_time, item.login)
        }

    }
}

/*
 * Shows the wallet: balance and withdrawable amounts loaded from one endpoint, and a paged
 * transaction list loaded from another, driven by the pull-to-refresh layout. The page field is
 * shared state: onRefresh resets it to 1, onLoadMore increments it, and getData reads it to choose
 * between replacing and appending the list. Recharge opens a dialog whose chosen product id goes
 * to pay. The result comes back through onCallback, which reloads the balance and closes the
 * dialog found by its "recharge" tag.
 */
package com.project.yaonight.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.alipay.AliPayTools
import com.project.yaonight.databinding.ActivityWalletBinding
import com.project.yaonight.entity.WalletDetail
import com.project.yaonight.entity.WalletDetailItem
import com.project.yaonight.entity.WalletInfo
import com.project.yaonight.interfaces.OnRequestListener
import com.project.yaonight.mine.WithdrawActivity
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import com.bralaro.androidbaseframemvvm.common.http.toResponse

/**
 * 我的钱包
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), OnRefreshLoadMoreListener,
    OnRequestListener {
    /**
     * One-based page number sent as "px". A failed load-more in getData steps it back so the next
     * attempt retries the same page.
     */
    private var page: Int = 1
    private val walletAdapter: WalletAdapter = WalletAdapter()
    override fun ActivityWalletBinding.initView() {
        titleBar.apply {
            tvTitle.apply {
                text = "钱包"
                setTextColor(ColorUtils.getColor(R.color.white))
            }
            toolBar.apply {
                setNavigationIcon(R.drawable.ic_back_white)
                setNavigationOnClickListener { finish() }
            }
        }
        smartRefresh.setOnRefreshLoadMoreListener(this@WalletActivity)
        recyclerView.apply {
            val divider =
                context.dividerBuilder()
                    .size(1, 1)
                    .color(Color.parseColor("#4D999999"))
                    .insets(this@WalletActivity.dp2px(16f), this@WalletActivity.dp2px(16f))
                    .build()
            divider.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = walletAdapter
        }
        tvRecharge.setOnDebouncedClickListener {
            // The balance text currently on screen is handed to the dialog. The tag "recharge"
            // must match the lookup in onCallback, or the dialog will not be dismissed after
            // payment.
            RechargeDialogFragment.newInstance(mBinding.tvBalanceNum.text.toString()).apply {
                setActionListener { pay(it) }
                show(supportFragmentManager, "recharge")
            }
        }
        tvGet.setOnDebouncedClickListener {
            WithdrawActivity.launcher(this@WalletActivity)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        getWalletInfo()
        getData()
    }

    private fun pay(productId: Int) {
        lifecycleScope.launch(block = WalletActivityPayClosure(productId, this))
    }

    override fun onCallback(code: Int, msg: String?) {
        // Only code 9000 reloads the balance and dismisses the dialog. Any other code only toasts
        // the message and leaves the dialog open.
        if (code == 9000) {
            getWalletInfo()
            val fragment = supportFragmentManager.findFragmentByTag("recharge")
            if (fragment is DialogFragment) {
                fragment.dismiss()
            }
        } else {
            "支付失败:$msg".toast()
        }
        LogUtils.d("payResult->code=$code,msg->$msg")
    }

    private fun getWalletInfo() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toResponse<WalletInfo>()
                .awaitResult {
                    mBinding.tvBalanceNum.text = it.balance.toString()
                    mBinding.tvWithdrawalNum.text = it.withBalance.toString()
                }.getOrElse { it.show() }
        }
    }

    private fun getData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_list)
                .add("px", page)
                .add("pz", 10)
                .toResponse<WalletDetail>()
                .awaitResult {
                    // Page 1 replaces the whole list, as a refresh does. Later pages append, and
                    // each branch stops the matching refresh or load-more indicator.
                    if (page == 1) {
                        walletAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        walletAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // pages arrives as text, so the page number is compared as a string. For
                    // example, page 3 with pages "3" turns load-more off until onRefresh turns it
                    // back on.
                    if (page.toString() == it.pages) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.getOrElse {
                    it.show()
                    // A failed first page only stops the refresh indicator, and the existing list
                    // stays as it was.
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        // Undoes the increment from onLoadMore so that the same page is requested
                        // again.
                        page--
                        mBinding.smartRefresh.finishLoadMore()
                    }
                }
        }
    }

    inner class WalletAdapter :
        BaseQuickAdapter<WalletDetailItem, BaseViewHolder>(R.layout.item_wallet) {
        override fun convert(holder: BaseViewHolder, item: WalletDetailItem) {
            holder.setText(R.id.tv_title, item.type_name)
                .setText(R.id.tv_order, "订单号：${item.trade_no}")
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_balance, "余额：${item.after_money}")
            // An amount containing "+" gets the first colour and every other amount gets the
            // second, so the sign in the server text decides the colour.
            if (item.money.contains("+")) {
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FFFF5F6D"))
            } else {
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FF4AB1FF"))
            }
            holder.setText(R.id.tv_money, item.money)
            // The listener is set again on each bind, so a recycled row copies its current item's
            // trade number.
            holder.getView<View>(R.id.tv_copy).setOnDebouncedClickListener {
                ClipboardUtils.copyText(item.trade_no)
                "复制订单号成功".toast()
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A previous last page may have turned load-more off, so a refresh must re-enable it
        // before fetching page 1.
        mBinding.smartRefresh.setEnableLoadMore(true)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches AliPayTools when the activity that registered as its listener goes away.
        AliPayTools.detach()
    }

    companion object {
        fun launcher(context: Context?) {
            // Does nothing when context is null.
            context?.startActivity(Intent(context, WalletActivity::class.java))
        }
    }
}

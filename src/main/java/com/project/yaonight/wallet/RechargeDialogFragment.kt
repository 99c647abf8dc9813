/*
 * Shows the user's remaining coin balance in a bottom sheet, loads the recharge packages from the
 * server into a three-column grid where one item is highlighted as selected, and on confirm passes
 * the selected package's id to the caller's callback. The balance arrives through fragment
 * arguments, the package list arrives asynchronously in initData, and the callback must be set
 * with setActionListener before the confirm button is tapped or the tap does nothing.
 */
package com.project.yaonight.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentRechargeDialogBinding
import com.project.yaonight.entity.RechargeData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 充值弹窗
 */
class RechargeDialogFragment : BaseBottomSheetFragment<FragmentRechargeDialogBinding>() {

    companion object {
        /**
         * Argument key under which newInstance stores the balance and the coin property reads it
         * back.
         */
        private const val COIN = "coin"

        @JvmStatic
        fun newInstance(coin: String): RechargeDialogFragment {
            val fragment = RechargeDialogFragment()
            val bundle = Bundle()
            bundle.putString(COIN, coin)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val coin by lazy {
        // Falls back to "0" when there are no arguments or the key is absent.
        arguments?.getString(COIN) ?: "0"
    }

    override fun initView(view: View) {
        // Builds the balance line so that only the coin value gets the highlight color; the text
        // before and after it keeps the default color.
        SpanUtils.with(mBinding.tvMoney)
            .append("剩余：")
            .append(coin)
            .setForegroundColor(Color.parseColor("#FFFF5F6D"))
            .append("个遥币")
            .create()

        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            // The first value matches the span count of 3 so the spacing lines up with the
            // columns.
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(12f), dp2px(8f)))
            adapter = rechargeAdapter
        }

        mBinding.tvSure.setOnDebouncedClickListener {
            val index = rechargeAdapter.select
            // The selection defaults to 0, so while the list is empty (request still pending or
            // failed) getOrNull yields null and the tap is ignored.
            val rechargeData = rechargeAdapter.data.getOrNull(index) ?: return@setOnDebouncedClickListener
            sureClickListener?.let {
                it(rechargeData.id)
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope; on success the adapter's list is replaced,
            // on failure the exception is handed to show().
            RxHttp.postForm(NetBaseUrlConstant.recharge_package)
                .add("system", 1)
                .toParser(object : ResponseParser<List<RechargeData>>() {})
                .awaitResult {
                    rechargeAdapter.setNewInstance(it.toMutableList())
                }
                .exceptionOrNull()
                ?.show()
        }
    }

    /**
     * Initialized at construction, so it already exists when initView assigns it to the
     * RecyclerView.
     */
    val rechargeAdapter = RechargeAdapter()

    inner class RechargeAdapter(var select: Int = 0) :
        BaseQuickAdapter<RechargeData, BaseViewHolder>(R.layout.item_recharge) {
        override fun convert(holder: BaseViewHolder, item: RechargeData) {
            holder.setText(R.id.tv_coin, "${item.t1_num}个")
            holder.setText(R.id.tv_money, "${item.rmb}元")

            // Selection is tracked by layout position, e.g. with select = 0, tapping position 2
            // sets select to 2 and refreshes both 0 and 2, so their backgrounds swap.
            if (select == holder.layoutPosition) {
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_item_select_bg)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_item_bg)
            }
            // Re-attached on every bind so the click reads the holder's current position.
            holder.itemView.setOnDebouncedClickListener {
                if (select != holder.layoutPosition) {
                    val lastSelect = select
                    select = holder.layoutPosition
                    notifyItemChanged(lastSelect)
                    notifyItemChanged(select)
                }
            }
        }
    }

    /**
     * Receives the package id rather than its grid position.
     */
    private var sureClickListener: ((Int) -> Unit)? = null
    fun setActionListener(sureClickListener: (Int) -> Unit) {
        this.sureClickListener = sureClickListener
    }
}

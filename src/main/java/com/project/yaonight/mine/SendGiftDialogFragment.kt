/*
 * Shows a bottom sheet for sending one gift to the user whose id comes from the arguments. On data
 * load it fetches the wallet balance into tvCoin and the gift list, splits that list into pages of
 * eight, and shows them in a banner pager where each page is a four-column grid. Tapping a gift
 * stores its id in both the banner adapter and the fragment, then rebinds every page so the
 * highlight moves. Sending posts that id; a 909 failure opens a recharge dialog whose choice leads
 * to pay, and a payment callback of 9000 refreshes the balance and dismisses that dialog.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentSendGiftDialogBinding
import com.project.yaonight.entity.SendGiftData
import com.project.yaonight.entity.WalletInfo
import com.project.yaonight.interfaces.OnRequestListener
import com.project.yaonight.wallet.RechargeDialogFragment
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.http.toResponse
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 类的介绍:发送礼物
 */
class SendGiftDialogFragment :
    BaseBottomSheetFragment<FragmentSendGiftDialogBinding>(), OnRequestListener {

    /**
     * Set in initView; if it is still null when the gift list arrives, the list is silently not
     * shown.
     */
    private var bannerView: BannerViewPager<List<SendGiftData>>? = null

    private val userId: Int by lazy {
        // Falls back to 0 when the fragment was built without arguments, and that 0 is then sent
        // as uid_get.
        arguments?.getInt(ID)?: 0
    }

    /**
     * 0 means no gift chosen, and sendGift refuses to send in that state.
     */
    private var selectId: Int = 0

    companion object {
        private const val ID = "id"

        @JvmStatic
        fun newInstance(id: Int): SendGiftDialogFragment {
            val fragment = SendGiftDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the theme does not apply.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        bannerView = view.findViewById(R.id.banner_view_pager)
        mBinding.tvSend.setOnDebouncedClickListener {
            sendGift()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getWalletInfo()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.gift_panel)
                .toParser(object : ResponseParser<List<SendGiftData>>() {})
                .awaitResult {
                    // Each sublist becomes one banner page, so 19 gifts give pages of 8, 8 and 3.
                    val result = it.chunked(8)
                    bannerView?.let { pager ->
                        pager.setLifecycleRegistry(lifecycle).setAdapter(BannerAdapter {
                            selectId = it
                            // Rebinds every page so each builds a new GiftAdapter with the new
                            // selection; this clears the highlight on other pages too.
                            bannerView?.adapter?.notifyDataSetChanged()
                        }).setAutoPlay(false).create(result)
                    }
                }.onFailure {
                    it.show()
                }
        }
    }

    private fun getWalletInfo() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toParser(object : ResponseParser<WalletInfo>() {})
                .awaitResult {
                    mBinding.tvCoin.text = it.balance.toString()
                }.onFailure {
                    it.show()
                }
        }
    }

    /**
     * Always sends a quantity of 1 of the selected gift.
     */
    private fun sendGift() {
        if (selectId == 0) {
            toast("请选择赠送的礼物")
            return
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.send_gift)
                .add("gift_id", selectId)
                .add("uid_get", userId)
                .add("num", 1)
                .toResponse<String>()
                .awaitResult {
                    // Shows the server's response string as the success message.
                    toast(it)
                }
                .onFailure {
                    // 909: balance too low, offer a recharge
                    if (it.errorCode == 909) {
                        // The balance passed in is whatever text tvCoin shows, so it is the last
                        // value getWalletInfo loaded.
                        val rechargeFragment =
                            RechargeDialogFragment.newInstance(mBinding.tvCoin.text.toString())
                                .apply {
                                    // The chosen product is paid for from this fragment, and the
                                    // result is expected back through onCallback.
                                    setActionListener { productId -> pay(productId) }
                                }
                        // The "recharge" tag is how onCallback later finds this dialog to dismiss
                        // it.
                        rechargeFragment.show(childFragmentManager, "recharge")
                    }
                    // The error is shown even when the recharge dialog has been opened.
                    it.show()
                }
        }
    }

    internal fun pay(productId: Int) {
        // Runs the payment block in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = SendGiftDialogFragmentPayClosure(productId, this))
    }

    override fun onCallback(code: Int, msg: String?) {
        // Only 9000 counts as success; any other code leaves the recharge dialog open and shows
        // msg in a toast.
        if (9000 == code) {
            getWalletInfo()
            val rechargeFragment = childFragmentManager.findFragmentByTag("recharge")
            if (rechargeFragment != null && rechargeFragment is DialogFragment) {
                rechargeFragment.dismiss()
            }
        } else {
            toast("支付失败:$msg")
        }
        LogUtils.d("payResult->code=$code,msg->$msg")
    }


    /**
     * Inner, so it can reach dp2px on the fragment. Its own selectId shadows the fragment's field,
     * and bindData reads this copy.
     */
    inner class BannerAdapter(val giftClick: (Int) -> Unit) :
        BaseBannerAdapter<List<SendGiftData>>() {

        var selectId: Int = 0

        override fun bindData(
            holder: BaseViewHolder<List<SendGiftData>>?,
            data: List<SendGiftData>?,
            position: Int,
            pageSize: Int
        ) {
            // Built fresh on every bind with the current selection, because GiftAdapter fixes the
            // highlighted id at construction.
            val mAdapter = GiftAdapter(selectId)
            holder?.run {
                findViewById<RecyclerView>(R.id.recycler_view)?.run {
                    layoutManager = GridLayoutManager(context, 4)
                    // Pages are rebound after each selection, so without this check the spacing
                    // decoration would be added again on every rebind.
                    if (this.itemDecorationCount == 0) {
                        addItemDecoration(
                            GridSpaceItemDecoration(
                                4,
                                this@SendGiftDialogFragment.dp2px(22f),
                                0
                            )
                        )
                    }
                    adapter = mAdapter
                }
            }
            // A null page becomes an empty grid instead of failing.
            mAdapter.setNewInstance(data?.toMutableList() ?: arrayListOf())
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val id = mAdapter.data[position].id
                // Stored before giftClick so that the rebind it triggers highlights this id.
                selectId = id
                giftClick(id)
            }
        }


        override fun getLayoutId(viewType: Int): Int {
            // This container layout must contain recycler_view, or the page shows no grid.
            return R.layout.item_gift_panel_container
        }
    }

    /**
     * Because selectId is fixed per instance, changing the highlight requires a new adapter, not a
     * refresh of this one.
     */
    private inner class GiftAdapter(private val selectId: Int) :
        BaseQuickAdapter<SendGiftData, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_gift_panel) {

        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: SendGiftData) {
            holder.getView<ImageView>(R.id.iv_gift).load(item.gift_img)
            holder.setText(R.id.tv_gift_name, item.gift_name)
            holder.setText(R.id.tv_coin, item.purchase_price.toString())
            // Compared per item, so at most the item whose id matches gets the selected background
            // and the rest are transparent.
            if (selectId == item.id) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_select_gift)
            } else {
                holder.itemView.setBackgroundResource(R.color.transparent)
            }
        }
    }


}

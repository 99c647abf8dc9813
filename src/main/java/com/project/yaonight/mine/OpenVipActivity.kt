/*
 * Shows the membership screen: a fixed grid of four perks, a three-column grid of packages loaded
 * from the server, and the user's profile and membership state. initRequestData starts two
 * independent coroutine requests. The profile response fills the header, shows or hides the renew
 * icon, and swaps the open button's background. The package response replaces the package list and
 * sets which entry is preselected. PackageAdapter keeps the chosen position in select, which both
 * buttons read through getVipId before calling openVip; when nothing valid is selected, a toast is
 * shown instead.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityOpenVipBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.entity.VIpPackageData
import com.project.yaonight.entity.VipPowerData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.invisible
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

import coil.load
import coil.transform.CircleCropTransformation

import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class OpenVipActivity : BaseActivity<ActivityOpenVipBinding>() {

    companion object {
        /**
         * With a null context the safe call skips startActivity, so nothing opens.
         */
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, OpenVipActivity::class.java))
        }
    }

    /**
     * Both adapters are created with the activity, so the click handlers and the network callbacks
     * share the same instances.
     */
    private val vipAdapter = VipAdapter()
    private val packageAdapter = PackageAdapter()

    override fun ActivityOpenVipBinding.initView() {
        titleBar.tvTitle.text = "会员中心"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        recyclerViewPower.run {
            // Four columns hold the four perk entries below in a single row; the decoration is
            // given the same span count of 4.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    this@OpenVipActivity.dp2px(5f),
                    this@OpenVipActivity.dp2px(8f)
                )
            )
            adapter = vipAdapter
            // The perks are a fixed local list and never come from the server.
            vipAdapter.setNewInstance(
                mutableListOf(
                    VipPowerData(R.drawable.ic_vip1, "无限查看", "无限次查看资料"),
                    VipPowerData(R.drawable.ic_vip2, "邂逅女神", "优先邂逅合适的女神"),
                    VipPowerData(R.drawable.ic_vip3, "优先曝光", "异性首页优先推荐"),
                    VipPowerData(R.drawable.ic_vip4, "畅享邂逅", "每日邂逅次数升级为10次")
                )
            )
        }
        recyclerViewPackage.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    this@OpenVipActivity.dp2px(5f),
                    this@OpenVipActivity.dp2px(8f)
                )
            )
            // The adapter starts empty and is filled once the vip_package request succeeds.
            adapter = packageAdapter
        }

        //续费
        mBinding.ivRenew.setOnDebouncedClickListener {
            // getVipId returns -1 when no valid row is selected, and the check also rejects an id
            // of 0, so openVip only runs with a positive id.
            val vipId = packageAdapter.getVipId()
            if (vipId > 0) {
                openVip(vipId)
            } else {
                toast("请选择所需套餐")
            }
        }
        //开通
        mBinding.tvOpenVip.setOnDebouncedClickListener {
            // Same guard as the renew icon, so both buttons behave identically.
            val vipId = packageAdapter.getVipId()
            if (vipId > 0) {
                openVip(vipId)
            } else {
                toast("请选择所需套餐")
            }
        }
    }

    override fun initRequestData() {
        // The two launches run concurrently and write to different views, so their completion
        // order does not matter.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toParser(object : ResponseParser<PersonalData>() {})
                .awaitResult {
                    mBinding.ivAvatar.load(it.avatar) {
                        transformations(CircleCropTransformation())
                    }
                    mBinding.tvName.text = it.nickname
                    mBinding.tvTime.text = it.vip_time
                    // Only a vip value of 2 shows the badge and renew icon; any other value uses
                    // invisible, which keeps their layout space.
                    if (it.vip == 2) {
                        mBinding.ivVip.visible()
                        mBinding.ivRenew.visible()
                        mBinding.tvOpenVip.setBackgroundResource(R.drawable.ic_btn_renew_vip)
                    } else {
                        mBinding.ivVip.invisible()
                        mBinding.ivRenew.invisible()
                        mBinding.tvOpenVip.setBackgroundResource(R.drawable.ic_btn_open_vip)
                    }
                }.onFailure { it.show() }
        }

        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.vip_package)
                .add("system", 1)
                .toParser(object : ResponseParser<List<VIpPackageData>>() {})
                .awaitResult {
                    // A mutable copy is made because setNewInstance takes a mutable list.
                    val list = it.toMutableList()
                    // preselect the package marked as active
                    packageAdapter.select = list.indexOfFirst { item -> item.active == 2 }
                    packageAdapter.setNewInstance(list)
                }.onFailure { it.show() }
        }
    }

    private fun openVip(id: Int) {
        // The id is handed to the closure, which runs in lifecycleScope and so is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(block = OpenVipActivityOpenVipClosure(id))
    }

    private inner class VipAdapter :
        BaseQuickAdapter<VipPowerData, BaseViewHolder>(R.layout.item_vip_power) {
        override fun convert(holder: BaseViewHolder, item: VipPowerData) {
            holder.run {
                setImageResource(R.id.iv_vip, item.vipRes)
                setText(R.id.tv_name, item.vipName)
                setText(R.id.tv_desc, item.vipDesc)
            }
        }
    }

    /**
     * select starts at 0, but the package response overwrites it before the first data arrives.
     */
    inner class PackageAdapter(var select: Int = 0) :
        BaseQuickAdapter<VIpPackageData, BaseViewHolder>(R.layout.item_layout_package) {
        override fun convert(holder: BaseViewHolder, item: VIpPackageData) {
            holder.setText(R.id.tv_title, item.title)
            // The size change applies to the rmb span just appended; for rmb 30 the row reads "¥
            // 30 /" followed by t1, with 30 shown at 24.
            SpanUtils.with(holder.getView(R.id.tv_money))
                .append("¥ ")
                .append(item.rmb.toString())
                .setFontSize(24, true)
                .append(" /${item.t1}")
                .create()
            val tvDiscount = holder.getView<TextView>(R.id.tv_discount)
            // A t3 of "0" removes the struck-through price entirely (gone, not invisible); any
            // other value shows "¥", t2, "/", t1 with a strikethrough.
            if (item.t3 == "0") {
                tvDiscount.gone()
            } else {
                tvDiscount.visible()
                SpanUtils.with(tvDiscount)
                    .append("¥${item.t2}/${item.t1}")
                    .setStrikethrough()
                    .create()
            }
            // The row's current adapter position is compared, so the highlight follows select
            // rather than the item object.
            if (select == holder.adapterPosition) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_package_select)
                holder.setVisible(R.id.iv_check, true)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_package_normal)
                holder.setVisible(R.id.iv_check, false)
            }

            // The listener is set again on every bind; a tap on another row moves select and
            // rebinds only the old and the new rows.
            holder.itemView.setOnDebouncedClickListener {
                if (holder.adapterPosition != select) {
                    val lastSelect = select
                    select = holder.adapterPosition
                    notifyItemChanged(lastSelect)
                    notifyItemChanged(select)
                }
            }
        }

        fun getVipId(): Int {
            // The bounds check covers the -1 from indexOfFirst and an index left over after the
            // list shrinks.
            return if (select > -1 && select < data.size) {
                data[select].id
            } else {
                -1
            }
        }

    }
}

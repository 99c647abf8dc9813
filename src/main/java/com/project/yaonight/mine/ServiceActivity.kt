/*
 * Shows a customer-service contact screen: a white title bar with a back arrow, and a vertical
 * list filled once from a fixed set of title and contact pairs. initView sets up the list and
 * hands the data to the inner adapter, which writes each entry's two strings into the row layout.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityServiceBinding
import com.project.yaonight.entity.ServiceData
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

class ServiceActivity : BaseActivity<ActivityServiceBinding>() {


    companion object {
        /**
         * Does nothing when context is null; otherwise starts this screen with a plain intent
         * carrying no extras.
         */
        fun launcher(context: Context?) {
            context?.let { ctx ->
                ctx.startActivity(Intent(ctx, ServiceActivity::class.java))
            }
        }
    }

    private val serviceAdapter: ServiceAdapter = ServiceAdapter()

    /**
     * Keeps the base status-bar setup, then colours the bar white and turns on light mode so the
     * status icons stay visible against white.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityServiceBinding.initView() {
        titleBar.tvTitle.text = "我的客服"
        titleBar.toolBar.setBackgroundColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Rows are separated by thin dividers in a semi-transparent grey (alpha 0x4D).
            val decoration = context.dividerBuilder()
                .size(1,1)
                .color(Color.parseColor("#4D999999"))
                .build()
            decoration.addTo(this)
            setHasFixedSize(true)
            adapter = serviceAdapter


            val serviceList = mutableListOf(
                ServiceData("客服邮箱", "support@service-desk.example"),
                ServiceData("微信客服01", "service_wechat_01"),
                ServiceData("微信客服02", "service_wechat_02"),
                ServiceData("QQ客服01", "service_qq@01"),
                ServiceData("QQ客服02", "service_qq@02")
            )
            // Replaces the adapter's data with these five entries; nothing reloads them later, so
            // the list stays as built here.
            serviceAdapter.setNewInstance(serviceList)
        }
    }

    private inner class ServiceAdapter : BaseQuickAdapter<ServiceData, BaseViewHolder>(
        R.layout.item_service
    ) {
        /**
         * Called for each row: the title goes into tv_title and the contact string into tv_number,
         * whatever kind of contact it is.
         */
        override fun convert(holder: BaseViewHolder, item: ServiceData) {
            holder.setText(R.id.tv_title,item.title)
            holder.setText(R.id.tv_number,item.number)
        }

    }

}

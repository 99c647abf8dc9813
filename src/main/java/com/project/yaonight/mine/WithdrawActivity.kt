/*
 * Shows the user's withdrawable balance above a two-tab pager, with one withdrawal form per tab.
 * initView builds the tab bar and links it to the ViewPager2. initRequestData posts a form request
 * for the wallet info. On success it stores and displays the balance, and only then attaches the
 * pager adapter, so each page fragment is created with the fetched balance rather than the initial
 * 0.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityWithdrawBinding
import com.project.yaonight.entity.WalletInfo
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {
    companion object {
        /**
         * Does nothing when the context is null; otherwise opens this screen.
         */
        fun launcher(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, WithdrawActivity::class.java))
            }
        }
    }

    /**
     * The array's size sets both the tab count and the pager's page count, and index 0 maps to the
     * first fragment type.
     */
    private val mTitles = arrayOf("支付宝", "银行卡")
    private val mFragmentContainerHelper = FragmentContainerHelper()
    /**
     * Stays 0 until the wallet request succeeds; fragments copy it when they are created.
     */
    var balance = 0//余额
    override fun ActivityWithdrawBinding.initView() {
        titleBar.tvTitle.text = "提现"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        val navigator = CommonNavigator(this@WithdrawActivity)
        // In adjust mode the titles share the bar's width instead of scrolling.
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            // Each title switches between the blue selected colour and the dark normal colour as
            // its page is selected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.selectedColor = Color.parseColor("#FF3178FF")
                simplePagerTitleView.normalColor = Color.parseColor("#FF1B1A1F")
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors((Color.parseColor("#FF3178FF")))
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Converts 1dp to pixels for the screen density, e.g. 3 px at density 3.
                indicator.lineHeight = dp2px(
                    this@WithdrawActivity,
                    1f
                ).toFloat()
                return indicator
            }
        }
        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)
        mBinding.vp2.bindMagicIndicator(mBinding.tabLayout)
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        mBinding.tabLayout.navigator = navigator
    }

    /**
     * Builds pages lazily on demand, so each page reads the current balance at creation time.
     */
    private inner class WithdrawViewPageAdapter(
        fragmentActivity: FragmentActivity,
        val countSize: Int
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return countSize
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives the first tab's fragment; any other position, here only 1, gives
            // the card fragment.
            if (position == 0) {
                return AliFragment.newInstance(balance)
            } else {
                return CardFragment.newInstance(balance)
            }
        }
    }


    override fun initRequestData() {
        super.initRequestData()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toParser(object : ResponseParser<WalletInfo>() {})
                .awaitResult {
                    // The balance is stored before the adapter is set, so the pages built by the
                    // adapter see the real value.
                    balance = it.withBalance
                    mBinding.tvMoney.text = it.withBalance.toString()
                    // The adapter is attached only after success, so the pager has no pages until
                    // the balance is known.
                    mBinding.vp2.adapter = WithdrawViewPageAdapter(this@WithdrawActivity, mTitles.size)
                }
                .onFailure {
                    // On failure the error is shown, no adapter is set, the pager stays empty and
                    // balance remains 0.
                    it.show()
                }
        }
    }
}

/*
 * Builds the community tab screen: a ViewPager2 of child pages with a scrollable tab strip above
 * it, plus a publish button. The size of mTitles sets both the number of tabs and the number of
 * pages, so each tab index matches one CommunityChildFragment position. initView configures the
 * CommonNavigator and its adapter, links the pager to the strip, and assigns the navigator to
 * tabLayout last.
 */
package com.project.yaonight.community

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommunityBinding
import com.project.yaonight.widget.ScalePagerTitleView
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CommunityFragment : BaseFragment<FragmentCommunityBinding>() {


    /**
     * Adding or removing a title changes both the tab count and the page count, since getCount and
     * the pager adapter both read this size.
     */
    private val mTitles = arrayOf("推荐", "同城", "关注")

    private val mFragmentContainerHelper = FragmentContainerHelper()

    companion object {
        @JvmStatic
        fun newInstance() = CommunityFragment().apply {
            val args = Bundle().apply {
            }
            arguments = args
        }
    }


    override fun FragmentCommunityBinding.initView() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, each title keeps its own width and the strip can scroll, rather
        // than the tabs sharing the row width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.rightPadding = dp2px(15f)
        commonNavigator.leftPadding = dp2px(15f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScalePagerTitleView(context)
                // The index runs from 0 to mTitles.size - 1, as returned by getCount.
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                simplePagerTitleView.selectedColor =
                    ColorUtils.getColor(R.color.ffffd37b)
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.white)
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context).apply {
                    setColors(ColorUtils.getColor(R.color.ffffd37b))
                    // In wrap-content mode the underline is as wide as the title text, not the
                    // whole tab cell.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    // Inside apply the receiver is the indicator, so the fragment qualifier makes
                    // dp2px resolve against the fragment.
                    lineHeight = this@CommunityFragment.dp2px(3f).toFloat()
                    roundRadius = this@CommunityFragment.dp2px(2f).toFloat()
                    yOffset = this@CommunityFragment.dp2px(5f).toFloat()
                }
                return indicator
            }
        }
        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)
        mBinding.vp2.bindMagicIndicator(mBinding.tabLayout)
        // Passing the fragment ties the child pages to this fragment's lifecycle and child
        // fragment manager.
        mBinding.vp2.adapter = CommunityViewPageAdapter(this@CommunityFragment, mTitles.size)
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
            }

        })

        mBinding.ivPublish.setOnDebouncedClickListener {
            // If isMale() is true, PublishActivity opens with false. Otherwise a dialog is shown
            // in childFragmentManager under the tag "publish".
            if (isMale()) {
                PublishActivity.launcher(commonNavigator.context, false)
            } else {
                PublishDynamicDialogFragment.newInstance()
                    .show(childFragmentManager, "publish")
            }
        }
        // The adapter is already set here, so the strip builds its title views and indicator from
        // it.
        mBinding.tabLayout.navigator = commonNavigator
    }


    private inner class CommunityViewPageAdapter(fragment: Fragment, val countSize: Int) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = countSize

        override fun createFragment(position: Int): Fragment {
            // Each call returns a new child fragment built from its position, so the page index is
            // the only data it receives.
            return CommunityChildFragment.newInstance(position)
        }

    }
}

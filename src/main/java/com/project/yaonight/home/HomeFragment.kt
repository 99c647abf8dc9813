/*
 * Shows the home screen as a two-tab pager and updates a free-view counter banner from the server.
 * initView wires the VIP button, builds the tab strip and pager, and subscribes to a
 * "viewCountUpdate" event. Each such event re-runs initRequestData, which posts to the home list
 * endpoint. Its reply decides whether the counter banner, the VIP prompt and the pager are shown.
 * The tab titles, the navigator adapter and the pager adapter all take their count from the same
 * two-entry title array, so tab and page indices stay in step.
 */
package com.project.yaonight.home

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentHomeBinding
import com.project.yaonight.entity.HomeData
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.widget.ScalePagerTitleView
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toClass

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    // 男性用户第二个标签为"女神"，否则为"会员"
    private val mTitles by lazy { arrayOf("附近", if (isMale()) "女神" else "会员") }
    /**
     * Attached to the tab strip in initTabLayout.
     */
    private val mFragmentContainerHelper = FragmentContainerHelper()

    override fun FragmentHomeBinding.initView() {
        tvOpenVip.setOnDebouncedClickListener {
            OpenVipActivity.launcher(context)
        }
        initTabLayout()
        // The posted Int value is ignored, and each delivery only triggers a fresh request.
        // Binding to viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        LiveEventBus.get<Int>("viewCountUpdate")
            .observe(viewLifecycleOwner) {
                initRequestData()
            }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Running in the view lifecycle scope cancels the request with the view, so the callback
        // below touches mBinding only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", 1)
                .add("pz", 1)
                .toClass<HomeData>()
                .awaitResult {
                    // The UI changes only for a 200 reply whose sex and vip fields are both 1; any
                    // other reply leaves every view as it was.
                    if (it.code == 200 && it.list.sex == 1 && it.list.vip == 1) {
                        // A count of zero hides the counter and the pager and shows the VIP prompt
                        // instead.
                        if (it.list.last_times == 0) {
                            // 用户已经没有查看次数
                            mBinding.viewCount.gone()
                            mBinding.viewOpenVip.visible()
                            mBinding.vp2.gone()

                        } else {
                            mBinding.viewCount.visible()
                            // For example, last_times = 3 shows "今日免费浏览信息剩余3次".
                            mBinding.tvTitle.text = "今日免费浏览信息剩余${it.list.last_times}次"
                        }
                    }
                }
                .onFailure { it.show() }
        }
    }

    private fun initTabLayout() {
        mBinding.tabLayout.apply {
            //创建导航
            val commonNavigator = CommonNavigator(this@HomeFragment.context)
            //关闭自适应模式
            commonNavigator.setAdjustMode(false)
            //设置左右边距
            commonNavigator.rightPadding = dp2px(15F)
            commonNavigator.leftPadding = dp2px(15F)
            //创建适配器
            val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

                //获取数量
                override fun getCount(): Int {
                    return mTitles.size
                }

                //获取Title
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // A new title view is made per index, using 18sp text that switches between
                    // the two colours when selected or not.
                    val colorTransitionPagerTitleView = ScalePagerTitleView(context)
                    //设置文字颜色相关
                    colorTransitionPagerTitleView.text = mTitles[index]
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    colorTransitionPagerTitleView.selectedColor =
                        ColorUtils.getColor(R.color.ffffc371)
                    colorTransitionPagerTitleView.normalColor =
                        ColorUtils.getColor(R.color.white)
                    return colorTransitionPagerTitleView
                }

                //底部的游标
                override fun getIndicator(context: Context): IPagerIndicator? {
                    // Returning null draws no indicator under the selected title.
                    return null
                }
            }
            commonNavigator.setAdapter(adapter)
            mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)
            mBinding.vp2.bindMagicIndicator(mBinding.tabLayout)
            // Page count equals the title count, so page 0 matches "附近" and page 1 matches the
            // second title.
            mBinding.vp2.adapter = HomeViewPageAdapter(this@HomeFragment, mTitles.size)
            mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
            // The navigator is handed to the strip only after its adapter is set.
            navigator = commonNavigator
        }
    }

    /**
     * Creates one HomeChildFragment per position, passing the position so each child knows which
     * tab it serves.
     */
    private inner class HomeViewPageAdapter(fragment: Fragment, val countSize: Int) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return countSize
        }

        override fun createFragment(position: Int): Fragment {
            return HomeChildFragment.newInstance(position)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment().apply {
                // An empty Bundle is attached, so arguments is non-null from creation.
                arguments = Bundle()
            }
        }
    }
}

/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing rather
 * than replacing. onCreate either creates the fragments or recovers them by tag after recreation,
 * records the visible one in currentFragment, and binds the tab bar. A tab selection goes to
 * tabSelect and then to switchContent. initRequestData subscribes to an error event bus and to NIM
 * status streams, then logs into NIM with credentials stored in SpUtils. launcher starts the
 * activity with clear-top and single-top flags.
 */
package com.project.yaonight.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.project.yaonight.R
import com.project.yaonight.community.CommunityFragment
import com.project.yaonight.databinding.ActivityMainBinding
import com.project.yaonight.entity.TabEntity
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.login.PerfectPersonalDataActivity
import com.project.yaonight.message.MessageFragment
import com.project.yaonight.mine.MineFragment
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Holds the fragment shown now. switchContent uses it to ignore repeat selections and as the
     * fragment to hide.
     */
    private var currentFragment: Fragment? = null
    /**
     * Starts at 0 and is replaced by the CURRENT_INDEX value from saved state when one is present.
     */
    private var defaultIndex = 0
    /**
     * The order here must match mTitles and the icon arrays, because a tab position indexes this
     * list directly.
     */
    private val myFragments = mutableListOf<Fragment>()

    //标题
    private val mTitles = arrayOf("首页", "社交", "消息", "我的")

    //未选择icon
    private val mIconUnselectIds = arrayOf(
        R.drawable.ic_home_normal,
        R.drawable.ic_community_normal,
        R.drawable.ic_message_normal,
        R.drawable.ic_mine_norma,
    )
    /**
     * Index-aligned with mTitles and mIconUnselectIds. Tab building walks mTitles and reads both
     * icon arrays at the same index.
     */
    private val mIconSelectIds = arrayOf(
        R.drawable.ic_home_selected,
        R.drawable.ic_community_selected,
        R.drawable.ic_message_selected,
        R.drawable.ic_mine_selected,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-attached the fragments, so they
            // are looked up by their class-name tags instead of being created again. A tag that is
            // not found is skipped, which shifts every later index.
            defaultIndex = savedInstanceState.getInt(CURRENT_INDEX, defaultIndex)

            supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
                ?.let { fragment ->
                    myFragments.add(fragment)
                }

            supportFragmentManager.findFragmentByTag(CommunityFragment::class.java.simpleName)
                ?.let { fragment ->
                    myFragments.add(fragment)
                }

            supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName)
                ?.let { fragment ->
                    myFragments.add(fragment)
                }

            supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName)
                ?.let { fragment ->
                    myFragments.add(fragment)
                }
            // Only the fragment at defaultIndex stays visible; every other recovered fragment is
            // hidden.
            supportFragmentManager.beginTransaction()
                .apply {
                    myFragments.forEachIndexed { index, fragment ->
                        if (index == defaultIndex) {
                            show(fragment)
                        } else {
                            hide(fragment)
                        }
                    }
                }
                .commit()
        } else {
            // Fresh start: all four fragments are created and added at once. Each is tagged with
            // its class simple name, which is the tag the restore path searches for.
            val homeFragment: Fragment = HomeFragment.newInstance()
            val communityFragment: Fragment = CommunityFragment.newInstance()
            val messageFragment: Fragment = MessageFragment.newInstance()
            val mineFragment: Fragment = MineFragment.newInstance()
            myFragments.add(homeFragment)
            myFragments.add(communityFragment)
            myFragments.add(messageFragment)
            myFragments.add(mineFragment)
            supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.container, homeFragment, homeFragment.javaClass.simpleName)
                    add(R.id.container, communityFragment, communityFragment.javaClass.simpleName)
                    add(R.id.container, messageFragment, messageFragment.javaClass.simpleName)
                    add(R.id.container, mineFragment, mineFragment.javaClass.simpleName)

                    // Everything except defaultIndex is hidden, so with the default 0 only the
                    // home fragment shows.
                    myFragments.forEachIndexed { index, fragment ->
                        if (index != defaultIndex) {
                            hide(fragment)
                        }
                    }
                }
                .commit()
        }
        // Guards the case where restoring found fewer fragments than defaultIndex needs;
        // currentFragment then stays null.
        if (defaultIndex < myFragments.size) {
            currentFragment = myFragments[defaultIndex]
        }
        mBinding.tabLayout.apply {
            // Each tab entity pairs a title with the selected and unselected icons at the same
            // index.
            arrayListOf<CustomTabEntity>().apply {
                mTitles.forEachIndexed { index, title ->
                    add(TabEntity(title, mIconSelectIds[index], mIconUnselectIds[index]))
                }
            }.let {
                setTabData(it)
            }
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    tabSelect(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            // Sets the starting tab to match the fragment left visible above.
            currentTab = defaultIndex
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_INDEX, mBinding.tabLayout.currentTab)
    }

    // 切换fragment
    private fun switchContent(from: Fragment, to: Fragment) {
        // Selecting the fragment that is already current does nothing, so no empty transaction is
        // committed.
        if (currentFragment != to) {
            currentFragment = to
            supportFragmentManager.beginTransaction()
                .apply {
                    // All four fragments are added in onCreate, so this branch only runs for a
                    // fragment the manager does not hold.
                    if (!to.isAdded) { // 先判断是否被add过
                        hide(from).add(
                            R.id.container,
                            to,
                            to.javaClass.simpleName
                        ).commit() // 隐藏当前的fragment，add下一个到Activity中
                    } else {
                        to.onResume() // 隐藏当前的fragment，显示下一个
                        hide(from).show(to).commit()
                    }
                }
        }
    }

    /**
     * Switching needs a non-null currentFragment; if none is set, only the status bar changes.
     * Position 2 gets light-mode (dark) status-bar text and every other position gets light text.
     */
    fun tabSelect(position: Int) {
        currentFragment?.let {
            switchContent(it, myFragments[position])
        }
        if (position == 2) {
            // 状态栏文字变成黑色
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            // 状态栏文字变成白色
            BarUtils.setStatusBarLightMode(this, false)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // 获取OSS令牌并初始化OSS
        lifecycleScope.launch { OssService.initOss() }
        // 开启网络请求异常监听
        LiveEventBus.get<Int>(Constant.ERROR_HANDLER)
            .observe(this) {
                // Only the value 601 reacts, opening PerfectPersonalDataActivity from the current
                // top activity; any other value is ignored. The observer is bound to this
                // activity's lifecycle.
                if (it != null && it == 601) {
                    startActivity(
                        Intent(
                            ActivityUtils.getTopActivity(),
                            PerfectPersonalDataActivity::class.java
                        )
                    )
                }
            }

        // NIM
        val authService = NIMClient.getService(AuthServiceObserver::class.java)
        // 监听在线状态
        authService.observeOnlineStatus(Observer<StatusCode> {
            // Each status change is only logged. Passing true registers the observer, and false
            // would unregister it.
            LogUtils.iTag("NIN", "OnlineStatus->" + it?.value)
        }, true)

        // 监听登录数据同步
        authService.observeLoginSyncDataStatus(Observer<LoginSyncStatus> {
            if (it == LoginSyncStatus.BEGIN_SYNC) {
                LogUtils.iTag("NIN", "LoginSyncDataStatus->login sync data begin")
            } else if (it == LoginSyncStatus.SYNC_COMPLETED) {
                LogUtils.iTag("NIN", "LoginSyncDataStatus->login sync data completed")
            }
        }, true)

        // The login info is null when either stored credential is empty, and each callback result
        // is only logged.
        NimUIKit.login(getNimLoginInfo(), object : RequestCallback<LoginInfo?> {
            override fun onSuccess(param: LoginInfo?) {
                LogUtils.iTag("NIM", "login->onSuccess")
            }

            override fun onFailed(code: Int) {
                LogUtils.iTag("NIM", "login->onFailed:$code")
            }

            override fun onException(exception: Throwable?) {
                LogUtils.iTag("NIM", "login->onException:$exception")
            }
        })
    }

    private fun getNimLoginInfo(): LoginInfo? {
        // A null from SpUtils becomes "", so a missing value counts as empty.
        val account = SpUtils.getString("nimAccid", "") ?: ""
        val token = SpUtils.getString("nimToken", "") ?: ""

        LogUtils.iTag("NIM", "account=$account")

        // Returns LoginInfo only when both the account and the token are non-empty; otherwise it
        // returns null.
        return if (account.isNotEmpty() && token.isNotEmpty()) {
            LoginInfo(account, token)
        } else null
    }

    companion object {

        const val CURRENT_INDEX = "current_index" // fragment 索引

        fun launcher(context: Context?) {
            context?.let {
                // Does nothing when context is null.
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    // 从栈顶启动，不重复创建，没有则创建，有则用，销毁之上的activity。
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                })
            }
        }
    }

}

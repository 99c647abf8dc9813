/*
 * Exercises the main screen against the backend: its tabs and how they are restored after
 * recreation, NIM sign-in and broadcasts, the home list with its two tabs, likes, paging and the
 * free-views limit, and the routing done on backend refusals. Members are set up through the API
 * helpers of MemberTest and logged in before the screen starts. homeList switches the home pager
 * and waits for that tab's fragment and its first page. items and loadMoreOn read the list's data
 * and the refresh layout's load-more switch.
 */
package com.project.yaonight.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.project.yaonight.R
import com.project.yaonight.entity.HomeItem
import com.project.yaonight.home.HomeChildFragment
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.login.PerfectPersonalDataActivity
import com.project.yaonight.message.PrivateChatSettingActivity
import com.project.yaonight.mine.MemberTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen, the home list and the messages tab: J01, J11, J12, J25. */
class MainTest : MemberTest() {

    private fun main() = Host.start(Intent(Host.app, MainActivity::class.java)) as MainActivity

    /**
     * HomeFragment is looked up by its simple class name, the same tag mainTab uses for each tab's
     * fragment.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment

    /** The home list of tab [index], once it shows its first page. */
    private fun homeList(main: MainActivity, index: Int = 0): RecyclerView {
        val home = home(main)
        home.mBinding.vp2.currentItem = index
        // ViewPager2's fragment adapter tags each page's fragment with "f" plus its item id, so
        // tab 1 is "f1". That fragment appears only after the pager moves to it.
        Host.until { home.childFragmentManager.findFragmentByTag("f$index") != null }
        val list = (home.childFragmentManager.findFragmentByTag("f$index") as HomeChildFragment).mBinding.recyclerView
        // An adapter count above 0 means the first page has loaded.
        Host.until { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView) = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<HomeItem, *>).data

    private fun loadMoreOn(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(layout)

    @Test
    fun mainScreenSwitchesTabsKeepsItsTabAndSignsInToNim() {
        login("13800000002")
        val online = mutableListOf<StatusCode>()
        // Registering with true collects every status change from here on, including the LOGINED
        // the app reaches on its own.
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(Observer { online += it }, true)
        // The controller is built directly so the activity can later be recreated with its saved
        // state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertTrue(Host.until { online.contains(StatusCode.LOGINED) })
        assertEquals(View.GONE, home(main).mBinding.viewCount.visibility) // a woman has no free-views counter
        val tabs = main.mBinding.tabLayout.getChildAt(0) as ViewGroup
        // The tab strip's first child holds the tab views, and index 2 is the messages tab.
        tabs.getChildAt(2).performClick()
        Host.run()
        val shown = { a: MainActivity -> a.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.tag } }
        assertEquals(listOf("MessageFragment"), shown(main))
        // After recreation, the restored activity must come back on the messages tab with only
        // that fragment visible.
        controller.recreate()
        val again = controller.get()
        Host.run()
        assertEquals(2, again.mBinding.tabLayout.currentTab)
        assertEquals(listOf("MessageFragment"), shown(again))
        val messages = again.supportFragmentManager.findFragmentByTag("MessageFragment")!!
        assertEquals(1, messages.childFragmentManager.fragments.size) // the restored contact list, none added
        // NIMInitManager, started with the app, toasts a broadcast to all users
        NIMClient.getService(MsgServiceObserve::class.java).notifyBroadcastMessage(BroadcastMessage("今晚维护"))
        Host.run()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("收到全员广播 ：今晚维护", toast.text.toString())
    }

    @Test
    fun homeListHasTwoTabsAndShowsAMaleNonVipHisFreeViews() {
        // Sex 1 registers a male with a completed profile, and a male non-VIP starts with 10 free
        // views shown in the title.
        login(register("新来的", 1))
        val main = main()
        val home = home(main)
        assertTrue(Host.until { home.mBinding.tvTitle.text == "今日免费浏览信息剩余10次" })
        assertTrue(home.mBinding.viewCount.visibility == View.VISIBLE)
        assertTrue(Host.texts(main).containsAll(listOf("附近", "女神")))
        assertTrue(items(homeList(main)).isNotEmpty())
        val goddesses = items(homeList(main, 1))
        // Every card on the second tab must be a goddess (is_goddess 2), with 小雨 among them.
        assertTrue(goddesses.any { it.nickname == "小雨" } && goddesses.all { it.is_goddess == 2 })
    }

    @Test
    fun likeFromAHomeCardFollowsOnce() {
        login(register("点赞者"))
        val list = homeList(main())
        val card = 0
        val like = list.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<ImageView>(R.id.iv_like)
        like.performClick()
        assertTrue(Host.until { Host.toast() == "关注成功" })
        // Liking a card follows its member, which the item records as follow 2.
        assertEquals(2, items(list)[card].follow)
        val praise = list.context.getDrawable(R.drawable.ic_praise_66)!!.constantState
        fun liked() = list.findViewHolderForAdapterPosition(card)?.itemView?.findViewById<ImageView>(R.id.iv_like)
        // The card rebinds with the praise icon. Drawables are compared by constant state because
        // each getDrawable call returns a new object.
        assertTrue(Host.until { liked()?.drawable?.constantState == praise })
        liked()!!.performClick()
        // A second tap is refused with a toast instead of following again.
        assertEquals("您已赞过", Host.toast())
    }

    @Test
    fun messagesTabShowsTheEmptyRecentContactsAndPrivateChatSettingOpens() {
        login("13800000002")
        val main = main()
        main.tabSelect(2)
        Host.run()
        assertTrue(Host.texts(main).contains("暂无会话"))
        PrivateChatSettingActivity.launcher(main)
        val setting = Host.next() as PrivateChatSettingActivity
        assertTrue(Host.texts(setting).containsAll(listOf("私聊设置", "不让ta看我", "拉黑", "举报")))
    }

    @Test
    fun homeListPagesToItsLastPage() {
        login(register("翻页者"))
        // Ten more completed members make the list longer than one page of 10.
        repeat(10) { register("会员$it") }
        val total = api(SpUtils.getString("token", ""), "home/list_home", "px" to 1, "pz" to 10)
            .getAsJsonObject("data")["total"].asInt
        val main = main()
        val list = homeList(main)
        val layout = list.parent as SmartRefreshLayout
        val child = home(main).childFragmentManager.findFragmentByTag("f0") as HomeChildFragment
        loadMoreAfterAFailure(child, layout) { items(list).size }
        // Each round loads one page and must add items, and the loop ends when the layout disables
        // load more.
        while (loadMoreOn(layout)) {
            val before = items(list).size
            child.onLoadMore(layout)
            assertTrue(Host.until { items(list).size > before })
        }
        assertEquals(total, items(list).size)
        // Matching the API's total with no repeated member_id shows that every member arrived
        // exactly once across the pages.
        assertEquals(total, items(list).map { it.member_id }.distinct().size)
    }

    @Test
    fun maleWithoutFreeViewsSeesTheOpenVipWall() {
        val phone = register("看完了", 1)
        // Ten other members to look at, one for each of the male's free views.
        repeat(10) { register("被看$it") }
        val token = token(phone)
        val others = api(token, "home/list_home", "px" to 1, "pz" to 10).getAsJsonObject("data")["records"].asJsonArray
        // Each home/look uses one free view, so the first page of 10 others uses all of them up
        // before the screen opens.
        others.forEach { api(token, "home/look", "member_id" to it.asJsonObject["member_id"].asInt) }
        login(phone)
        val home = home(main())
        assertTrue(Host.until { home.mBinding.viewOpenVip.visibility == View.VISIBLE })
        // The wall replaces both the counter and the pager.
        assertEquals(listOf(View.GONE, View.GONE), listOf(home.mBinding.viewCount.visibility, home.mBinding.vp2.visibility))
        home.mBinding.tvOpenVip.performClick()
        // OpenVipActivity is compared by its short name, so its package need not be known here.
        assertEquals("OpenVipActivity", shadowOf(Host.app).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun a601FromAnyCallOpensProfileCompletion() {
        val phone = freePhone()
        // The member is registered through the API and never completes the profile, so the app's
        // first backend call is refused and routes to profile completion.
        api(null, "common/sendsms", "phone" to phone, "type" to 1)
        api(null, "login/register", "account" to phone, "pass" to "123456", "code" to Host.backend.lastSmsCode(phone, "1"))
        SpUtils.put("token", token(phone))
        SpUtils.put("uid", Host.backend.memberId(phone))
        main()
        assertTrue(Host.until { shadowOf(Host.app).peekNextStartedActivity() != null })
        assertEquals(PerfectPersonalDataActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun a505OnTheCommunityFeedOpensLogin() {
        // An unknown token together with a stored uid lets the main screen start, and the feed's
        // refusal is what sends the user to login.
        SpUtils.put("token", "expired")
        SpUtils.put("uid", 1)
        val main = main()
        Host.run()
        // Drains every activity started so far and asserts there were none, showing that the main
        // screen's own calls do not route to login.
        assertFalse(generateSequence { shadowOf(Host.app).nextStartedActivity }.any())
        // Only the community tab, index 1, triggers the refusal that opens login.
        main.tabSelect(1)
        assertTrue(Host.until { shadowOf(Host.app).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }
}

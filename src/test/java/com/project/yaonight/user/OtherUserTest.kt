/*
 * Tests a member's home page as another member sees it, logging in as seeded accounts. The page is
 * reached three ways: from a home card, from a community dynamic's avatar, or directly by intent
 * through home(). From the page the tests follow the member, evaluate with tags, and send gifts
 * with and without coins. They also open the dynamics list and the album, and file a report. Each
 * test checks the screen and, where there is one, the backend record.
 */
package com.project.yaonight.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.project.yaonight.AppTest
import com.project.yaonight.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.yaonight.community.CommunityChildFragment
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.dialog.CommentTagDialogFragment
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.main.MainActivity
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.mine.FollowActivity
import com.project.yaonight.mine.OtherAlbumActivity
import com.project.yaonight.mine.SendGiftDialogFragment
import com.project.yaonight.mine.UserHomeActivity
import com.project.yaonight.wallet.RechargeDialogFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Another user's page and what opens from it: J18-J24. */
class OtherUserTest : AppTest() {

    /** The list row of [activity] (or of its dialogs) that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        // Host.find's !! fails when no view shows the text.
        var v = Host.find(activity, text)!!
        // Climbs parents until the view is a direct child of a RecyclerView; with no such
        // ancestor, the cast fails once the parent is no longer a View.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Opens [phone]'s page the way a home card (dynamicId 0) or a community avatar does. */
    private fun home(phone: String, dynamicId: Int = 0): UserHomeActivity {
        // The member id comes from the backend by phone; dynamicId 0 is the home-card case.
        val intent = Intent(Host.app, UserHomeActivity::class.java).putExtra("id", Host.backend.memberId(phone))
        return (Host.start(intent.putExtra("dynamicId", dynamicId)) as UserHomeActivity)
            .also { h -> Host.until { h.mBinding.tvName.text.isNotEmpty() } }
    }

    private fun giftDialog(home: UserHomeActivity, gift: String): SendGiftDialogFragment {
        // Opens the gift sheet, waits for the gift's row and taps it, then returns the sheet under
        // tag "gift" with that gift chosen.
        home.mBinding.ivSendGift.performClick()
        Host.until { Host.find(home, gift) != null }
        row(home, gift).performClick()
        return Host.dialog(home, "gift") as SendGiftDialogFragment
    }

    @Test
    fun userHomeFromHomeCardAndCommunityAvatar() {
        val me = login("13800000003")
        val main = Host.start(Intent(Host.app, MainActivity::class.java))
        // the 女神 tab: the seeded goddess stays on its first page whoever else other tests registered
        ((main as MainActivity).supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).mBinding.vp2.currentItem = 1
        Host.until { Host.find(main, "小雨") != null }
        row(main, "小雨").performClick()
        // Host.next gives the activity that the row click started.
        val home = Host.next() as UserHomeActivity
        val shown = listOf("小雨", "真人", "深圳市", "设计师", "看电影", "旅行", "幽默风趣", "喜欢旅行和摄影")
        assertTrue(Host.until { home.dynamicAdapter.data.size == 2 && Host.texts(home).containsAll(shown) })
        assertTrue(home.mBinding.tvDesc.text.endsWith("岁·金牛座"))
        // Opened from a card, the album is empty; from an avatar, at the end of this test, it
        // holds one photo.
        assertTrue(home.albumAdapter.data.isEmpty())
        // Viewing the page records the logged-in member as the latest visitor of the viewed one.
        assertEquals(me, Host.backend.visitors(Host.backend.memberId("13800000001")).last())

        main.tabSelect(1)
        Host.run()
        // "f0" is the first page of the community ViewPager2, tagged the way FragmentStateAdapter
        // names its fragments.
        val child = main.supportFragmentManager.findFragmentByTag("CommunityFragment")!!.childFragmentManager
            .findFragmentByTag("f0") as CommunityChildFragment
        val feed = child.mBinding.recyclerView
        @Suppress("UNCHECKED_CAST") val items = { (feed.adapter as BaseQuickAdapter<DynamicItem, *>).data }
        Host.until { items().isNotEmpty() }
        // the dynamics other tests published come first: load pages until it is there
        while (items().none { it.content == "周末去海边" }) {
            val loaded = items().size
            child.onLoadMore(child.mBinding.smartRefresh)
            // Each page must add rows, so the loop fails instead of spinning if paging stalls.
            assertTrue(Host.until { items().size > loaded })
        }
        // Scrolling first binds the row so that Host.find can see it.
        feed.scrollToPosition(items().indexOfFirst { it.content == "周末去海边" })
        Host.until { Host.find(main, "周末去海边") != null }
        // The avatar inside that row opens the author's page, not the dynamic.
        row(main, "周末去海边").findViewById<View>(R.id.iv_avatar).performClick()
        val fromAvatar = Host.next() as UserHomeActivity
        // Opened with that dynamic, the album shows its one photo, and both dynamics still load.
        assertTrue(Host.until { fromAvatar.albumAdapter.data.size == 1 && fromAvatar.dynamicAdapter.data.size == 2
            && fromAvatar.mBinding.tvName.text.toString() == "小雨" })
    }

    @Test
    fun followTurnsTheIconAndListsTheUser() {
        login("13800000004")
        val home = home("13800000002")
        assertTrue(home.mBinding.ivFollow.isEnabled)
        home.mBinding.ivFollow.performClick()
        assertTrue(Host.until { Host.toast() == "关注成功" })
        // Drawables are compared by constantState: after the follow, the icon is
        // ic_user_home_no_follow.
        assertEquals(home.getDrawable(R.drawable.ic_user_home_no_follow)!!.constantState, home.mBinding.ivFollow.drawable.constantState)
        // Opens the logged-in member's follow list, which must now include the followed member.
        FollowActivity.launcher(home)
        val follows = Host.next()!!
        assertTrue(Host.until { Host.find(follows, "晓晴") != null })
    }

    @Test
    fun evaluateNeedsATagAndCountsTheChosenOnes() {
        login("13800000003")
        val home = home("13800000002")
        home.mBinding.ivComment.performClick()
        Host.run()
        val dialog = Host.dialog(home, "comment") as CommentTagDialogFragment
        // All 8 tags load before the empty confirm, which the dialog refuses with a toast.
        Host.until { dialog.flexAdapter.data.size == 8 }
        dialog.mBinding.tvSure.performClick()
        assertEquals("请选择评价内容", Host.toast())
        Host.find(home, "颜值高")!!.performClick()
        Host.run()
        Host.find(home, "很健谈")!!.performClick()
        Host.run(600)
        dialog.mBinding.tvSure.performClick()
        assertTrue(Host.until { Host.toast() == "评价成功" })
        // Both tags appear on the page in the order chosen, each counted once.
        assertTrue(Host.until { home.flexAdapter.data.map { it.name } == listOf("颜值高", "很健谈") })
        assertTrue(home.flexAdapter.data.all { it.n == 1 })
        // After evaluating, ivComment turns disabled.
        assertTrue(Host.until { !home.mBinding.ivComment.isEnabled })
        assertEquals(1, home.mBinding.llHopeContainer.childCount)
    }

    @Test
    fun sendGiftNeedsAGiftAndCostsItsPrice() {
        val me = login("13800000004")
        val home = home("13800000001")
        home.mBinding.ivSendGift.performClick()
        Host.run()
        val dialog = Host.dialog(home, "gift") as SendGiftDialogFragment
        // The sheet shows the member's 1000 coins, and the rose then costs 10 of them.
        assertTrue(Host.until { dialog.mBinding.tvCoin.text.toString() == "1000" })
        dialog.mBinding.tvSend.performClick()
        assertEquals("请选择赠送的礼物", Host.toast())
        Host.until { Host.find(home, "玫瑰") != null }
        row(home, "玫瑰").performClick()
        Host.run(600)
        dialog.mBinding.tvSend.performClick()
        assertTrue(Host.until { Host.toast() == "赠送成功" })
        assertEquals(990, Host.backend.balance(me))
    }

    @Test
    fun giftWithoutCoinsOpensTheRechargeSheet() {
        // This member has no coins, so sending opens the recharge sheet over the same activity.
        val me = login("13800000003")
        val dialog = giftDialog(home("13800000001"), "巧克力")
        dialog.mBinding.tvSend.performClick()
        assertTrue(Host.until { Host.dialog(dialog.requireActivity(), "recharge") != null })
        assertEquals("余额不足，请先充值", Host.toast())
        assertTrue(Host.until { Host.texts(dialog.requireActivity()).contains("剩余：0个遥币") })
        val recharge = Host.dialog(dialog.requireActivity(), "recharge") as RechargeDialogFragment
        assertTrue(Host.until { recharge.rechargeAdapter.data.isNotEmpty() })
        recharge.mBinding.tvSure.performClick()
        // The payment SDK answers unpaid, so the balance stays 0.
        assertTrue(Host.until { Host.toast()?.startsWith("支付失败:") == true })
        assertEquals(0, Host.backend.balance(me))
    }

    @Test
    fun albumAndDynamicsListOpenTheirItems() {
        login("13800000003")
        val a = Host.backend.memberId("13800000001")
        home("13800000001").mBinding.tvDynamicMore.performClick()
        val dynamics = Host.next() as UserDynamicActivity
        assertTrue(Host.until { dynamics.userDynamicAdapter.data.size == 2 })
        assertTrue(Host.texts(dynamics).contains("小雨的动态"))
        // Takes the first dynamic: its row opens the detail with dynamic_id, and its iv_more opens
        // a report.
        val item = dynamics.userDynamicAdapter.data.first()
        row(dynamics, item.content).performClick()
        assertEquals(item.id, Host.next()!!.intent.getIntExtra("dynamic_id", 0))
        row(dynamics, item.content).findViewById<View>(R.id.iv_more).performClick()
        val report = Host.next() as ReportActivity
        // A report from a dynamic carries source 3 and the author's id as reportId.
        assertEquals(3, report.intent.getIntExtra("source", 0))
        assertEquals(a, report.intent.getIntExtra("reportId", 0))

        // Reopened with this dynamic's id, the album lists as many photos as linkUrl holds, each
        // tagged with the dynamic's id.
        home("13800000001", item.id).mBinding.tvAlbumMore.performClick()
        val album = Host.next() as OtherAlbumActivity
        assertTrue(Host.until { album.albumAdapter.data.size == item.linkUrl.size })
        assertTrue(Host.texts(album).contains("小雨的相册"))
        assertTrue(album.albumAdapter.data.all { it.community_id == item.id })
    }

    @Test
    fun reportRefusesEachMissingPieceAndIsStored() {
        login("13800000003")
        val reported = Host.backend.memberId("13800000002")
        home("13800000002").mBinding.ivMore.performClick()
        val report = Host.next() as ReportActivity
        val submit = report.mBinding.tvRight
        // Each tap is refused by a toast naming the next missing piece, in order: type, evidence,
        // then content.
        submit.performClick()
        assertEquals("请选择举报类型", Host.toast())
        Host.find(report, "色情低俗")!!.performClick()
        Host.run(600)
        submit.performClick()
        assertEquals("请选择举报凭证", Host.toast())
        allowPictures()
        // Child 0 of the image list is the slot that opens the picker dialog.
        report.mBinding.recyclerViewImage.getChildAt(0).performClick()
        Host.run()
        Host.dialog(report, "dialog")!!.requireView().findViewById<View>(R.id.tv_album).performClick()
        pick(photo())
        // Each image entry is a pair whose second value is the uploaded key, empty until the
        // upload ends.
        assertTrue(Host.until { report.imageAdapter.data.any { it.second.isNotEmpty() } })
        val shot = report.imageAdapter.data.first { it.second.isNotEmpty() }.second
        // The key already exists in OSS storage before submitting, so the upload happens on pick.
        assertTrue(Host.backend.ossObject(shot) != null)
        submit.performClick()
        assertEquals("请输入举报内容", Host.toast())
        report.mBinding.editText.setText("发不雅图片")
        Host.run(600)
        submit.performClick()
        assertTrue(Host.until { Host.toast() == "举报成功" })
        assertTrue(report.isFinishing)
        val stored = Host.backend.reports().last()
        // The stored report holds source 2 for a report from the user page, the chosen type, the
        // reported member, the single screenshot key and the text.
        assertEquals(listOf(2, 4, reported, listOf(shot), "发不雅图片"),
            listOf(stored["source"], stored["report_type"], stored["reported_uid"], stored["screenshots"], stored["describe"]))
    }
}

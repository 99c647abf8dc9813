/*
 * Drives the member's own list screens end to end: follows, visitors, blacklist, received gifts
 * and customer service. Each test logs in a member and seeds data through backend calls or
 * Host.backend. It then opens the screen from the mine tab and checks the rows and the refresh
 * layout's load-more flag. The last test builds eleven entries in all four lists, so a first page
 * of 10 rows leaves one for page two. It then checks paging and retrying a failed load on every
 * screen.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MyListsTest : MemberTest() {

    /**
     * Reads SmartRefreshLayout's private mEnableLoadMore flag by reflection, because the tests
     * need to know whether a screen turned load-more off after its last page arrived.
     */
    private fun loadMoreOn(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(layout)

    /**
     * The token of whoever is logged in, read again at each call so that it follows the latest
     * login.
     */
    private fun myToken() = SpUtils.getString("token", "")!!

    @Test
    fun followsAreListed() {
        login(register("关注者"))
        api(myToken(), "home/follow", "member_id" to Host.backend.memberId("13800000001"))
        api(myToken(), "home/follow", "member_id" to Host.backend.memberId("13800000002"))
        val follow = open(mineTab().mBinding.tvFollow) as FollowActivity
        assertTrue(Host.until { Host.find(follow, "晓晴") != null && Host.find(follow, "小雨") != null })
        // Two follows fit on one page, so the screen must already have switched load-more off.
        assertFalse(loadMoreOn(follow.mBinding.smartRefresh))
    }

    @Test
    fun visitorsAreListedAndCleared() {
        val uid = login(register("被访者"))
        api(token("13800000003"), "home/look", "member_id" to uid)
        val visitors = open(mineTab().mBinding.tvVisitor) as HistoryCallerActivity
        assertTrue(Host.until { Host.find(visitors, "阿杰") != null })
        assertFalse(loadMoreOn(visitors.mBinding.smartRefresh))
        // tvRight clears the history. The check covers both the adapter and the server's first
        // page, so a screen that only emptied its own list would fail.
        visitors.mBinding.tvRight.performClick()
        assertTrue(Host.until { Host.toast() == "清除成功" })
        assertEquals(0, visitors.mBinding.recyclerView.adapter!!.itemCount)
        assertEquals(0, api(myToken(), "my/myVisitor", "px" to 1).getAsJsonObject("data")["records"].asJsonArray.size())
    }

    @Test
    fun blacklistIsListed() {
        val uid = login(register("拉黑者"))
        Host.backend.blacklist(uid, Host.backend.memberId("13800000002"))
        Host.backend.blacklist(uid, Host.backend.memberId("13800000003"))
        val black = open(mineTab().mBinding.tvBlack) as BlackListActivity
        assertTrue(Host.until { Host.find(black, "晓晴") != null && Host.find(black, "阿杰") != null })
        assertFalse(loadMoreOn(black.mBinding.smartRefresh))
    }

    @Test
    fun giftBagListsGiftsReceived() {
        val uid = login(register("收礼者"))
        // The sender buys coins first, and the order is confirmed on the backend, so the gift
        // below can be paid for.
        val sender = token(register("送礼者", 1))
        // The order number is cut from the query-style string in data; for example
        // "a=1&out_trade_no=T9&b=2" gives "T9".
        val order = api(sender, "recharge/startRecharge", "payType" to 1, "system" to 1, "packageId" to 1)["data"]
            .asString.substringAfter("out_trade_no=").substringBefore("&")
        assertTrue(Host.backend.confirmRecharge(order))
        api(sender, "home/gift_give", "gift_id" to 1, "uid_get" to uid, "num" to 1)
        val bag = open(mineTab().mBinding.tvGiftBag) as GiftBagActivity
        // One rose from one sender shows as the gift name followed by its count.
        assertTrue(Host.until { Host.find(bag, "玫瑰  1") != null })
        assertFalse(loadMoreOn(bag.mBinding.smartRefresh))
    }

    @Test
    fun customerServiceListsContacts() {
        login("13800000002")
        val service = open(mineTab().mBinding.tvService)
        // Uses a seeded member; the screen must show every contact text in the list.
        assertTrue(Host.until { Host.texts(service).containsAll(listOf("客服邮箱", "support@service-desk.example", "QQ客服02")) })
    }

    @Test
    fun listsPageUntilTheirLastPageAndRetryAFailedOne() {
        val uid = login(register("追星族"))
        val sender = token(register("送花人", 1))
        // Package 2 rather than 1: eleven roses at the 10 coins a rose costs in OtherUserTest make
        // 110, more than the 60 coins package 1 credits in WalletTest.
        val order = api(sender, "recharge/startRecharge", "payType" to 1, "system" to 1, "packageId" to 2)["data"]
            .asString.substringAfter("out_trade_no=").substringBefore("&")
        assertTrue(Host.backend.confirmRecharge(order))
        // Each new member is followed, blacklisted, visits the user and sends a gift, so all four
        // lists end with eleven entries.
        repeat(11) {
            val phone = register("明星$it")
            val star = Host.backend.memberId(phone)
            api(myToken(), "home/follow", "member_id" to star)
            Host.backend.blacklist(uid, star)
            api(token(phone), "home/look", "member_id" to uid)
            api(sender, "home/gift_give", "gift_id" to 1, "uid_get" to uid, "num" to 1)
        }
        val last = api(myToken(), "my/i_like", "px" to 2, "pz" to 10).getAsJsonObject("data")
        // With pz 10 and 11 follows, page 2 is the last of 2 and holds 1 record; pages and total
        // are compared as strings.
        assertEquals(listOf("2", "11", 1), listOf(last["pages"].asString, last["total"].asString, last["records"].asJsonArray.size()))
        val follow = open(mineTab().mBinding.tvFollow) as FollowActivity
        val black = open(mineTab().mBinding.tvBlack) as BlackListActivity
        val visitors = open(mineTab().mBinding.tvVisitor) as HistoryCallerActivity
        val bag = open(mineTab().mBinding.tvGiftBag) as GiftBagActivity
        for ((screen, list, layout) in listOf(
            Triple(follow, follow.mBinding.recyclerView, follow.mBinding.smartRefresh),
            Triple(black, black.mBinding.recyclerView, black.mBinding.smartRefresh),
            Triple(visitors, visitors.mBinding.recyclerView, visitors.mBinding.smartRefresh),
            Triple(bag, bag.mBinding.recyclerView, bag.mBinding.smartRefresh)
        )) {
            // Each screen must show a full first page of 10 with load-more on, then get row 11
            // through a load that fails once, and switch load-more off on reaching page 2 of 2.
            assertTrue(Host.until { list.adapter!!.itemCount == 10 })
            assertTrue(loadMoreOn(layout))
            loadMoreAfterAFailure(screen as OnLoadMoreListener, layout) { list.adapter!!.itemCount }
            assertTrue(Host.until { list.adapter!!.itemCount == 11 })
            assertFalse(loadMoreOn(layout))
        }
    }
}

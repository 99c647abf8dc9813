/*
 * Tests the wallet, recharge, withdrawal and VIP screens against the local backend, comparing what
 * they show with balances read from Host.backend. The helpers post forms as the logged-in member,
 * buy a recharge package and confirm it to add coins, and start or read screens by id. Payments
 * are confirmed on the backend directly. The app's payment callback is called by hand when a paid
 * answer is needed. Several tests switch logins, so the token is read at each request.
 */
package com.project.yaonight.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClipboardUtils
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.project.yaonight.R
import com.project.yaonight.mine.MemberTest
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.WithdrawActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import host.Host
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WalletTest : MemberTest() {

    /** Posts a form to the backend as the logged-in member. */
    private fun api(path: String, vararg form: Pair<String, Any>): JsonObject {
        // Every value is sent as its toString; for example "packageId" to 1 posts packageId=1.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
        // The token is read at call time, so after login() to another member the next call goes as
        // that member.
        val request = Request.Builder().url("http://127.0.0.1:${Host.backend.port()}/api/$path")
            .header("token", SpUtils.getString("token", "")!!).post(body).build()
        // use closes the response; the body's !! and the parse throw if the backend sends no JSON
        // object.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * For example, "a=1&out_trade_no=T9&b=2" gives "T9". A string without the key comes back cut
     * at its first "&".
     */
    private fun orderNo(order: String) = order.substringAfter("out_trade_no=").substringBefore("&")

    /** Buys recharge package [id] for the logged-in member and confirms its payment, as Alipay's notice would. */
    private fun recharge(id: Int) {
        val order = api("recharge/startRecharge", "payType" to 1, "system" to 1, "packageId" to id)["data"].asString
        assertTrue(Host.backend.confirmRecharge(orderNo(order)))
    }

    /**
     * Starts the activity by intent and casts it; a different activity throws ClassCastException.
     */
    private fun <T : Activity> open(type: Class<T>): T = type.cast(Host.start(Intent(Host.app, type)))
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Looks up the id anywhere in the activity's window.
     */
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)
    /**
     * setText fires the field's TextWatchers, and the withdraw forms below turn their buttons on
     * and off from these edits.
     */
    private fun type(v: View, id: Int, s: String) = v.findViewById<EditText>(id).setText(s)

    @Test
    fun walletShowsBalanceHistoryAndCopiesAnOrderNumber() {
        val me = login("13800000004")
        val a = open(WalletActivity::class.java)
        val balance = Host.backend.balance(me)
        // The shown balance must equal the backend's, and so must the withdrawable sum below it.
        assertTrue(Host.until { text(a, R.id.tv_balance_num) == "$balance" })
        assertEquals("${Host.backend.withdrawable(me)}", text(a, R.id.tv_withdrawal_num))
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Host.until { list.childCount > 0 })
        // Row 0 is the newest record.
        val row = list.getChildAt(0)
        assertEquals("余额：$balance", text(row, R.id.tv_balance)) // the newest record ends at the balance
        val order = text(row, R.id.tv_order).removePrefix("订单号：")
        assertTrue(order.startsWith("T"))
        row.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals("复制订单号成功", Host.toast())
        // The copy button puts the order number, without its prefix, on the clipboard.
        assertEquals(order, ClipboardUtils.getText().toString())
    }

    @Test
    fun rechargeAnswersUnpaidAndCreditsOnlyWhenPaid() {
        val me = login("13800000004")
        val a = open(WalletActivity::class.java)
        val before = Host.backend.balance(me)
        assertTrue(Host.until { text(a, R.id.tv_balance_num) == "$before" })
        a.findViewById<View>(R.id.tv_recharge).performClick()
        // The sheet lists the current coins and the packages.
        assertTrue(Host.until { Host.texts(a).containsAll(listOf("剩余：${before}个遥币", "60个", "6元", "300个")) })
        val sure = Host.dialog(a, "recharge")!!.requireView().findViewById<View>(R.id.tv_sure)
        sure.performClick()
        assertTrue(Host.until { Host.toast()?.startsWith("支付失败:") == true }) // the Alipay SDK answers unpaid here
        assertEquals(before, Host.backend.balance(me))
        // A failed payment leaves the sheet open and the balance untouched.
        assertNotNull(Host.dialog(a, "recharge"))
        // Confirms package 1 on the backend first, so when the callback runs the 60 coins are
        // already credited.
        recharge(1)
        a.onCallback(9000, "") // as the SDK answers a paid order
        assertTrue(Host.until { Host.dialog(a, "recharge") == null })
        assertEquals(before + 60, Host.backend.balance(me))
        assertTrue(Host.until { text(a, R.id.tv_balance_num) == "${before + 60}" })
    }

    @Test
    fun rechargeSheetWithoutItsPackagesConfirmsNothing() {
        val me = login("13800000004")
        val a = open(WalletActivity::class.java)
        assertTrue(Host.until { text(a, R.id.tv_balance_num) == "${Host.backend.balance(me)}" })
        // While offline, the sheet still opens with a network error toast and no packages.
        // Confirming then does nothing, and the sheet is still there after the block.
        offline {
            a.findViewById<View>(R.id.tv_recharge).performClick()
            assertTrue(Host.until { Host.dialog(a, "recharge") != null && Host.toast() == "网络连接异常，请稍后重试" })
            Host.dialog(a, "recharge")!!.requireView().findViewById<View>(R.id.tv_sure).performClick()
            Host.run()
        }
        assertNotNull(Host.dialog(a, "recharge"))
    }

    @Test
    fun withdrawOnBothTabs() {
        val me = login("13800000002")
        login("13800000001")
        // The seeded 13800000001 recharges and gives gift 2 to the member logged in first, so that
        // member has something to withdraw.
        recharge(1)
        assertEquals(200, api("home/gift_give", "gift_id" to 2, "uid_get" to me, "num" to 1)["code"].asInt)
        login("13800000002")
        val left = Host.backend.withdrawable(me)
        val a = open(WithdrawActivity::class.java)
        assertTrue(Host.until { text(a, R.id.tv_money) == "$left" })
        val ali = (a as FragmentActivity).supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val tips = ali.findViewById<View>(R.id.tv_tips)
        val sure = ali.findViewById<View>(R.id.tv_sure)
        type(ali, R.id.edit_account, "xq@example.com")
        type(ali, R.id.edit_name, "晓晴")
        // Account and name alone leave the button disabled.
        assertFalse(sure.isEnabled)
        type(ali, R.id.editTextNumber, "${left + 1}")
        // An amount over the withdrawable sum shows tv_tips but still enables the button; the
        // server's refusal of an overdraft is checked further down.
        assertEquals(View.VISIBLE, tips.visibility)
        assertTrue(sure.isEnabled) // the amount, entered last, completes the form
        type(ali, R.id.editTextNumber, "10")
        assertEquals(View.GONE, tips.visibility)
        sure.performClick()
        assertTrue(Host.until { Host.toast() == "提现成功" })
        // The withdrawal takes 10 off the withdrawable sum.
        assertEquals(left - 10, Host.backend.withdrawable(me))
        type(ali, R.id.editTextNumber, "$left") // no longer withdrawable: the server refuses
        Host.run(600)
        sure.performClick()
        assertTrue(Host.until { Host.toast() == "可提现余额不足" })

        val card = synchronized(Host.backend) { // the backend holds its replies: the city is tapped before its list arrives
            a.findViewById<ViewPager2>(R.id.vp2).setCurrentItem(1, false)
            Host.run()
            a.supportFragmentManager.findFragmentByTag("f1")!!.requireView().apply { findViewById<View>(R.id.tv_city).performClick() }
        }
        Host.run(1000)
        card.findViewById<View>(R.id.tv_city).performClick(); choose(1, 0)
        // After the choice, the city field must read 上海市.
        assertEquals("上海市", text(card, R.id.tv_city))
        val cardSure = card.findViewById<View>(R.id.tv_sure)
        type(card, R.id.edit_name, "晓晴")
        type(card, R.id.edit_card, "6222000011112222")
        type(card, R.id.edit_bank_name, "招商银行") // the server needs the bank name
        // Name, card and bank name still leave the button off until an amount is typed.
        assertFalse(cardSure.isEnabled)
        type(card, R.id.editTextNumber, "5")
        assertTrue(cardSure.isEnabled)
        cardSure.performClick()
        assertTrue(Host.until { Host.toast() == "提现成功" })
        // Both withdrawals come off: 10 on the first tab plus 5 on the card tab gives left - 15.
        assertEquals(left - 15, Host.backend.withdrawable(me))
    }

    @Test
    fun openVipChargesCoins() {
        login("13800000003") // VIP, no coins
        var a = open(OpenVipActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view_package)
        // Four packages load for a VIP member who has no coins.
        assertTrue(Host.until { list.childCount == 4 })
        val bar = a.findViewById<View>(R.id.status_bar)
        assertEquals(bar.measuredWidth, bar.measuredWidthAndState) // a width, with no measure-spec mode in it
        assertTrue(Host.texts(a).containsAll(listOf("月度会员", "季度会员", "年度会员", "周会员")))
        val checks = (0 until 4).map { list.getChildAt(it).findViewById<View>(R.id.iv_check).visibility }
        // Only index 1 is checked.
        assertEquals(listOf(false, true, false, false), checks.map { it == View.VISIBLE }) // active == 2
        assertTrue(Host.until { a.findViewById<View>(R.id.iv_renew).visibility == View.VISIBLE })
        // A VIP sees the renew background on tv_open_vip; renewing without coins is refused.
        assertEquals(R.drawable.ic_btn_renew_vip, shadowOf(a.findViewById<View>(R.id.tv_open_vip).background).createdFromResId)
        a.findViewById<View>(R.id.iv_renew).performClick()
        assertTrue(Host.until { Host.toast() == "遥币不足，请先充值" })

        val me = login("13800000004")
        // Package 3 gives this member enough coins for the purchase below.
        recharge(3)
        val coins = Host.backend.balance(me)
        a = open(OpenVipActivity::class.java)
        assertTrue(Host.until { a.findViewById<RecyclerView>(R.id.recycler_view_package).childCount == 4 })
        // Not yet a VIP, so iv_vip is hidden.
        assertNotEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_vip).visibility)
        a.findViewById<View>(R.id.tv_open_vip).performClick()
        assertTrue(Host.until { Host.toast() == "开通成功" })
        // The package selected on opening costs 780 coins.
        assertEquals(coins - 780, Host.backend.balance(me))
        a = open(OpenVipActivity::class.java)
        // After buying, the screen shows the backend's VIP time and the VIP badge.
        assertTrue(Host.until { text(a, R.id.tv_time) == Host.backend.vipTime(me) })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_vip).visibility)
    }

    @Test
    fun historyEndsAtTheLastPage() {
        login("13800000001")
        // Ten more recharges make sure the history is longer than one page of 10.
        repeat(10) { recharge(1) }
        val total = api("wallet/myFinanceList", "px" to 1, "pz" to 10)["data"].asJsonObject["total"].asInt
        assertTrue(total > 10)
        val a = open(WalletActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        assertTrue(Host.until { list.adapter!!.itemCount == 10 })
        // The same check as in the member lists: the screen, its layout and a row counter go to
        // loadMoreAfterAFailure.
        loadMoreAfterAFailure(a, refresh) { list.adapter!!.itemCount }
        while (list.adapter!!.itemCount < total) {
            val n = list.adapter!!.itemCount
            a.onLoadMore(refresh)
            // Each page must add rows, so the loop fails instead of spinning.
            assertTrue(Host.until { list.adapter!!.itemCount > n })
        }
        Host.run(1000)
        // A false return from autoLoadMore is taken as the list having ended.
        assertFalse(refresh.autoLoadMore()) // the last page (by pages, not by record count) ends the list
    }
}

/*
 * Exercises the screens reached from the mine tab's settings icon: privacy and notification
 * switches, phone and password changes, clearing the cache, feedback with a photo, logout, and
 * input checks. Most tests start from settings(), which registers a new member, so one test's
 * server state never reaches another test's switches or password. Checks the screen makes itself
 * are asserted on the toast at once. Server answers are awaited through Host.until.
 */
package com.project.yaonight.setting

import android.view.View
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.luck.picture.lib.PictureSelectorActivity
import com.project.yaonight.R
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.mine.MemberTest
import com.project.yaonight.mine.SettingActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class SettingTest : MemberTest() {

    /**
     * Each call makes a new member, so switches start at their server defaults and the password is
     * the 123456 that later tests type as the old one.
     */
    private fun settings(nickname: String): SettingActivity {
        login(register(nickname))
        return open(mineTab().mBinding.iveSetting) as SettingActivity
    }

    @Test
    fun privacySwitchesAreSavedAndReadBack() {
        val setting = settings("隐私")
        val privacy = open(setting.mBinding.viewSettingPrivacy) as SettingPrivacyActivity
        Host.run(1000)
        privacy.mBinding.switchFoot.performClick()
        assertTrue(Host.until { Host.toast() == "修改成功" })
        Host.run(600)
        val again = (open(setting.mBinding.viewSettingPrivacy) as SettingPrivacyActivity).mBinding
        // Reopening reads the switches back from the server. Waiting on switchFoot marks the load
        // as done, then all four are compared, and only the toggled one is on.
        assertTrue(Host.until { again.switchFoot.isChecked })
        assertEquals(listOf(true, false, false, false),
            listOf(again.switchFoot, again.switchDistance, again.switchOnlineTime, again.switchAccount).map { it.isChecked })
    }

    @Test
    fun noticeSwitchesAreSavedAndReadBack() {
        val setting = settings("通知")
        val notice = open(setting.mBinding.viewNotify) as NoticeSettingActivity
        // A new member starts with switchVoice on, so one tap turns it off.
        assertTrue(Host.until { notice.mBinding.switchVoice.isChecked })
        notice.mBinding.switchVoice.performClick()
        assertTrue(Host.until { Host.toast() == "修改成功" })
        Host.run(600)
        val again = (open(setting.mBinding.viewNotify) as NoticeSettingActivity).mBinding
        // switchShock marks the load here: voice is now off, while like and private chat are still
        // on.
        assertTrue(Host.until { again.switchShock.isChecked })
        assertEquals(listOf(false, true, true), listOf(again.switchVoice, again.switchLike, again.switchPrivateChat).map { it.isChecked })
    }

    @Test
    fun phoneIsChangedWithAnSmsCode() {
        val setting = settings("换号")
        val uid = SpUtils.getInt("uid", 0)
        val oldToken = SpUtils.getString("token", "")!!
        val change = open(setting.mBinding.viewPhone) as ChangePhoneActivity
        val phone = freePhone()
        with(change.mBinding) {
            editPhone.setText(phone)
            // A successful code request also disables tvGetCode.
            tvGetCode.performClick()
            assertTrue(Host.until { Host.toast() == "验证码已发送" })
            assertFalse(tvGetCode.isEnabled)
            // The code typed is the last one the backend sent to that number for type "3".
            editCode.setText(Host.backend.lastSmsCode(phone, "3"))
            editPwd.setText("123456")
            tvSure.performClick()
        }
        assertTrue(Host.until { change.isFinishing })
        assertEquals("修改成功", Host.toast())
        // The member keeps its uid under the new number.
        assertEquals(uid, Host.backend.memberId(phone))
        val token = SpUtils.getString("token", "")!!
        assertNotEquals(oldToken, token)
        // The change issues a new token: the server answers 200 to it and 505 to the old one.
        assertEquals(listOf(200, 505), listOf(token, oldToken).map { api(it, "my/personal_data")["code"].asInt })
    }

    @Test
    fun passwordIsChangedOnlyWithMatchingEntriesAndTheRightOldOne() {
        val setting = settings("改密")
        val change = open(setting.mBinding.viewPwd) as ChangePwdActivity
        with(change.mBinding) {
            editOldPwd.setText("123456")
            editNewPwd.setText("654321")
            // The mismatch is refused on the screen, so its toast is read without waiting; the
            // wrong old password needs the server's answer.
            editAgainPwd.setText("654320")
            tvSure.performClick()
            assertEquals("两次密码不一致", Host.toast())
            editOldPwd.setText("000000")
            editAgainPwd.setText("654321")
            Host.run(600)
            tvSure.performClick()
            assertTrue(Host.until { Host.toast() == "原密码错误" })
            editOldPwd.setText("123456")
            Host.run(600)
            tvSure.performClick()
        }
        assertTrue(Host.until { change.isFinishing })
        assertEquals("修改成功", Host.toast())
        val phone = SpUtils.getString("mobile", "")
        // A fresh login without a token proves the new password works.
        assertEquals(200, api(null, "login/login_go", "account" to phone, "pass" to "654321")["code"].asInt)
    }

    @Test
    fun cacheIsCleared() {
        // A 2048-byte file in cacheDir keeps the shown cache size from starting at 0.0 before
        // clearing.
        val file = File(Host.app.cacheDir, "cached.bin").apply { writeBytes(ByteArray(2048)) }
        val setting = settings("缓存")
        assertFalse(setting.mBinding.tvCache.text.startsWith("0.0"))
        setting.mBinding.viewClearCache.performClick()
        Host.run()
        // Clearing goes through a confirmation dialog tagged "dialog", and only its tv_sure
        // empties the cache.
        Host.dialog(setting, "dialog")!!.requireView().findViewById<View>(R.id.tv_sure).performClick()
        Host.run()
        assertEquals("0.0", setting.mBinding.tvCache.text.toString())
        assertEquals("清除缓存成功", Host.toast())
        assertFalse(file.exists())
    }

    @Test
    fun feedbackIsSent() {
        val setting = settings("反馈")
        val feedback = open(setting.mBinding.viewFeedBack) as FeedBackActivity
        // Pictures are allowed before the tap, so the album choice reaches
        // PictureSelectorActivity, as asserted next.
        allowPictures()
        feedback.mBinding.ivPhoto1.performClick()
        Host.run()
        Host.dialog(feedback, "dialog")!!.requireView().findViewById<View>(R.id.tv_album).performClick()
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(Host.app).nextStartedActivity?.component?.className)
        pick(photo())
        // After one photo, the next slot ivPhoto2 becomes visible.
        assertTrue(Host.until { feedback.mBinding.ivPhoto2.visibility == View.VISIBLE })
        feedback.mBinding.editText.setText("希望增加夜间模式")
        feedback.mBinding.tvSubmit.performClick()
        assertTrue(Host.until { feedback.isFinishing })
        assertEquals("反馈成功", Host.toast())
        val sent = Host.backend.feedbacks().last()
        assertEquals(listOf(SpUtils.getInt("uid", 0), "希望增加夜间模式"), listOf(sent["member_id"], sent["content"]))
        // The feedback record holds a single image key that must exist in OSS storage, so the
        // photo was uploaded before the submit.
        assertTrue(Host.backend.ossObject((sent["img"] as List<*>).single() as String) != null)
    }

    @Test
    fun logoutReturnsToLoginWithTheUserCleared() {
        login(register("退出"))
        val mine = mineTab()
        val setting = open(mine.mBinding.iveSetting) as SettingActivity
        setting.mBinding.viewLogout.performClick()
        Host.run()
        assertEquals(LoginActivity::class.java.name, shadowOf(Host.app).nextStartedActivity?.component?.className)
        // Both the main screen holding the mine tab and the settings screen are finishing.
        assertTrue(mine.requireActivity().isFinishing && setting.isFinishing)
        // The defaults -1 and "-" make this pass only if logout wrote 0 and an empty token, not if
        // it removed the keys.
        assertEquals(listOf(0, ""), listOf(SpUtils.getInt("uid", -1), SpUtils.getString("token", "-")))
    }

    @Test
    fun incompleteOrWrongEntriesAreRefused() {
        val setting = settings("校验")
        with((open(setting.mBinding.viewPhone) as ChangePhoneActivity).mBinding) {
            // The checks run in order: phone, code, password, each refused by a toast on the
            // screen. Only the last tap reaches the server, which rejects the code 000000.
            tvGetCode.performClick()
            assertEquals("请输入手机号码", Host.toast())
            editPhone.setText(freePhone())
            tvSure.performClick()
            assertEquals("请输入验证码", Host.toast())
            editCode.setText("000000")
            Host.run(600)
            tvSure.performClick()
            assertEquals("请输入密码", Host.toast())
            editPwd.setText("123456")
            Host.run(600)
            tvSure.performClick()
            assertTrue(Host.until { Host.toast() == "验证码错误" })
        }
        (open(setting.mBinding.viewPwd) as ChangePwdActivity).mBinding.tvSure.performClick()
        assertEquals("请输入原始密码", Host.toast())
        val feedback = open(setting.mBinding.viewFeedBack) as FeedBackActivity
        feedback.mBinding.tvSubmit.performClick()
        assertEquals("请输入反馈内容", Host.toast())
        // Empty feedback is refused and the screen stays open.
        assertFalse(feedback.isFinishing)
    }
}

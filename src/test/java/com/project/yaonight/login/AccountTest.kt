/*
 * Drives the login screen through its sheets in a Robolectric host: the first-run agreement
 * dialog, registration, login by password and by SMS code, password reset and the refusal toasts.
 * loginScreen marks the agreement as already accepted so the screen opens straight to its buttons,
 * and register and loginSheet build on it to reach the register and login sheets. SMS codes are
 * read back from Host.backend using the same type the screen requested, so every flow runs against
 * that backend. After a login, the results are checked in SpUtils and in the activity the app
 * starts next.
 */
package com.project.yaonight.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.project.yaonight.AppTest
import com.project.yaonight.WebActivity
import com.project.yaonight.main.MainActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    private fun loginScreen(): LoginActivity {
        // Setting isFirst to false skips the agreement dialog, which otherwise opens on a fresh
        // start and would sit over the sheets these helpers open.
        SpUtils.putBoolean("isFirst", false)
        return (Host.start(Intent(Host.app, LoginActivity::class.java)) as LoginActivity).also { Host.run() }
    }

    private fun register(phone: String, pass: String) {
        val login = loginScreen()
        login.mBinding.tvRegister.performClick()
        Host.run()
        // Sheets are found by fragment tag, and "register" and "login" are the tags the login
        // screen gives them.
        val sheet = Host.dialog(login, "register") as RegisterDialogFragment
        with(sheet.mBinding) {
            editTextPhone.setText(phone)
            tvGetVerifyCode.performClick()
            // The second argument is the SMS type the screen asked for: "1" for registration here,
            // "2" for login by code and for password reset below. The code is read only once the
            // backend has sent it.
            assertTrue(Host.until { Host.backend.lastSmsCode(phone, "1") != null })
            editTextVerifyCode.setText(Host.backend.lastSmsCode(phone, "1"))
            editTextTextPassword.setText(pass)
            // The agreement box must be ticked, otherwise the next button only shows the agreement
            // toast (see refusalsShowTheirToasts).
            checkBox.isChecked = true
            tvNext.performClick()
        }
        assertTrue(Host.until { Host.toast() == "注册成功" })
        // A successful registration leaves the login sheet showing in its place.
        assertTrue(Host.dialog(login, "login") is LoginDialogFragment)
    }

    private fun loginSheet(): LoginDialogFragment {
        val login = loginScreen()
        login.mBinding.tvLogin.performClick()
        Host.run()
        // Ticking the agreement box here spares each login test that step, and the refusal test
        // depends on it being ticked so that the password is its only error.
        return (Host.dialog(login, "login") as LoginDialogFragment).apply { mBinding.checkBox.isChecked = true }
    }

    @Test
    fun agreementShowsTheNoticesAndIsStoredWhenAgreed() {
        val login = Host.start(Intent(Host.app, LoginActivity::class.java))
        val dialog = Host.dialog(login, "dialog") as UserAgentDialogFragment
        // The notice text may not be there at once, so the test waits for it before accepting.
        assertTrue(Host.until { dialog.mBinding.tvContent2.text.startsWith("欢迎使用本应用") })
        dialog.mBinding.tvSure.performClick()
        Host.run()
        // Agreeing stores isFirst as false. A missing key would read as the default true and fail
        // here.
        assertFalse(SpUtils.getBoolean("isFirst", true))
        assertNull(Host.dialog(login, "dialog"))
    }

    @Test
    fun decliningTheAgreementQuits() {
        val login = Host.start(Intent(Host.app, LoginActivity::class.java))
        Host.run()
        (Host.dialog(login, "dialog") as UserAgentDialogFragment).mBinding.tvCancel.performClick()
        Host.run()
        assertTrue(login.isFinishing)
        // Declining finishes the screen without storing anything, so the default true comes back.
        assertTrue(SpUtils.getBoolean("isFirst", true))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val login = Host.start(Intent(Host.app, LoginActivity::class.java))
        Host.run()
        val text = (Host.dialog(login, "dialog") as UserAgentDialogFragment).mBinding.tvContent1
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The second clickable span in the agreement text is the one that leads to the privacy
        // page checked below.
        spans[1].onClick(text)
        val web = Host.next() as WebActivity
        Host.run()
        assertTrue(Host.texts(web).contains("隐私政策"))
        val webView = web.findViewById<android.webkit.WebView>(com.project.yaonight.R.id.web_view)
        assertEquals("http://www.app.example/privacy.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode) // no HTTP parts in an HTTPS page
    }

    @Test
    fun registerThenLogInByPasswordOpensProfileCompletion() {
        register("13900000001", "pw1")
        val sheet = loginSheet()
        sheet.mBinding.editTextPhone.setText("13900000001")
        sheet.mBinding.editTextTextPassword.setText("pw1")
        sheet.mBinding.tvLogin.performClick()
        // peekNextStartedActivity waits without consuming the intent, and nextStartedActivity on
        // the next line consumes it.
        val next = Host.until { shadowOf(Host.app).peekNextStartedActivity() != null }
        assertTrue(next)
        assertEquals(PerfectPersonalDataActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        // Login stores the member's id, mobile, session token and NIM credentials. Sex reads 0
        // because this member has not completed the profile, while -1 would show that the key is
        // absent.
        assertEquals(Host.backend.memberId("13900000001"), SpUtils.getInt("uid", 0))
        assertEquals(0, SpUtils.getInt("sex", -1))
        assertEquals("13900000001", SpUtils.getString("mobile", ""))
        assertTrue(SpUtils.getString("token", "")!!.isNotEmpty())
        assertTrue(SpUtils.getString("nimAccid", "")!!.isNotEmpty())
        assertTrue(SpUtils.getString("nimToken", "")!!.isNotEmpty())
    }

    @Test
    fun logInBySmsCodeOpensMain() {
        val sheet = loginSheet()
        with(sheet.mBinding) {
            editTextPhone.setText("13800000003")
            // The SMS-login mode switch is found by its visible text rather than through a binding
            // field.
            Host.find(sheet.requireActivity(), "短信登录")!!.performClick()
            tvGetVerifyCode.performClick()
            assertTrue(Host.until { Host.backend.lastSmsCode("13800000003", "2") != null })
            editTextVerifyCode.setText(Host.backend.lastSmsCode("13800000003", "2"))
            tvLogin.performClick()
        }
        assertTrue(Host.until { shadowOf(Host.app).peekNextStartedActivity() != null })
        // This number is not registered in the test, yet its login succeeds and opens the main
        // screen rather than profile completion.
        assertEquals(MainActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertEquals(Host.backend.memberId("13800000003"), SpUtils.getInt("uid", 0))
    }

    @Test
    fun forgotPasswordChangesThePassword() {
        register("13900000002", "old")
        val sheet = loginSheet()
        sheet.mBinding.tvForgetPwd.performClick()
        // The forgot-password link starts a separate activity instead of a sheet.
        val forgot = Host.next() as ForgotPasswordActivity
        with(forgot.mBinding) {
            editTextPhone.setText("13900000002")
            tvGetVerifyCode.performClick()
            assertTrue(Host.until { Host.backend.lastSmsCode("13900000002", "2") != null })
            editTextVerifyCode.setText(Host.backend.lastSmsCode("13900000002", "2"))
            editTextTextPassword.setText("new")
            tvSure.performClick()
        }
        assertTrue(Host.until { forgot.isFinishing })
        // The reset is proven by logging in with the new password and getting the same member id
        // back.
        assertEquals(Host.backend.memberId("13900000002"), login("13900000002", "new"))
    }

    @Test
    fun refusalsShowTheirToasts() {
        val login = loginScreen()
        login.mBinding.tvRegister.performClick()
        Host.run()
        val register = Host.dialog(login, "register") as RegisterDialogFragment
        val shown = mutableListOf<String?>()
        // Each click clears earlier toasts so that Host.toast() reports only this click's message.
        // If no toast appears, null is recorded and the list comparison below fails.
        fun click(view: android.view.View) {
            ShadowToast.reset()
            view.performClick()
            Host.until(3000) { Host.toast() != null }
            shown += Host.toast()
            Host.run(600)
        }
        with(register.mBinding) {
            // Each click comes after filling one more field, so the toasts trace the order of the
            // checks: unticked box, empty phone, empty code, empty password, then a wrong code
            // once everything is filled.
            click(tvNext)
            checkBox.isChecked = true
            click(tvNext)
            editTextPhone.setText("13900000003")
            click(tvNext)
            // 0000 is not a code sent for this number, so the fully filled form is refused with
            // the wrong-code toast.
            editTextVerifyCode.setText("0000")
            click(tvNext)
            editTextTextPassword.setText("pw")
            click(tvNext)
        }
        val sheet = loginSheet()
        sheet.mBinding.editTextPhone.setText("13800000003")
        sheet.mBinding.editTextTextPassword.setText("wrong")
        // A number that logs in elsewhere, given a wrong password, produces the last toast.
        click(sheet.mBinding.tvLogin)
        assertEquals(listOf("请阅读并同意用户协议和隐私政策", "请输入手机号码", "请输入验证码", "请输入密码", "验证码错误", "账号或密码错误"), shown)
        // A refused login leaves the login sheet open.
        assertNotNull(Host.dialog(sheet.requireActivity(), "login"))
    }
}

/*
 * Covers app start: the splash screen's one-second delay and where it leads, and the login
 * screen's first-run agreement and buttons. Everything runs through Host, with SpUtils holding the
 * stored state.
 */
package com.project.yaonight.login

import android.content.Intent
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.project.yaonight.AppTest
import com.project.yaonight.main.MainActivity
import com.project.yaonight.main.SplashActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun splashWaitsItsSecondThenOpensLogin() {
        val splash = Host.launch()
        assertTrue(splash is SplashActivity)
        // 800 ms into the delay nothing has started. 400 ms more passes the one-second mark and
        // the login screen opens.
        Host.run(800)
        assertNull(shadowOf(Host.app).peekNextStartedActivity())
        Host.run(400)
        assertTrue(Host.next() is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensMainWhenAUserIsStored() {
        // A stored uid makes the splash open the main screen instead of login.
        SpUtils.put("uid", 7)
        Host.launch()
        Host.run(1200)
        assertEquals(MainActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginScreenShowsItsButtonsAndTheAgreementOnFirstRun() {
        val login = Host.start(Intent(Host.app, LoginActivity::class.java))
        Host.run()
        assertTrue(Host.texts(login).containsAll(listOf("登录", "注册")))
        // With isFirst unset, the agreement dialog tagged "dialog" opens over the screen.
        assertNotNull(Host.dialog(login, "dialog"))
    }

    @Test
    fun loginButtonsOpenTheirSheets() {
        // Marking the agreement as accepted keeps the dialog away, so both buttons can be tapped.
        SpUtils.putBoolean("isFirst", false)
        val login = Host.start(Intent(Host.app, LoginActivity::class.java)) as LoginActivity
        Host.run()
        assertNull(Host.dialog(login, "dialog"))
        login.mBinding.tvLogin.performClick()
        Host.run()
        assertTrue(Host.dialog(login, "login") is LoginDialogFragment)
        login.mBinding.tvRegister.performClick()
        Host.run()
        assertTrue(Host.dialog(login, "register") is RegisterDialogFragment)
    }
}

package com.project.yaonight.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.project.yaonight.AppTest
import com.project.yaonight.main.MainActivity
import host.Host
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.Period

/** Tests of the caller's own screens: what other members do is set up at the backend, the screens run in the app. */
abstract class MemberTest : AppTest() {

    /** Calls the backend as the member holding [token] (null: nobody); returns the reply. */
    fun api(token: String?, path: String, vararg form: Pair<String, Any?>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${Host.backend.port()}/api/$path").post(body)
            .apply { if (token != null) header("token", token) }.build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun token(phone: String): String =
        api(null, "login/login_go", "account" to phone, "pass" to "123456").getAsJsonObject("data")["token"].asString

    /** Registers a member who has not completed the profile yet; returns the phone number. */
    fun signUp(): String {
        val phone = freePhone()
        api(null, "common/sendsms", "phone" to phone, "type" to 1)
        api(null, "login/register", "account" to phone, "pass" to "123456", "code" to Host.backend.lastSmsCode(phone, "1"))
        return phone
    }

    /** Registers a member with a completed profile (born 1999-01-01, 深圳市); returns the phone number. */
    fun register(nickname: String, sex: Int = 2): String = signUp().also {
        api(token(it), "member/improve", "nickname" to nickname, "birthday" to "1999-1-1", "adcode" to "3930", "sex" to sex)
    }

    fun freePhone(): String = "137%08d".format((System.nanoTime() / 1000) % 100_000_000)

    fun age(birthday: String) = Period.between(LocalDate.parse(birthday), LocalDate.now()).years

    /** Starts the main screen on tab [index]; returns the tab's fragment. */
    inline fun <reified T : Fragment> mainTab(index: Int): T {
        val main = Host.start(Intent(Host.app, MainActivity::class.java)) as MainActivity
        main.tabSelect(index)
        Host.run()
        return main.supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T
    }

    /** Starts the main screen on the Mine tab; returns the tab. */
    fun mineTab(): MineFragment = mainTab(3)

    /** Clicks [view] and brings up the screen it starts. */
    fun open(view: View): Activity {
        view.performClick()
        Host.run()
        return Host.next()!!
    }

    /** Sets the columns of the open picker to [values] and submits. */
    fun choose(vararg values: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        pickers(root).zip(values.toList()).forEach { (picker, value) -> picker.value = value }
        find(root, "确定")!!.performClick()
        Host.run()
    }

    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}

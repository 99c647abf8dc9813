/*
 * Stands in for the device that hosts the app: Robolectric runs the app, and these helpers do what Android
 * and the person at the screen would: start the backend replacement and point the app at it, start the
 * manifest's launcher activity, let the main looper and the clock run, bring up each activity the app
 * starts, and read what a screen shows. AppHost (the app's start command) and the tests use them.
 */
package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.Backend
import com.bralaro.androidbaseframemvvm.common.CommonModuleInit
import com.bralaro.androidbaseframemvvm.common.oss.OssSDKLogic
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

object Host {
    /** The backend replacement, on a free port of this machine; the app is pointed at it before it starts. */
    val backend: Backend by lazy {
        Backend.start(0).also {
            System.setProperty(CommonModuleInit.BASE_URL_PROPERTY, "http://127.0.0.1:${it.port()}/")
            System.setProperty(OssSDKLogic.ENDPOINT_PROPERTY, "http://127.0.0.1:${it.ossPort()}")
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Clears what a new process would not have, before the next start of the app. */
    fun stop() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Lets the app run for [millis] of its clock, while background calls finish in real time. */
    fun run(millis: Long = 300) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Runs the app until [done] holds (at most [millis]); returns whether it did. */
    fun until(millis: Long = 10_000, done: () -> Boolean): Boolean {
        var left = millis
        while (left > 0) {
            if (done()) return true
            run(50)
            left -= 50
        }
        return done()
    }

    /** The activity the app started last, brought up as Android would, or null. */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The open dialog fragment tagged [tag], with its views. */
    fun dialog(activity: Activity, tag: String): DialogFragment? =
        (activity as FragmentActivity).supportFragmentManager.findAllDialogs().firstOrNull { it.tag == tag }

    private fun FragmentManager.findAllDialogs(): List<DialogFragment> =
        fragments.flatMap { listOfNotNull(it as? DialogFragment) + it.childFragmentManager.findAllDialogs() }

    /** The texts a screen shows: its own views, then each open dialog's. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /** The window of [activity], then the window of each open dialog. */
    private fun roots(activity: Activity): List<View> = listOf(activity.window.decorView) +
        ((activity as? FragmentActivity)?.supportFragmentManager?.findAllDialogs()?.mapNotNull { it.dialog?.window?.decorView } ?: emptyList())

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view of [activity] or of its open dialogs that shows [text]. */
    fun find(activity: Activity, text: String): View? = roots(activity).firstNotNullOfOrNull { find(it, text) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun describe(activity: Activity): String = "[${activity.javaClass.simpleName}] " + texts(activity).joinToString(" | ")
}

/*
 * The app's start command (mvn -B -ntp test -Dtest=AppHost): starts the backend replacement, runs the
 * manifest's launcher activity under Robolectric as Android would, follows the app from screen to screen
 * and prints each screen it reaches.
 */
package host

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppHost {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Host.backend
        }
    }

    @Test
    fun start() {
        var activity = Host.launch()
        var shown = ""
        repeat(40) {
            Host.run(250)
            activity = Host.next() ?: activity
            val screen = Host.describe(activity)
            if (screen != shown) println(screen.also { shown = it })
        }
    }
}

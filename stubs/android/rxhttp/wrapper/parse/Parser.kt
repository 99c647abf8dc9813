// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException

/** Turns an HTTP response into a value. */
interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

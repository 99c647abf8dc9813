// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp.wrapper

import okhttp3.Call

/** Something that can build an OkHttp call. */
interface CallFactory {
    fun newCall(): Call
}

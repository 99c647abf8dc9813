// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp

/** Starts a request: a form request to [url], relative to the base URL set in [RxHttpPlugins]. */
object RxHttp {

    /** POST with an application/x-www-form-urlencoded body. */
    @JvmStatic
    fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(url, "POST")

    /** PATCH with an application/x-www-form-urlencoded body. */
    @JvmStatic
    fun patchForm(url: String): RxHttpFormParam = RxHttpFormParam(url, "PATCH")
}

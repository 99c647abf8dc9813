// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp

import okhttp3.OkHttpClient

/**
 * Global set-up: the OkHttpClient, the base URL that relative paths are joined to (read on every
 * request) and a hook that may add headers or fields to every request before it is sent.
 */
object RxHttpPlugins {
    @Volatile
    private var okHttpClient: OkHttpClient? = null

    @Volatile
    private var baseUrl: () -> String = { "" }

    @Volatile
    private var onParamAssembly: ((RxHttpFormParam) -> Unit)? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        this.okHttpClient = okHttpClient
        return this
    }

    @JvmStatic
    fun setBaseUrl(baseUrl: () -> String): RxHttpPlugins {
        this.baseUrl = baseUrl
        return this
    }

    @JvmStatic
    fun setOnParamAssembly(onParamAssembly: ((RxHttpFormParam) -> Unit)?): RxHttpPlugins {
        this.onParamAssembly = onParamAssembly
        return this
    }

    @JvmStatic
    @Synchronized
    fun getOkHttpClient(): OkHttpClient = okHttpClient ?: OkHttpClient().also { okHttpClient = it }

    internal fun assemble(param: RxHttpFormParam) {
        onParamAssembly?.invoke(param)
    }

    /** Absolute URLs are kept; a relative path is joined to the base URL with exactly one '/'. */
    internal fun resolveUrl(url: String): String {
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
        return baseUrl().trimEnd('/') + "/" + url.trimStart('/')
    }
}

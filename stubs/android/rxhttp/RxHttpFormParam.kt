// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request
import rxhttp.wrapper.CallFactory

/** A form request being built: its fields and headers. */
class RxHttpFormParam internal constructor(private val url: String, private val method: String) : CallFactory {
    private val fields = ArrayList<Pair<String, String>>()
    private val headers = Headers.Builder()
    private var assembled = false

    /** Adds a form field; the value is sent as its toString(), a null value is left out. */
    fun add(key: String, value: Any?): RxHttpFormParam {
        if (value != null) fields.add(key to value.toString())
        return this
    }

    fun addHeader(key: String, value: String): RxHttpFormParam {
        headers.add(key, value)
        return this
    }

    override fun newCall(): Call {
        if (!assembled) {
            assembled = true
            RxHttpPlugins.assemble(this)
        }
        val body = FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value) } }.build()
        val request = Request.Builder()
            .url(RxHttpPlugins.resolveUrl(url))
            .headers(headers.build())
            .method(method, body)
            .build()
        return RxHttpPlugins.getOkHttpClient().newCall(request)
    }
}

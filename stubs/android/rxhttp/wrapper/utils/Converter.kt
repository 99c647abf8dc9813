// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

/** Deserialises JSON response bodies with Gson. */
object Converter {
    private val gson = Gson()

    /** Reads the body as rawType<types...>, e.g. Response<Foo>. */
    @JvmStatic
    fun <R> convertTo(response: Response, rawType: KClass<*>, vararg types: Type): R {
        val type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
        return convert(response, type)
    }

    /** Reads the body as [type]. A non-2xx status fails with a ParseException carrying the HTTP code. */
    @JvmStatic
    fun <R> convert(response: Response, type: Type): R {
        if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
        val body = response.body?.string()
        val value: Any? = if (body.isNullOrEmpty()) null else gson.fromJson(body, type)
        @Suppress("UNCHECKED_CAST")
        return value as R ?: throw IOException("empty response body: " + response.request.url)
    }
}

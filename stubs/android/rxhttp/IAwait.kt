// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/** A request whose parsed result can be awaited. */
interface IAwait<T> {
    suspend fun await(): T
}

/** Runs the call on Dispatchers.IO and hands the response to [parser]. */
fun <T> CallFactory.toParser(parser: Parser<T>): IAwait<T> {
    val callFactory = this
    return object : IAwait<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            callFactory.newCall().execute().use { parser.onParse(it) }
        }
    }
}

/** Parses the whole response body (JSON) into [T]. */
inline fun <reified T : Any> CallFactory.toClass(): IAwait<T> = toParser(object : TypeParser<T>() {
    override fun onParse(response: Response): T = Converter.convert(response, types[0])
})

/** Awaits the result; [onSuccess] gets the value. Failures (but not cancellation) end up in the Result. */
suspend fun <T> IAwait<T>.awaitResult(onSuccess: (T) -> Unit = {}): Result<T> {
    val result = try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    return result.onSuccess(onSuccess)
}

/** Awaits the result, or hands a failure (not cancellation) to [onCatch] and returns null. */
suspend fun <T> IAwait<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    awaitResult().onFailure { onCatch?.invoke(it) }.getOrNull()

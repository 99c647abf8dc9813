// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

/** A response that could not be turned into a result; [errorCode] is the server's (or HTTP) code. */
class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message)

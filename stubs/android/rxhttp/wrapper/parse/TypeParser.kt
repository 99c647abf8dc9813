// Stand-in for RxHttp 2.x (HTTP request library, not served by Maven Central): only what the app calls.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A parser that knows its result type: given explicitly, or read from the type arguments of the
 * generic superclass of a subclass such as `object : MyParser<Foo>() {}`.
 */
abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    protected constructor() {
        types = superclassTypeArguments(javaClass)
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    private companion object {
        fun superclassTypeArguments(start: Class<*>): Array<Type> {
            var clazz: Class<*>? = start
            while (clazz != null && clazz != Any::class.java) {
                val superType = clazz.genericSuperclass
                if (superType is ParameterizedType) return superType.actualTypeArguments
                clazz = clazz.superclass
            }
            throw IllegalStateException("${start.name}: the type argument of the parser is missing")
        }
    }
}

package zb

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * [AnnotationInvocationHandler] is an [InvocationHandler] that processes method invocations on
 * an annotation instance.
 *
 * It handles the methods `annotationType`, `hashCode`, `toString` and `equals`, and answers every
 * other method with the matching entry of the annotation values.
 *
 * @property annotationClass The [Class]-instance corresponding to the annotation interface this
 *   handles.
 * @property values The values of all methods in the declared annotation.
 * @property toStringLazy A lazily computed `toString` value.
 * @property hashCodeLazy A lazily computed `hashCode` value.
 * @property methods The methods of the annotation interface handled by this handler.
 */
internal class AnnotationInvocationHandler(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any?>,
    private val toStringLazy: Lazy<String>,
    private val hashCodeLazy: Lazy<Int>,
    private val methods: List<Method>,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        val name = method.name
        // These three are answered from the handler's own state and never read from values.
        when (name) {
            "annotationType" -> return annotationClass
            "hashCode" -> return hashCodeLazy.value
            "toString" -> return toStringLazy.value
        }
        // equals is treated as the Object override only with exactly one argument; any other call
        // named equals falls through to the values lookup.
        return if (name == "equals" && args != null && args.size == 1) {
            // Equal only if the argument is an annotation of the same interface and every listed
            // method yields a matching value.
            val arg = args.single()
            (arg as? Annotation)?.annotationClass?.java == annotationClass &&
                methods.all { m ->
                    val thisValue = values[m.name]
                    // The other side is read through the same Method, so any implementation of the
                    // interface can be compared.
                    val otherValue = m.invoke(arg)
                    // Array values are compared by content, the rest by equality
                    when (thisValue) {
                        is BooleanArray -> thisValue.contentEquals(otherValue as BooleanArray)
                        is CharArray -> thisValue.contentEquals(otherValue as CharArray)
                        is ByteArray -> thisValue.contentEquals(otherValue as ByteArray)
                        is ShortArray -> thisValue.contentEquals(otherValue as ShortArray)
                        is IntArray -> thisValue.contentEquals(otherValue as IntArray)
                        is FloatArray -> thisValue.contentEquals(otherValue as FloatArray)
                        is LongArray -> thisValue.contentEquals(otherValue as LongArray)
                        is DoubleArray -> thisValue.contentEquals(otherValue as DoubleArray)
                        is Array<*> -> thisValue.contentEquals(otherValue as Array<*>)
                        else -> thisValue == otherValue
                    }
                }
        } else {
            // containsKey is used rather than a null check, so a member stored as null returns
            // null instead of throwing.
            if (!values.containsKey(name)) {
                throw KotlinReflectionInternalError(
                    "Method is not supported: $method (args: ${(args ?: emptyArray()).toList()})"
                )
            }
            values[name]
        }
    }
}

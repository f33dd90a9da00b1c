/*
 * Builds no-argument lambdas that each compute one piece of reflection data for a KCallableImpl,
 * chosen by an integer kind: a default-call argument array, annotations, the Java return type, the
 * KType return type or the type parameters. The file-level suppression lets the code reach
 * internal declarations of kotlin-reflect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect2

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.defaultPrimitiveValue
import kotlin.reflect.jvm.internal.isInlineClassType
import kotlin.reflect.jvm.javaType

fun interface CallableDataLambda : () -> Any? {
    operator override fun invoke(): Any?
}

/**
 * Kind 3 wraps a kind 2 lambda, so the Java return type is computed only when the KTypeImpl asks
 * for it. Any kind other than 0 to 3 yields the type parameters.
 */
fun CallableDataLambda(callable: KCallableImpl<*>, kind: Int): CallableDataLambda {
    return when (kind) {
        0 -> CallableDataLambda {
            val params = callable.parameters
            // A suspend callable takes a trailing continuation, so it gets one extra slot after
            // its declared parameters.
            val parameterSize = params.size + (if (callable.isSuspend) 1 else 0)
            // One Int mask slot per 32 parameters, followed by one extra slot.
            val maskSize = (callable.parameters.size + 31) / 32
            // Example: three parameters on a non-suspend callable give 3 + 1 + 1 = 5 slots.
            // Indices 0 to 2 hold parameters, index 3 holds a zero mask and index 4 stays null.
            val arguments = arrayOfNulls<Any?>(parameterSize + maskSize + 1)
            for (parameter in callable.parameters) {
                // An optional parameter that is not an inline class gets the primitive default for
                // its Java type. Because of the else-if, an optional vararg takes this branch too.
                if (parameter.isOptional && !parameter.type.isInlineClassType) {
                    arguments[parameter.index] = defaultPrimitiveValue(parameter.type.javaType)
                } else if (parameter.isVararg) {
                    arguments[parameter.index] = callable.defaultEmptyArray(parameter.type)
                }
            }
            for (i in 0 until maskSize) {
                arguments[parameterSize + i] = 0
            }
            arguments
        }
        1 -> CallableDataLambda {
            callable.descriptor.computeAnnotations()
        }
        2 -> CallableDataLambda {
            callable.extractContinuationArgument() ?: callable.caller.returnType
        }
        3 -> CallableDataLambda {
            val returnType = callable.descriptor.returnType!!
            KTypeImpl(returnType, CallableDataLambda(callable, 2) as () -> Type)
        }
        else -> CallableDataLambda {
            callable.descriptor.typeParameters.map { KTypeParameterImpl(callable, it) }
        }
    }
}

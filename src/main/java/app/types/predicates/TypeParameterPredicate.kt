/*
 * Tells whether a type is a type parameter by delegating to TypeUtils.isTypeParameter.
 */
package app.types.predicates

import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal object TypeParameterPredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean = TypeUtils.isTypeParameter(type)
}

/*
 * Returns true when a type's constructor is declared by a type alias parameter.
 */
package app.types.predicates

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isTypeAliasParameter

internal object TypeAliasParameterPredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean =
        type.constructor.declarationDescriptor?.isTypeAliasParameter() == true
}

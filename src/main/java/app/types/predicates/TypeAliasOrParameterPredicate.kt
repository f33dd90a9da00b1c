/*
 * Returns true when the declaration behind a type's constructor is a type alias or a type
 * parameter.
 */
package app.types.predicates

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object TypeAliasOrParameterPredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val declaration = type.constructor.declarationDescriptor
        // A null declaration descriptor fails both checks, giving false.
        return declaration is TypeAliasDescriptor || declaration is TypeParameterDescriptor
    }
}

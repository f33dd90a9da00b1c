/*
 * Returns true when a type is a builder-inference stub, has a type-variable constructor, or is an
 * error type.
 */
package app.types.predicates

import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.isError
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

object ErrorOrStubTypePredicate : (UnwrappedType) -> Boolean {
    /**
     * Checks short-circuit left to right, so isError is read last.
     */
    override fun invoke(type: UnwrappedType): Boolean =
        type is StubTypeForBuilderInference || type.constructor is TypeVariableTypeConstructorMarker || type.isError
}

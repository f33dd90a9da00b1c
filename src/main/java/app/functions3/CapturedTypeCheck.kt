/*
 * Wraps the captured-type check as a function object that returns whether the given unwrapped type
 * is captured.
 */
package app.functions3

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.isCaptured
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object CapturedTypeCheck : (UnwrappedType) -> Boolean {
  override fun invoke(type: UnwrappedType): Boolean = type.isCaptured()
}

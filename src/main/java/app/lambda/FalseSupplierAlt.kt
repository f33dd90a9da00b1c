/*
 * A singleton that returns false typed as Any, so callers receive a boxed Boolean.
 */
package app.lambda

object FalseSupplierAlt : () -> Any {
  override fun invoke(): Any = false
}

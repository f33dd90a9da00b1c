/*
 * A no-argument function that returns null on every call.
 */
package app.ui.semantics

object NullSupplier : () -> Any? {
  override fun invoke() = null
}

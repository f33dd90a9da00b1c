/*
 * A singleton function object that returns false on every call, for use wherever () -> Boolean is
 * expected.
 */
package app.lambda

object FalseSupplier : () -> Boolean {
  override fun invoke(): Boolean = false
}

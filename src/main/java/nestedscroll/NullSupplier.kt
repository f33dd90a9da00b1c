/*
 * A shared no-argument function object whose every call returns null.
 */
package nestedscroll

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}

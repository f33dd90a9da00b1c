/*
 * Returns the given tab index unchanged; the flag is not used.
 */
package app.calendar.preview

fun IndexBoxingCoroutine(tabIndex: Int, flag: Boolean) = tabIndex

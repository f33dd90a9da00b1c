/*
 * Invokes the receiving suspend function with the given value.
 */
package app.events

internal suspend fun <T> (suspend (T) -> Unit).ValueFunctionInvoker(
    it: T
) = invoke(it)

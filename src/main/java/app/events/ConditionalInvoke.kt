/*
 * Calls onEvent only for a non-null receiver that condition accepts.
 */
package app.events

internal suspend fun <T : Any> T?.ConditionalInvoke(
    condition: (T) -> Boolean,
    onEvent: (suspend (T) -> Unit)
) = this?.let { event ->
    if (condition(event)) onEvent(event) else Unit
}

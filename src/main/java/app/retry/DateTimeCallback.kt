/*
 * Adapts a plain LocalDateTime callback into a suspend function type by calling it directly.
 */
package app.retry

import kotlinx.datetime.LocalDateTime

class DateTimeCallback(
    private val callback: (LocalDateTime) -> Unit
) : suspend (LocalDateTime) -> Unit {
    override suspend fun invoke(value: LocalDateTime) {
        callback(value)
    }
}

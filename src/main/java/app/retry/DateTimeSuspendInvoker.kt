/*
 * Wraps a suspend LocalDateTime block as an object and forwards each invoke unchanged.
 */
package app.retry

import kotlinx.datetime.LocalDateTime

class DateTimeSuspendInvoker(
    private val block: suspend (LocalDateTime) -> Unit
) : suspend (LocalDateTime) -> Unit {
    override suspend fun invoke(value: LocalDateTime) {
        block(value)
    }
}

/*
 * Converts a fixed millisecond count, on each call, into either a text of whole hours, minutes and
 * seconds or a kotlin.time Duration, with the branch picked by the kind given at construction. The
 * text is split by integer division and remainder, so 3,723,000 ms gives "1 h 2 m 3 s", any
 * leftover below a second is dropped, and hours are not wrapped at 24.
 */
package app.duration

import java.text.DecimalFormat
import kotlin.time.Duration.Companion.milliseconds

/**
 * Supplies [millis] either as an "h m s" text ([KIND_TEXT]) or, for any other kind, as a duration.
 */
class DurationTextSupplier(
    private val millis: Long,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_TEXT -> {
            val hours = DurationBreakdown.MILLIS_PER_HOUR
            val minutes = DurationBreakdown.MILLIS_PER_MINUTE
            val seconds = DurationBreakdown.MILLIS_PER_SECOND
            if (millis == 0L) {
                "0 h 0 m 0 s"
            } else {
                // Pattern "0" prints whole numbers with no grouping separators, so 90,000,000 ms
                // gives "25 h 0 m 0 s".
                val formatter = DecimalFormat("0")
                val wholeHours = formatter.format(millis / hours)
                val remainingAfterHours = millis.rem(hours)
                val wholeMinutes = formatter.format(remainingAfterHours / minutes)
                val remainingAfterMinutes = remainingAfterHours.rem(minutes)
                val wholeSeconds = formatter.format(remainingAfterMinutes / seconds)
                "$wholeHours h $wholeMinutes m $wholeSeconds s"
            }
        }
        else -> millis.milliseconds
    }

    internal companion object {
        const val KIND_TEXT: Int = 0

        private object DurationBreakdown {
            const val MILLIS_PER_SECOND: Long = 1000L
            const val MILLIS_PER_MINUTE: Long = 60 * MILLIS_PER_SECOND
            const val MILLIS_PER_HOUR: Long = 60 * MILLIS_PER_MINUTE
        }
    }
}

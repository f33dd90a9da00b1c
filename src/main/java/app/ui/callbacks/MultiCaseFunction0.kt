package app.ui.callbacks

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.lorneza.sdk.core.shared.extension.dayNameShortString
import com.lorneza.sdk.core.shared.extension.format
import com.lorneza.sdk.core.shared.extension.monthNameShortString
import kotlinx.datetime.LocalDateTime

/**
 * Handles different UI callback implementations based on a case flag.
 *
 * @param caseId Identifies which implementation to use
 * @param flag Boolean flag that affects behavior
 * @param data Any additional data needed for specific cases
 */
class MultiCaseFunction0(val caseId: Int, val flag: Boolean, val data: Any) :
    () -> Any?
{
    /**
     * Constructor for LocalDateTime function
     * @param dateTime The date time value
     * @param value The boolean value
     */
    constructor(dateTime: LocalDateTime, value: Boolean) : this(2, value, dateTime)

    /**
     * Invokes the appropriate function based on the case ID.
     * @return The result of the invoked function
     */
    override fun invoke(): Any {
        // Any caseId other than 0 or 1 formats a date, including the 2 set by the LocalDateTime
        // constructor.
        return when (caseId) {
            0 -> {
                val callback = data as (() -> Unit)
                // The callback runs only when flag is false.
                if (!flag) callback.invoke()
                Unit
            }
            1 -> {
                TooltipState(
                    visible = flag,
                    tooltipType = (data as TooltipType)
                )
            }
            else -> {
                val localDateTime: LocalDateTime = data as LocalDateTime
                // take(3) keeps at most the first 3 characters of the day name once dots are
                // removed.
                val dayOfWeek = localDateTime.dayNameShortString().replace(".", "").take(3)
                val time = localDateTime.format("HH:mm")

                // Not zero-padded, so the 5th gives "5", not "05".
                val day = localDateTime.dayOfMonth
                // Same three-character limit as the day name.
                val month = localDateTime.monthNameShortString()
                    .take(3) // Get first 3 letters of month
                val date = "$dayOfWeek $day $month" // Format: sun 14 mar

                // Final formatted string: "sun 14 mar - 20:00"
                if (flag) { "$date - $time" } else { date }
            }
        }
    }
}

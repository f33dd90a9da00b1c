/*
 * Sets the container height from the number of weeks the month actually spans.
 */
package app.calendar

import androidx.compose.runtime.MutableFloatState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

internal fun weekHeightUpdater(
    month: CalendarMonth,
    heightState: MutableFloatState,
    topPadding: Float,
    weekHeight: Float,
    bottomPadding: Float,
) {
    // For example, 5 weeks of 48 with padding 16 and 8 gives 5 × 48 + 16 + 8 = 264.
    heightState.floatValue = (month.actualTotalWeeksAmount * weekHeight) + topPadding + bottomPadding
}

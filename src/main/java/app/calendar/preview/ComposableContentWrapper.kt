/*
 * Holds the settings for one day-name header cell and draws it when the instance is called inside
 * composition. All four values go unchanged to CalendarDayNameItem.
 */
package app.calendar.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarDayNameItem

class ComposableContentWrapper(
    private val modifier: Modifier,
    private val dayName: String,
    private val widthDp: Dp,
    private val heightDp: Dp
) {
    /**
     * Being `invoke`, an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        CalendarDayNameItem(
            modifier = modifier,
            dayName = dayName,
            width = widthDp,
            height = heightDp
        )
    }
}

/*
 * Compose preview lambda that builds a fixed CalendarMonth, derives its days from a SimpleDate
 * inside that month, and draws the grid.
 */
package app.calendar.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.extension.generateDaysList
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarMonthGrid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.rememberCalendarMatchState
import kotlinx.collections.immutable.persistentListOf

internal val AugustCalendarPreview: @Composable () -> Unit = {
    val month = CalendarMonth(31, 8, 2022, persistentListOf(), 5)
    val daysList = month.generateDaysList(SimpleDate(24, 8, 2022))
    CalendarMonthGrid(
        Modifier,
        month.copy(daysList = daysList),
        rememberCalendarMatchState(),
        null
    )
}

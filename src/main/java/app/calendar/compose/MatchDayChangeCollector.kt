package app.calendar.compose

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

/**
 * Colecta los cambios en el día de partido (jornada)
 */
class MatchDayChangeCollector(private val state: CalendarMatchState) {
    /**
     * Callable as collector(matchDay); each value goes to the state unchanged.
     */
    suspend operator fun invoke(matchDay: String) {
        state.onMatchDayChanged(matchDay)
    }
}

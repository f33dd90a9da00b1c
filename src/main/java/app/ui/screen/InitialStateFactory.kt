/*
 * Returns an initial value for the slot selected by index. The value is a view-model state object,
 * a Boolean, a Compose mutable holder, the number 3, or Unit for slots with no value of their own.
 */
package app.ui.screen

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState

internal class InitialStateFactory(private val index: Int): () -> Any? {

    override fun invoke(): Any? {
        // State objects and holders are built anew on each call, so two calls with index 2 give
        // distinct CalendarViewModelState instances. Indices below 0 or above 28 yield Unit.
        return when(this.index) {
            0 -> Unit
            1 -> Unit
            2 -> CalendarViewModelState()
            3 -> true
            4 -> true
            5 -> true
            6 -> true
            // Slots 7 and 25 return observable MutableState<Boolean> holders starting at false,
            // unlike the plain Boolean slots.
            7 -> mutableStateOf(false)
            8 -> true
            9 -> false
            10 -> true
            11 -> false
            12 -> mutableFloatStateOf(0f)
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> 3
            18 -> MatchScheduleFilterState()
            19 -> Unit
            20 -> mutableStateOf(emptyList<Any?>())
            21 -> RankViewModelState()
            22 -> Unit
            23 -> NewsViewModelState()
            24 -> Unit
            25 -> mutableStateOf(false)
            26 -> RMTVViewModelState()
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}

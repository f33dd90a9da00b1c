/*
 * Collects a flow of drag interactions and reports each emitted one to the held CalendarMatchState
 * as a day swipe.
 */
package app.calendar.compose;

import androidx.compose.foundation.interaction.DragInteraction;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CalendarSwipeCollector implements FlowCollector {

    public final CalendarMatchState calendarMatchState;

    public CalendarSwipeCollector(CalendarMatchState calendarMatchState) {
        this.calendarMatchState = calendarMatchState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value is cast to DragInteraction.Start, so any other type in the flow throws
        // ClassCastException before the state is touched.
        final DragInteraction.Start emittedInteraction = (DragInteraction.Start) value;

        calendarMatchState.onCalendarDaySwipe();

        // Returns Unit at once without suspending.
        return Unit.INSTANCE;
    }
}

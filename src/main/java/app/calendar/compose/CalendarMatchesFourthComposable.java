/*
 * Draws CalendarMatches in a Loading state with an empty month map, zero floats, an empty set and
 * a composer-obtained CalendarMatchState. It differs from the other CalendarMatches classes only
 * in its callbacks: StateSaverDispatcher 7, ListItemMapper 25 to 28 and InitialStateFactory 14.
 */
package app.calendar.compose;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchesKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchStateKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey;
import com.lorneza.sdk.core.ui.model.LoadState;

import app.async.ListItemMapper;
import app.audio.player.StateSaverDispatcher;
import app.ui.screen.InitialStateFactory;
import util.CollectionsUtil;
import util.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarMatchesFourthComposable implements Function2 {

    public static final CalendarMatchesFourthComposable INSTANCE = new CalendarMatchesFourthComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Example: flags 10 give 10 & 11 = 10, not 2, so the list is drawn even if the composer
        // could skip.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberCalendarMatchState takes the composer as an argument, so it is called only
            // on the branch that composes; the skip branch creates no state.
            CalendarMatchesKt.CalendarMatches_W6VKaiI(null, new CalendarPagedMonthData(new CalendarPagedMonthKey(9815, 2016), MapUtils.emptyMap(), 7897, new LoadState.Loading(false)
            ), CalendarMatchStateKt.rememberCalendarMatchState(new Object[0], null, 0, 0, null, false, composer, 8, 62), 0.0f, 0.0f, 0.0f, CollectionsUtil.emptySet(), new StateSaverDispatcher(7), new ListItemMapper(25), new ListItemMapper(26), new ListItemMapper(27), new ListItemMapper(28), new InitialStateFactory(14), composer, 920125440, 438, 57);
        }
        return Unit.INSTANCE;
    }
}

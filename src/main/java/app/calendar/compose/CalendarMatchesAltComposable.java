/*
 * Draws CalendarMatches from fixed inputs: a CalendarPagedMonthData built from a constant month
 * key, an empty map and a Loading state, a CalendarMatchState obtained through the current
 * composer, three zero floats, an empty set and a fresh group of callback objects. Its callbacks
 * are MatchScheduleAction 3 to 6, StateSaverDispatcher 9 and InitialStateFactory 16.
 */
package app.calendar.compose;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchesKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchStateKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey;
import com.lorneza.sdk.core.ui.model.LoadState;

import app.audio.player.StateSaverDispatcher;
import app.ui.screen.InitialStateFactory;
import util.CollectionsUtil;
import util.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarMatchesAltComposable implements Function2 {

    public static final CalendarMatchesAltComposable INSTANCE = new CalendarMatchesAltComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Example: flags 2 with a skipping composer reuse the previous output; flags 3 give 3 & 11
        // = 3, so the list is composed again.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every pass through this branch builds a new CalendarPagedMonthData and new callback
            // objects, while rememberCalendarMatchState is handed the composer so it can run
            // inside the composition.
            CalendarMatchesKt.CalendarMatches_W6VKaiI(null, new CalendarPagedMonthData(new CalendarPagedMonthKey(9815, 2016), MapUtils.emptyMap(), 7897, new LoadState.Loading(false)
            ), CalendarMatchStateKt.rememberCalendarMatchState(new Object[0], null, 0, 0, null, false, composer, 8, 62), 0.0f, 0.0f, 0.0f, CollectionsUtil.emptySet(), new StateSaverDispatcher(9), new MatchScheduleAction(3), new MatchScheduleAction(4), new MatchScheduleAction(5), new MatchScheduleAction(6), new InitialStateFactory(16), composer, 920125440, 438, 57);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Composes CalendarMatches with a constant month key, an empty map, a Loading state, zero floats
 * and an empty set, plus a CalendarMatchState from rememberCalendarMatchState. Only the callback
 * objects set it apart from its siblings: StateSaverDispatcher 8, ListItemMapper 29,
 * MatchScheduleAction 0 to 2 and InitialStateFactory 15.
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

public final class CalendarMatchesDefaultComposable implements Function2 {

    public static final CalendarMatchesDefaultComposable INSTANCE = new CalendarMatchesDefaultComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masking with 11 ignores the other flag bits; only the value 2 together with a skipping
        // composer leads to skipToGroupEnd.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The month data, its empty map and all callback objects are created anew on each call
            // that reaches here, so none of them are shared between compositions by this code.
            CalendarMatchesKt.CalendarMatches_W6VKaiI(null, new CalendarPagedMonthData(new CalendarPagedMonthKey(9815, 2016), MapUtils.emptyMap(), 7897, new LoadState.Loading(false)
            ), CalendarMatchStateKt.rememberCalendarMatchState(new Object[0], null, 0, 0, null, false, composer, 8, 62), 0.0f, 0.0f, 0.0f, CollectionsUtil.emptySet(), new StateSaverDispatcher(8), new ListItemMapper(29), new MatchScheduleAction(0), new MatchScheduleAction(1), new MatchScheduleAction(2), new InitialStateFactory(15), composer, 920125440, 438, 57);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Composes CalendarMatches with the same constant month key, empty map, Loading state, zero floats
 * and empty set as its siblings. The state comes from rememberCalendarMatchState, and the
 * callbacks are StateSaverDispatcher 6, ListItemMapper 21 to 24 and InitialStateFactory 13.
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

public final class CalendarMatchesThirdComposable implements Function2 {

    public static final CalendarMatchesThirdComposable INSTANCE = new CalendarMatchesThirdComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Both conditions are needed: flags equal to 2 alone do not skip unless the composer also
        // reports getSkipping as true.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // New callback instances are made on every composing pass, so any identity checks
            // downstream see different objects each time.
            CalendarMatchesKt.CalendarMatches_W6VKaiI(null, new CalendarPagedMonthData(new CalendarPagedMonthKey(9815, 2016), MapUtils.emptyMap(), 7897, new LoadState.Loading(false)
            ), CalendarMatchStateKt.rememberCalendarMatchState(new Object[0], null, 0, 0, null, false, composer, 8, 62), 0.0f, 0.0f, 0.0f, CollectionsUtil.emptySet(), new StateSaverDispatcher(6), new ListItemMapper(21), new ListItemMapper(22), new ListItemMapper(23), new ListItemMapper(24), new InitialStateFactory(13), composer, 920125440, 438, 57);
        }

        return Unit.INSTANCE;
    }
}

/*
 * A composable lambda that draws MatchScheduleToolbar. It passes a null first argument, the filter
 * state returned by rememberMatchScheduleFilterState, and a MatchScheduleAction built with 9 as
 * its callback.
 */
package app.ui.matchschedule;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterButtonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleToolbarKt;

import app.calendar.compose.MatchScheduleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScheduleToolbarComposable implements Function2 {
    public static final MatchScheduleToolbarComposable INSTANCE = new MatchScheduleToolbarComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and the composer is skipping, the toolbar
        // is not redrawn.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default mask 1 makes only the first argument, passed as null, take its default.
            MatchScheduleToolbarKt.MatchScheduleToolbar(null, MatchScheduleFilterButtonKt.rememberMatchScheduleFilterState(composer, 0), (Function1) new MatchScheduleAction(9), composer, 384, 1);
        }
        return Unit.INSTANCE;
    }
}

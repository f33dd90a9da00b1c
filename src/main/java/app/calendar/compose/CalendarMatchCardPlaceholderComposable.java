/*
 * Composes CalendarMatchCardPlaceholder with a null first argument and otherwise the same
 * arguments as its sibling class, through one shared, stateless INSTANCE.
 */
package app.calendar.compose;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchCardPlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarMatchCardPlaceholderComposable implements Function2 {

    public static final CalendarMatchCardPlaceholderComposable INSTANCE = new CalendarMatchCardPlaceholderComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when both hold: the changed flags masked with 11 equal 2, and
        // the composer reports skipping; otherwise the placeholder call runs.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CalendarMatchCardPlaceholderKt.CalendarMatchCardPlaceholder(null, composer, 0, 1);
        }

        return Unit.INSTANCE;
    }
}

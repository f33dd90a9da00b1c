/*
 * Composes nothing: the only call it makes is skipToGroupEnd when the masked flags equal 2 and the
 * composer is skipping, and it returns Unit either way.
 */
package app.calendar.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpComposable implements Function2 {

    public static final NoOpComposable INSTANCE = new NoOpComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Stateless composable lambda that emits nothing: it either skips to the end of its group or
 * returns Unit straight away, so it fills a slot with empty content.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipGuardLambda implements Function2 {

    /**
     * A single shared instance is enough because the lambda holds no state.
     */
    public static final SkipGuardLambda instance = new SkipGuardLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A shared singleton composable that emits nothing: when the flags and composer allow it, it skips
 * to the group end, and otherwise it simply returns.
 */
package app.compose.scopes;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpContentLambda implements Function2 {
    public static final NoOpContentLambda INSTANCE = new NoOpContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

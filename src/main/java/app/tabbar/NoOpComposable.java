/*
 * Composable function that emits nothing. Its single INSTANCE only follows the skip protocol: it
 * calls skipToGroupEnd when the masked flags equal 2 and skipping is allowed, and in any other
 * case it returns Unit without output.
 */
package app.tabbar;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpComposable implements Function2<Composer, Integer, Unit> {
    public static final NoOpComposable INSTANCE = new NoOpComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

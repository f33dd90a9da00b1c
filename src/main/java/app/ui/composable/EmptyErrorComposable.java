/*
 * A composable lambda that shows EmptyContent with an Error state built from EmptyStateId.DEFAULT.
 */
package app.ui.composable;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentKt;
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState;
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyErrorComposable implements Function2 {
    public static final EmptyErrorComposable INSTANCE = new EmptyErrorComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and the composer allows skipping, the
        // earlier output is reused.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Mask 61 is binary 111101: every argument except the second, the EmptyState, uses its
            // default.
            ContentKt.EmptyContent(null, new EmptyState.Error(EmptyStateId.DEFAULT), false, null, null, null, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A composable lambda that shows EmptyContent with a NoData state for EmptyStateId.NEWS.
 */
package app.ui.composable;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentKt;
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState;
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyNoDataComposable implements Function2 {
    public static final EmptyNoDataComposable INSTANCE = new EmptyNoDataComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and the composer is skipping, the earlier
        // output is kept.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Mask 61 (binary 111101) gives defaults to every argument but the second, the
            // EmptyState.
            ContentKt.EmptyContent(null, new EmptyState.NoData(EmptyStateId.NEWS), false, null, null, null, composer, 0, 61);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A stateless composable lambda that draws nothing, shared through INSTANCE for dialog slots that
 * must stay empty.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyDialogContent implements Function2 {
    public static final EmptyDialogContent INSTANCE = new EmptyDialogContent();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Even with no UI, it keeps the skip protocol so the group is skipped cleanly.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

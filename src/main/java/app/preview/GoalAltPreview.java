/*
 * Preview lambda that, unless skipped, renders a Goal item with a sample headline, a minute label
 * and an empty trailing string.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.GoalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoalAltPreview implements Function2 {

    public static final GoalAltPreview instance = new GoalAltPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every argument is identical to GoalPreview's call, including 0.0f for the float, so
            // both previews render the same item.
            GoalKt.Goal_EUb7tLY(null, 0.0f, "Benzema adelanta al Club Ejemplo", "73'", "", composer, 28032, 3);
        }
        return Unit.INSTANCE;
    }
}

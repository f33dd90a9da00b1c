/*
 * Renders the settings skeleton as a Compose content function, or skips it when the runtime
 * reports nothing has changed.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton.SettingsSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSkeletonLambda implements Function2<Composer, Integer, Unit> {
    public static final SettingsSkeletonLambda INSTANCE = new SettingsSkeletonLambda();

    public SettingsSkeletonLambda() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxing here means a null Integer throws NullPointerException before any rendering.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Example: changed = 2 gives 2 & 11 = 2, so the skeleton is skipped only while
            // getSkipping() is true. changed = 3 gives 3, so it always renders. The call passes
            // null, flags 0 and a final 1.
            SettingsSkeletonKt.SettingsSkeleton(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}

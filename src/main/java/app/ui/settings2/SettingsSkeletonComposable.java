/*
 * A stateless composable lambda that draws the settings screen's loading skeleton, shared through
 * INSTANCE.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton.SettingsSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSkeletonComposable implements Function2 {
    public static final SettingsSkeletonComposable INSTANCE = new SettingsSkeletonComposable();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Null together with the final 1 leaves the first parameter at its default, and 0
            // passes no changed flags.
            SettingsSkeletonKt.SettingsSkeleton(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A restart lambda that calls SettingsContentSkeleton again with the dp value, changed flags and
 * defaults mask captured from the original call.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton.SettingsSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContentSkeletonComposable implements Function2 {
    public final float dp;
    public final int changed;
    public final int defaults;

    public SettingsContentSkeletonComposable(float dp, int changed, int defaults) {
        this.dp = dp;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // OR-ing 1 sets the lowest changed bit before updateChangedFlags adjusts the word for the
        // new call.
        SettingsSkeletonKt.SettingsContentSkeleton_kHDZbjc(this.dp, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

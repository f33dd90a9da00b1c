/*
 * Captures the arguments of a SkeletonCircle call so the Compose runtime can replay that call
 * later with a fresh Composer. invoke forwards the captured modifier, size and shimmer flag
 * unchanged, together with the stored changed and default values.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonCircleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonCircleLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final float $size;
    public final boolean $withShimmer;

    public SkeletonCircleLambda(Modifier modifier, float size, boolean withShimmer, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$size = size;
        this.$withShimmer = withShimmer;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxing here means a null Integer throws NullPointerException before the replay.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // The low bit is set before updateChangedFlags: a stored 0 becomes 1 and a stored 6
        // becomes 7. $$default goes through untouched, so the same parameters count as defaulted
        // on every replay.
        SkeletonCircleKt.SkeletonCircle_uFdPcIQ(this.$modifier, this.$size, this.$withShimmer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

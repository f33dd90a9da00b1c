/*
 * Stores the seven arguments of a SkeletonLine call plus its changed and default values, and
 * replays that call each time the runtime invokes it with a Composer. The fields are final and set
 * only in the constructor, so every replay passes identical arguments.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonLineLambda implements Function2<Composer, Integer, Unit> {
    public final float $cornerRadius;
    public final int $$changed;
    public final int $$default;
    public final float $height;
    public final Modifier $modifier;
    public final PaddingValues $padding;
    public final Color $primaryColor;
    public final Color $secondaryColor;
    public final float $width;

    /**
     * The first seven parameters appear in the same order in the SkeletonLine__bmG04Q call below.
     * There, the composer sits between them and the changed and default values.
     */
    public SkeletonLineLambda(Modifier modifier, float width, float height, PaddingValues padding, Color primaryColor, Color secondaryColor, float cornerRadius, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$padding = padding;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
        this.$cornerRadius = cornerRadius;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer throws NullPointerException here during unboxing.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Example: a stored $$changed of 2 is sent as updateChangedFlags(3). $$default is
        // forwarded exactly as captured.
        SkeletonLineKt.SkeletonLine__bmG04Q(this.$modifier, this.$width, this.$height, this.$padding, this.$primaryColor, this.$secondaryColor, this.$cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

/*
 * Captures the arguments of a SkeletonLineMaxWidthSkeleton call with its changed and default
 * values, so the runtime can replay it with any Composer. Each replay sends the same modifier,
 * width, padding, colours and corner radius, because the fields are final and set only in the
 * constructor.
 */
package app.ui.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLineMaxWidthKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonLineMaxWidthLambda implements Function2<Composer, Integer, Unit> {
    public final float $cornerRadius;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final PaddingValues $padding;
    public final Color $primaryColor;
    public final Color $secondaryColor;
    public final float $width;

    /**
     * Unlike SkeletonLineLambda there is no height parameter. The six values map in order onto the
     * call in invoke below.
     */
    public SkeletonLineMaxWidthLambda(Modifier modifier, float width, PaddingValues padding, Color primaryColor, Color secondaryColor, float cornerRadius, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$width = width;
        this.$padding = padding;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
        this.$cornerRadius = cornerRadius;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxing here throws NullPointerException when the runtime passes a null Integer.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Example: a stored $$changed of 0 becomes updateChangedFlags(1), and 1 stays 1. $$default
        // is forwarded as captured.
        SkeletonLineMaxWidthKt.SkeletonLineMaxWidthSkeleton_GBHxqZ8(this.$modifier, this.$width, this.$padding, this.$primaryColor, this.$secondaryColor, this.$cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

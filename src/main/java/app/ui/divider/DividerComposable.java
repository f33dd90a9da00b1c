/*
 * Deferred Compose call that draws a default divider with the captured modifier, thickness,
 * spacing, color, padding and defaults whenever a composer invokes it.
 */
package app.ui.divider;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorneza.sdk.core.ui.component.divider.DefaultDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerComposable implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final float spacing;
    public final long color;
    public final PaddingValues paddingValues;
    /**
     * Compose bit masks recorded at the original call site; defaults marks which parameters take
     * their default values.
     */
    public final int changed;
    public final int defaults;

    public DividerComposable(Modifier modifier, float thickness, float spacing, long color, PaddingValues paddingValues, int changed, int defaults) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.spacing = spacing;
        this.color = color;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit requests forced recomposition, so the divider redraws even when
        // its arguments look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DefaultDividerKt.DefaultDivider__UE9MAk(this.modifier, this.thickness, this.spacing, this.color, this.paddingValues, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

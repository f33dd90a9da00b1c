/*
 * Restart lambda that calls TopAppBar again with the arguments captured at construction, so a
 * later recomposition can redraw the bar without its original caller. The changed value that the
 * composer passes in is ignored, and the captured changed flags are used instead with bit 0 forced
 * on.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final Function0 onNavigationClick;
    public final int changedFlags;
    public final int flags;

    public TopAppBarLambda(Modifier modifier, boolean enabled, long containerColor, Function0 onNavigationClick, int changedFlags, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.onNavigationClick = onNavigationClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags | 1 sets bit 0 before updateChangedFlags adjusts the value, so a captured 6
        // becomes 7. The final flags value is passed through unchanged.
        TopAppBarKt.TopAppBar_cf5BqRc(this.modifier, this.enabled, this.containerColor, this.onNavigationClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}

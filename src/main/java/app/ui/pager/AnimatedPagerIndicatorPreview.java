/*
 * Shows an AnimatedPagerIndicator with a pager state that is remembered across recompositions. It
 * skips the group when the change flags show no change and the composer is skipping. The pager
 * starts at page 1 with a zero page offset fraction. Its page count is supplied by a DeferredValue
 * built with 21.
 */
package app.ui.pager;

import app.audio.actions.DeferredValue;

import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.AnimatedPagerIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content showing an [AnimatedPagerIndicator] with a remembered pager state.
 *
 */
public final class AnimatedPagerIndicatorPreview implements Function2 {

    public static final AnimatedPagerIndicatorPreview INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer $composer;
        $composer = (Composer)p1;
        Unit unit = Unit.INSTANCE;
        if ((((Number) p2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        else {
            // The remaining null, false and zero arguments, and the trailing flags, are passed as
            // given.
            AnimatedPagerIndicatorKt.AnimatedPagerIndicator_jA1GFJw(
                    null, PagerStateKt.rememberPagerState(1, 0.0F, new DeferredValue(21), $composer, 390, 2), false, 0L, 0L, $composer, 0, 29);
        }
        return unit;
    }

    static {
        INSTANCE = new AnimatedPagerIndicatorPreview();
    }
}

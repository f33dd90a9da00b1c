/*
 * Function0 that returns the product of its two stored floats, truncated toward zero to an
 * Integer; for example 2.5 and 4.5 give 11.
 */
package app.tooltip;

import kotlin.jvm.functions.Function0;

public final class PixelSizeProvider implements Function0 {
    public final float anchorHeightDp;
    public final float anchorWidthDp;

    public PixelSizeProvider(float anchorWidthDp, float anchorHeightDp) {
        this.anchorWidthDp = anchorWidthDp;
        this.anchorHeightDp = anchorHeightDp;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf((int)(anchorWidthDp * anchorHeightDp));
    }
}

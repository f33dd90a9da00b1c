/*
 * Turns an integer offset into a signed slide-in offset: the value passes through in BottomToTop
 * mode and is negated in every other mode.
 */
package animation;

import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideInMode;

import kotlin.jvm.functions.Function1;

public final class SlideInOffsetFunction implements Function1
{
    public final int direction;
    public final AnimatedSlideInMode slideMode;

    public SlideInOffsetFunction(final AnimatedSlideInMode slideMode, final int direction) {
        this.direction = direction;
        this.slideMode = slideMode;
    }

    @Override
    public final Object invoke(final Object o) {
        int a;
        // Both branches give the same result, so direction does not change the output; for example
        // 40 stays 40 with BottomToTop and becomes -40 with any other mode.
        switch(this.direction) {
            default: {
                a = (int)o;
                if (this.slideMode != AnimatedSlideInMode.BottomToTop) {
                    a = -a;
                }
                return a;
            }
            case 0: {
                a = (int)o;
                if (this.slideMode != AnimatedSlideInMode.BottomToTop) {
                    return -a;
                }
                return a;
            }
        }
    }
}

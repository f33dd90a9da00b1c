/*
 * One listener class reacts to several BottomAppBar animations and picks its behaviour from the
 * mode set at construction. When an animation ends, it clears animator fields on the bar: W for
 * mode 1, and n0 and a0 for mode 2. The insets listener cancels W and a0 when they are non-null.
 * When an animation starts, mode 0 calls A unless n0 is set, and any mode above 2 forwards to y0
 * and repositions the floating action button.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/* The mode selects which of the bar's animations this listener follows. */
public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int i) {
        this.mode = i;
        this.bar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bar;
        switch (i) {
            case 0:
            default:
                // Mode 0 and any unknown mode only run the adapter's empty default.
                super.onAnimationEnd(animator);
                return;
            case 1:
                int i2 = BottomAppBar.A0;
                bottomAppBar.getClass();
                bottomAppBar.W = null;
                return;
            case 2:
                int i3 = BottomAppBar.A0;
                bottomAppBar.getClass();
                // Clearing n0 here lets a later mode-0 start call A again.
                bottomAppBar.n0 = false;
                bottomAppBar.a0 = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bar;
        switch (i) {
            case 0:
                if (!bottomAppBar.n0) {
                    bottomAppBar.A(bottomAppBar.b0, bottomAppBar.t0);
                    return;
                }
                return;
            case 1:
                int i2 = BottomAppBar.A0;
                bottomAppBar.getClass();
                return;
            case 2:
                int i3 = BottomAppBar.A0;
                bottomAppBar.getClass();
                return;
            default:
                // Any mode outside 0 to 2 forwards the start to y0, then moves the button to the
                // offset r computes, but only if w returns a button.
                bottomAppBar.y0.onAnimationStart(animator);
                FloatingActionButton button = bottomAppBar.w();
                if (button != null) {
                    button.setTranslationX(BottomAppBar.r(bottomAppBar));
                    return;
                }
                return;
        }
    }
}

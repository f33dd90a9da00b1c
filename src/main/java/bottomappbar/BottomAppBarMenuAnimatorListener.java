/*
 * Tracks one menu animation. When it ends without having been cancelled, it swaps the bar's menu
 * to m0 and then calls E with the stored menu view, mode and animate flag.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean animate;

    public BottomAppBarMenuAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.mode = i;
        this.animate = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel sets this flag so that the end callback, which Android also delivers after a
        // cancel, does nothing.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            int i = bottomAppBar.m0;
            // The last argument to E is true for any nonzero m0; for example, m0 = 0 gives false.
            boolean z = i != 0;
            bottomAppBar.replaceMenu(i);
            bottomAppBar.E(this.menuView, this.mode, this.animate, z);
        }
    }
}

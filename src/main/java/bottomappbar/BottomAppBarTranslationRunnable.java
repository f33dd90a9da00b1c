/*
 * Runnable that sets the menu view's horizontal translation to the offset the bar computes for the
 * stored mode and animation flag. This lets the computation run whenever run is called rather than
 * at construction.
 */
package bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslationRunnable implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean isAnimated;

    public BottomAppBarTranslationRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.mode = i;
        this.isAnimated = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.menuView.setTranslationX(this.bar.getActionMenuViewTranslationX(this.menuView, this.mode, this.isAnimated));
    }
}

/*
 * Moves the floating action button horizontally while it is hidden, then shows it again. The bar
 * and the mode are kept so the offset can come from the bar's y for that mode.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarHiddenListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int mode;

    public BottomAppBarHiddenListener(BottomAppBar bottomAppBar, int i) {
        this.bar = bottomAppBar;
        this.mode = i;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
    public final void onHidden(FloatingActionButton floatingActionButton) {
        int i = BottomAppBar.A0;
        floatingActionButton.setTranslationX(this.bar.y(this.mode));
        // The new shown listener keeps a reference to this one so it can reach the bar.
        floatingActionButton.show(new BottomAppBarShownListener(this));
    }
}

/*
 * Listener that BottomAppBarHiddenListener passes to show. When the button has been shown, it
 * reaches the bar through that owner but changes no state.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarShownListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBarHiddenListener owner;

    public BottomAppBarShownListener(BottomAppBarHiddenListener bottomAppBarHiddenListener) {
        this.owner = bottomAppBarHiddenListener;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener
    public final void onShown(FloatingActionButton floatingActionButton) {
        BottomAppBar bottomAppBar = this.owner.bar;
        int i = BottomAppBar.A0;
        bottomAppBar.getClass();
    }
}

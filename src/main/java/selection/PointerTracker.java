/*
 * Holds mutable pointer state, a press count and the latest pointer change, together with the
 * ViewConfiguration supplied at construction.
 */
package selection;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.platform.ViewConfiguration;

public final class PointerTracker {
    /**
     * Starts at zero because the constructor does not set it.
     */
    public int pressCount;
    public PointerInputChange lastChange;
    public final ViewConfiguration viewConfiguration;

    public PointerTracker(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }
}

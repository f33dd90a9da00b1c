/*
 * Supplies the on-screen position of one text-field selection handle. The handle is fixed at
 * construction as start or end, and each provide call asks the selection manager for that handle's
 * current position.
 */
package selection;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class HandlePositionProvider implements OffsetProvider {
    /**
     * True selects the start handle, false the end handle. This choice never changes after
     * construction.
     */
    public final boolean isStartHandle;
    public final TextFieldSelectionManager selectionManager;

    public HandlePositionProvider(TextFieldSelectionManager textFieldSelectionManager, boolean isStartHandle) {
        this.selectionManager = textFieldSelectionManager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long provide_F1C5BW0() {
        // Returns the packed long position that the manager computes on demand, so the result
        // follows later selection changes.
        return this.selectionManager.getHandlePosition_tuRUvjQ$foundation_release(this.isStartHandle);
    }
}

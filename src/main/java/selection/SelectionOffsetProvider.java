/*
 * Computes a long selection offset from a SelectableInfo and an int.
 */
package selection;

import androidx.compose.foundation.text.selection.SelectableInfo;

public interface SelectionOffsetProvider {
    public abstract long selectionOffset(SelectableInfo selectableInfo, int i);
}

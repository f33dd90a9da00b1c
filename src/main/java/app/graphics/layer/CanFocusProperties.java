/*
 * Keeps a focus flag in one static Boolean that every user of this type shares. setCanFocus must
 * write the flag before getCanFocus reads it.
 */
package app.graphics.layer;

import androidx.compose.ui.focus.FocusProperties;

public final class CanFocusProperties implements FocusProperties {

    public static final CanFocusProperties INSTANCE = new CanFocusProperties();
    public static Boolean canFocusValue;

    @Override
    public final boolean getCanFocus() {
        Boolean bool = canFocusValue;
        // Null means nothing has been written yet, so the read fails with IllegalStateException
        // rather than returning a default.
        if (bool == null) {
            throw new IllegalStateException("canFocus is read before it is written".toString());
        }
        return bool.booleanValue();
    }

    @Override
    public final void setCanFocus(boolean value) {
        canFocusValue = Boolean.valueOf(value);
    }
}

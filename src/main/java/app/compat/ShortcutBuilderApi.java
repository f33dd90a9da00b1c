/*
 * Static wrapper that sets, on a ShortcutInfo builder, the surface mask the shortcut is excluded
 * from.
 */
package app.compat;

import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilderApi {
    public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder, int surfaces) {
        builder.setExcludedFromSurfaces(surfaces);
    }
}

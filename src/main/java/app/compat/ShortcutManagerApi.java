/*
 * Static wrapper that hands a list of shortcuts to ShortcutManager to publish as dynamic
 * shortcuts.
 */
package app.compat;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutManagerApi {
    public static void addDynamicShortcuts(ShortcutManager manager, List<ShortcutInfo> shortcuts) {
        manager.addDynamicShortcuts(shortcuts);
    }
}

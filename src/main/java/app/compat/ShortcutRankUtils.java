/*
 * Returns the id of the highest-ranked shortcut in a list, or null when the list is empty.
 */
package app.compat;

import android.content.pm.ShortcutInfo;

import java.util.List;

public abstract class ShortcutRankUtils {

    public static String getTopShortcutId(List<ShortcutInfo> shortcuts) {
        int maxRank = -1;
        String shortcutId = null;
        for (ShortcutInfo shortcut : shortcuts) {
            // Strict > keeps the first of tied ranks: ranks 2, 5, 5 yield the id of the first
            // rank-5 shortcut.
            if (shortcut.getRank() > maxRank) {
                maxRank = shortcut.getRank();
                shortcutId = shortcut.getId();
            }
        }
        return shortcutId;
    }
}

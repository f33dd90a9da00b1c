/*
 * Picks one of two menu bodies when composed: a user info block showing the title and subtitle, or
 * a footer wired to the click callback. The four constructor values are fixed, so each instance
 * always makes the same choice. The choice depends on hideSubtitle and on whether title is null.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuItemContent implements Function2 {
    public final boolean hideSubtitle;
    public final String title;
    public final String subtitle;
    /**
     * This is only passed to MenuFooter; the user info branch never calls it.
     */
    public final Function0<Unit> onClick;

    public MenuItemContent(final boolean hideSubtitle, final String title, final String subtitle, final Function0<Unit> onClick) {
        this.hideSubtitle = hideSubtitle;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // Unless change bits 0xB mask to 2 while the composer is skipping, the body below runs;
        // otherwise the whole group is skipped.
        if ((changed & 0xB) != 0x2 || !composer.getSkipping()) {
            // User info needs both hideSubtitle false and a non-null title. For example,
            // hideSubtitle false with a null title still falls through to the footer.
            if (!this.hideSubtitle) {
                final String title = this.title;
                if (title != null) {
                    // Each branch opens its own replaceable group with a different key, so the
                    // composer can tell the two layouts apart when the choice flips between
                    // recompositions.
                    composer.startReplaceableGroup(-1062342891);
                    MenuViewKt.MenuUserInfo(title, this.subtitle, composer, 0);
                    composer.endReplaceableGroup();
                    // Returns straight after closing the group, so the footer group below is never
                    // also emitted.
                    return Unit.INSTANCE;
                }
            }
            // Reached either when hideSubtitle is true or when title is null.
            composer.startReplaceableGroup(-1062267468);
            MenuViewKt.MenuFooter(this.onClick, composer, 0);
            composer.endReplaceableGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A second singleton lambda with the same body as ThemeScreenContent. It calls ThemeScreen with
 * flags 0 unless the group can be skipped.
 */
package app.settings.theme;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeScreenContentAlt implements Function2 {
    public static final ThemeScreenContentAlt INSTANCE = new ThemeScreenContentAlt();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ThemeViewKt.ThemeScreen(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

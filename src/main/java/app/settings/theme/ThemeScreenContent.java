/*
 * A singleton composable lambda that draws the theme screen by calling ThemeScreen with change
 * flags 0. It skips its whole group instead when recomposition allows it.
 */
package app.settings.theme;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeScreenContent implements Function2 {
    public static final ThemeScreenContent INSTANCE = new ThemeScreenContent();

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

/*
 * Behaves the same as LanguageViewComposable: it skips when the changed mask ANDed with 11 equals
 * 2 and the composer allows skipping. Otherwise it composes LanguageView with a flags value of 0.
 */
package language;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageViewContentComposable implements Function2 {
    public static final LanguageViewContentComposable INSTANCE = new LanguageViewContentComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LanguageViewKt.LanguageView(composer, 0);
        }
        return Unit.INSTANCE;
    }
}

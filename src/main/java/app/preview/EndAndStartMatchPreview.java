/*
 * Preview lambda that, unless skipped, renders EndAndStartMatch with a full-time heading and a
 * minute label.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EndAndStartMatchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EndAndStartMatchPreview implements Function2 {

    public static final EndAndStartMatchPreview instance = new EndAndStartMatchPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The minute label here uses a typographic apostrophe (’), whereas several other
            // previews use the straight ' character.
            EndAndStartMatchKt.EndAndStartMatch(null, "¡Final del partido!", "90’", composer, 432, 1);
        }
        return Unit.INSTANCE;
    }
}

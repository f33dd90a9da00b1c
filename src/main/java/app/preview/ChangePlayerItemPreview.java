/*
 * Preview lambda that, unless skipped, renders a ChangePlayerItem with a sample player name, an
 * empty second text and the change drawable.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.ChangePlayerItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangePlayerItemPreview implements Function2 {

    public static final ChangePlayerItemPreview instance = new ChangePlayerItemPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes true for the boolean, which is the only argument that differs from
            // ChangePlayerItemAltPreview; the first argument is null and the trailing ints are
            // fixed.
            ChangePlayerItemKt.ChangePlayerItem(null, true, "Modric", "", R.drawable.change, composer, 3504, 1);
        }
        return Unit.INSTANCE;
    }
}

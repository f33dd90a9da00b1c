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

public final class ChangePlayerItemAltPreview implements Function2 {

    public static final ChangePlayerItemAltPreview instance = new ChangePlayerItemAltPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes false for the boolean, which is the only argument that differs from
            // ChangePlayerItemPreview; the first argument is null and the two trailing ints are
            // fixed constants.
            ChangePlayerItemKt.ChangePlayerItem(null, false, "Modric", "", R.drawable.change, composer, 3504, 1);
        }
        return Unit.INSTANCE;
    }
}

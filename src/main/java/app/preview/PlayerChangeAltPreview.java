/*
 * Preview lambda that, unless skipped, renders a PlayerChange with a title, a description, a
 * minute, names for the outgoing and incoming players, and two empty strings.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerChangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerChangeAltPreview implements Function2 {

    public static final PlayerChangeAltPreview instance = new PlayerChangeAltPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every argument is identical to PlayerChangePreview's call, so both previews render
            // the same item; the trailing ints are fixed constants.
            PlayerChangeKt.PlayerChange(null, "Cambio en el Club Ejemplo", "¡Cambio! Sale Luka Modric y entra Valverde.", "64’",
                    "Modric", "Valverde", "", "", composer, 14380464, 1);
        }
        return Unit.INSTANCE;
    }
}

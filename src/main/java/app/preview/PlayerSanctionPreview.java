/*
 * Preview lambda that, unless skipped, renders a PlayerSanction with a yellow-card headline, a
 * sample commentary paragraph and a minute label.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerSanctionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSanctionPreview implements Function2 {

    public static final PlayerSanctionPreview instance = new PlayerSanctionPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes true for the boolean, which is the only argument that differs from
            // PlayerSanctionAltPreview; the trailing ints 28080 and 1 are fixed constants.
            PlayerSanctionKt.PlayerSanction(null, "Tarjeta amarilla para Mendy",
                    "Gran tiro a puerta desde fuera del área de Mendy a pase de Carbajal. El equipo está cumpliendo una gran recta final de " +
                            "partido.",
                    true, "88’", composer, 28080, 1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Preview lambda that, unless skipped, renders a Minute label reading "86'" with no icon.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.MinuteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinutePreview implements Function2 {

    public static final MinutePreview instance = new MinutePreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon argument is a null Integer, and the trailing int 13 differs from the 9 used
            // in MinuteWithIconPreview.
            MinuteKt.Minute_xqIIw2o(null, "86'", (Integer) null, null, composer, 48, 13);
        }
        return Unit.INSTANCE;
    }
}

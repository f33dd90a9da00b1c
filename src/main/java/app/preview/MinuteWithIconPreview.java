/*
 * Preview lambda that, unless skipped, renders the same Minute label with the substitution icon
 * attached.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.MinuteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinuteWithIconPreview implements Function2 {

    public static final MinuteWithIconPreview instance = new MinuteWithIconPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The drawable id is boxed through Integer.valueOf because the icon parameter takes an
            // Integer; the trailing int is 9 here instead of 13.
            MinuteKt.Minute_xqIIw2o(null, "86'", Integer.valueOf(R.drawable.substitution_icon), null, composer, 48, 9);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Preview lambda that, unless skipped, renders EventTitle with the placeholder text "title" and a
 * minute label.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EventTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventTitlePreview implements Function2 {

    public static final EventTitlePreview instance = new EventTitlePreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The first argument and the two arguments between the title and the minute are null;
            // the trailing ints 24624 and 13 are fixed constants.
            EventTitleKt.EventTitle_Sj8uqqQ(null, "title", null, null, "86'", composer, 24624, 13);
        }
        return Unit.INSTANCE;
    }
}

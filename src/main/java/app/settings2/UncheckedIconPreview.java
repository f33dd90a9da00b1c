/*
 * Draws a CheckIcon in its unchecked state with a DefaultStateFactory built with 18 as its
 * callback, through one shared composable instance.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import app.ui.compose2.DefaultStateFactory;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.CheckIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UncheckedIconPreview implements Function2 {
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // Emits the icon unless the change bits masked by 0xB are exactly 2 and the composer can
        // skip. For example, changed 10 gives 10 & 0xB = 10, so it draws.
        if ((changed & 0xB) != 0x2 || !composer.getSkipping()) {
            CheckIconKt.CheckIcon(null, false, (Function0) new DefaultStateFactory(18), composer, 432, 1);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Made once at class load. The class has no other state, so the same instance is handed out
     * every time.
     */
    public final static UncheckedIconPreview instance;

    static {
        instance = new UncheckedIconPreview();
    }

    public UncheckedIconPreview() {
    }
}

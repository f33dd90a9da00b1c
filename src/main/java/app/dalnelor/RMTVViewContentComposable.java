/*
 * Compose lambda that draws RMTVView with zero change flags; one shared instance is created in the
 * static initializer.
 */
package app.dalnelor;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RMTVViewContentComposable implements Function2<Composer, Integer, Unit>
{
    public static final RMTVViewContentComposable instance;

    @Override
    public Unit invoke(final Composer composer, final Integer n) {
        // A masked flag value of 2 together with a skipping composer ends the group without
        // calling RMTVView again.
        if ((n & 0xb) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            RMTVViewKt.RMTVView(composer, 0);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new RMTVViewContentComposable();
    }
}

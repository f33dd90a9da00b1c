/*
 * Compose lambda that renders RMTVView with zero change flags, held as one shared instance created
 * when the class loads.
 */
package app.dalnelor;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RMTVViewComposable implements Function2<Composer, Integer, Unit>
{
    public static final RMTVViewComposable instance;

    @Override
    public Unit invoke(final Composer composer, final Integer n) {
        // When the masked change flags equal 2 and the composer reports it may skip, the previous
        // output is kept and RMTVView is not called.
        if ((n & 0xb) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            RMTVViewKt.RMTVView(composer, 0);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new RMTVViewComposable();
    }
}

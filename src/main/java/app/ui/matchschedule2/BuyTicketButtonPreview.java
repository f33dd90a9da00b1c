/*
 * Draws a single icon tinted with the theme's primary white, sized by the space_24 dimension
 * resource, as a Compose preview lambda invoked with a composer and change flags. When the flags
 * and the composer both allow skipping, it draws nothing.
 */
package app.ui.matchschedule2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.dalnoren.mcclient.MyMadrid.R;
import com.lorneza.sdk.core.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyTicketButtonPreview implements Function2 {
    public static final BuyTicketButtonPreview INSTANCE = new BuyTicketButtonPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            // Mask check: flags 2 gives 2 & 11 = 2, so skipping is possible; flags 3 gives 3,
            // which is not 2, so it draws.
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.space_24, composer, 0));
            // The painter and the size are both read from resources through the same composer, so
            // they have to be resolved inside this composition call.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_deeplink_continuar, composer, 0), "Buy ticket button", modifier, ColorKt.getPrimaryWhite(), composer, 56, 0);
        }
        return Unit.INSTANCE;
    }
}

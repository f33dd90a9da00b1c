/*
 * Draws the Apple login icon as a Compose content lambda. invoke takes the composer and the change
 * flags and skips when the composer allows it. Otherwise it sizes the icon from the shared social
 * login icon dimension and paints the Apple drawable with the tint held by the instance.
 */
package preview.auth;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.lorneza.sdk.auth.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Apple login icon drawn with the given tint color.
 */
public final class AppleLoginIcon implements Function2 {
    /**
     * Packed Compose color value, passed unchanged as the icon tint each time the icon is drawn.
     */
    public final long tint;

    public AppleLoginIcon(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Nothing changed and the composer allows skipping
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.social_login_icon_size, composer, 0));
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.ic_apple, composer, 0),
                    "Apple login button", modifier, tint, composer, 56, 0);
        }
        return Unit.INSTANCE;
    }
}

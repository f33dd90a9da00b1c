/*
 * Draws the Google login icon at the shared social login icon size, the same way as the Apple icon
 * but with no stored tint, as a stateless singleton preview.
 */
package preview.auth;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.lorneza.sdk.auth.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Google login icon with the default tint.
 */
public final class GoogleLoginIconPreview implements Function2 {
    public static final GoogleLoginIconPreview INSTANCE = new GoogleLoginIconPreview();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Nothing changed and the composer allows skipping
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.social_login_icon_size, composer, 0));
            // Passing Color.Unspecified as the tint makes the Material 3 icon apply no color
            // filter, so the drawable keeps its own colors. The content description gives
            // accessibility services a label.
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.ic_google, composer, 0),
                    "Google login button", modifier, Color.Companion.getUnspecified_0d7_KjU(), composer, 3128, 0);
        }
        return Unit.INSTANCE;
    }
}

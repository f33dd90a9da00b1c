/*
 * Composable lambda, shared through one INSTANCE, that draws the onboarding next-step icon from a
 * drawable resource, tinted with the theme's primary default color and labelled with an
 * accessibility description.
 */
package app.onboarding;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.lorneza.sdk.core.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingNextIcon implements Function2 {

    public static final OnboardingNextIcon INSTANCE = new OnboardingNextIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags report nothing new and the composer allows skipping, the earlier
        // icon is reused and nothing is redrawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(2131231006, composer, 0), "Onboarding next step button", null, ColorKt.getPrimaryDefault(), composer, 56, 4);
        }
        return Unit.INSTANCE;
    }
}

package app.settings2;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.lorneza.sdk.core.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffWhiteIconPreview implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // Skipped only when the change flags report nothing changed and the composer allows it.
        if ((intValue & 0xB) != 0x2 || !composer.getSkipping()) {
            // Tinted with the off-white gray-scale theme color. Mask 4 defaults the null third
            // argument.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(2131231006, composer, 0), "", null, ColorKt.getGrayScaleOffWhite(), composer, 56, 4);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final static OffWhiteIconPreview instance;

    static {
        instance = new OffWhiteIconPreview();
    }

    public OffWhiteIconPreview() {
    }
}

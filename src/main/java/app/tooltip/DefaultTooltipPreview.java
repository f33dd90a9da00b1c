/*
 * Stateless singleton Compose function that draws DefaultTooltipContent with fixed sample texts
 * and returns Unit.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;

import app.scroll.InitialStateProvider;

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.component.DefaultTooltipContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultTooltipPreview implements Function2 {
    public static final DefaultTooltipPreview INSTANCE = new DefaultTooltipPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flag argument masked with 11 equals 2 and the composer reports it may skip, the
        // group is skipped and the earlier output is kept.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the three texts and an InitialStateProvider built with 10 are supplied; every
            // float and long parameter is passed as zero.
            DefaultTooltipContentKt.DefaultTooltipContent_A3CJ78g(null, "Tooltip title", "Tooltip description", "Ok", new InitialStateProvider(10), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, 0L, 0.0f, composer, 28080, 0, 8161);
        }
        return Unit.INSTANCE;
    }
}

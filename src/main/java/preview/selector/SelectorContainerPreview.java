/*
 * Composable preview body used as a Function2 of composer and flags. When the flags masked with 11
 * equal 2 and the composer is skipping, it skips to the end of its group. Otherwise it renders a
 * Selector container, passing a string resource as the second argument and an
 * InitialStateProvider(6) as the state source. It always returns Unit.
 */
package preview.selector;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.scroll.InitialStateProvider;

import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectorContainerPreview implements Function2 {
    public static final SelectorContainerPreview INSTANCE = new SelectorContainerPreview();

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Selector.INSTANCE.Container(null, StringResources_androidKt.stringResource(2131951850, composer, 0), false, (Function0) new InitialStateProvider(6), composer, 28032, 1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function2 preview body that renders a simple Selector with "test" for both text arguments,
 * false, and an InitialStateProvider(5) as the state source. It does not render when the masked
 * flags equal 2 and the composer is skipping. It always returns Unit.
 */
package preview.selector;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import app.scroll.InitialStateProvider;

import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectorSimplePreview implements Function2 {
    public static final SelectorSimplePreview INSTANCE = new SelectorSimplePreview();

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // nothing changed: skip recomposition of this group
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Selector.INSTANCE.Simple(null, "test", "test", false, (Function0) new InitialStateProvider(5), composer, 224688, 1);
        }
        return Unit.INSTANCE;
    }
}

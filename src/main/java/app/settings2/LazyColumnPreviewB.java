/*
 * Renders a LazyColumn just as the preview with ConfigurableLambda 7 does, but its content comes
 * from a ConfigurableLambda built with 8. One static instance is shared.
 */
package app.settings2;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.compose2.ConfigurableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyColumnPreviewB implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // The content is skipped only when the masked change bits equal 2 and the composer reports
        // skipping. Any other value, such as 0, forces the column to be emitted.
        if ((intValue & 0xB) != 0x2 || !composer.getSkipping()) {
            LazyDslKt.LazyColumn(Modifier.Companion, null, null, false, null, null, null, false, new ConfigurableLambda(8), composer, 100663302, 254);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Created in the static block. The class holds nothing else, so this single object is reused.
     */
    public final static LazyColumnPreviewB instance;

    static {
        instance = new LazyColumnPreviewB();
    }

    public LazyColumnPreviewB() {
    }
}

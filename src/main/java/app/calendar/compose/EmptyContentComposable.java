/*
 * Shows EmptyContent for a stored EmptyState, with one padding on start, top and end and a
 * separate bottom padding, and passes the stored click callback through. All four values are fixed
 * in the constructor and read on each composition that is not skipped.
 */
package app.calendar.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentKt;
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyContentComposable implements Function2 {

    public final EmptyState emptyState;
    /**
     * Applied to start, top and end; the bottom edge uses bottomPadding instead.
     */
    public final float padding;
    public final float bottomPadding;
    public final Function0 onClick;

    public EmptyContentComposable(EmptyState emptyState, float padding, float bottomPadding, Function0 onClick) {
        this.emptyState = emptyState;
        this.padding = padding;
        this.bottomPadding = bottomPadding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the masked flags are 2 and the composer is skipping, neither the padding nor
        // EmptyContent is built.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: padding 16 and bottomPadding 80 give PaddingValues with start 16, top 16,
            // end 16 and bottom 80.
            PaddingValues paddings = PaddingKt.PaddingValues_a9UjIt4(padding, padding, padding, bottomPadding);
            // The callback goes through to EmptyContent unchanged, so a click there runs this same
            // Function0.
            Function0 onClickFunction0 = onClick;

            // Empty state
            ContentKt.EmptyContent(null, emptyState, false, paddings, null, onClickFunction0, composer, 0, 21);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one of two zero-argument actions behind a single Function0, picked by kind: it either
 * fires a CheckIconItem's click callback or reads a DismissState's progress.
 */
package app.settings2;

import androidx.compose.material.DismissState;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickOrProgressGetter implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // target must be a CheckIconItem whenever kind is 0, or this cast throws
                // ClassCastException.
                return clickItem((CheckIconItem) target);
            default:
                // The progress fraction is boxed as a Float, because Function0 can only return an
                // object.
                return Float.valueOf(((DismissState) target).getProgress().getFraction());
        }
    }

    /**
     * Returns Unit after the callback, so the click case still gives invoke a non-null result.
     */
    private static final Unit clickItem(CheckIconItem item) {
        item.getOnClick().invoke();
        return Unit.INSTANCE;
    }

    // 0 runs the item's click action, anything else reads the dismiss progress
    public final int kind;
    public final Object target;

    public ClickOrProgressGetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

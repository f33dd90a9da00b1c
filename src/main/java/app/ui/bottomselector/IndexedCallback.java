/*
 * A no-argument callback bound to a target and an index, whose behaviour depends on variant. With
 * variant 0 it passes the index to a Function1 target and returns Unit. Any other variant treats
 * the target as an ImmutableList and returns whether index is its last index.
 */
package app.ui.bottomselector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class IndexedCallback implements Function0 {
    public final int variant;
    public final Object target;
    public final int index;

    public IndexedCallback(Object target, int index, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        int index = this.index;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
            default:
                boolean isLast = false;
                // For a 3-item list the last index is 2, so index 2 yields true and index 1 yields
                // false; an empty list gives -1.
                if (CollectionsKt.getLastIndex((ImmutableList) target) == index) {
                    isLast = true;
                }
                return Boolean.valueOf(isLast);
        }
    }
}

/*
 * Renders SkeletonTabBar as a Compose content function, skipping it when the runtime signals
 * nothing has changed.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonTabBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonTabBarPreview implements Function2<Composer, Integer, Unit> {
    public static final SkeletonTabBarPreview INSTANCE = new SkeletonTabBarPreview();

    public SkeletonTabBarPreview() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxing here makes a null Integer throw NullPointerException.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Example: changed = 0 gives 0 & 11 = 0, which is not 2, so the tab bar always
            // renders. The call passes null, flags 0 and a final 1.
            SkeletonTabBarKt.SkeletonTabBar(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}

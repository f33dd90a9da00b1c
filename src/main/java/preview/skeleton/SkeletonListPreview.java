/*
 * Function2 preview body that lays out a skeleton schedule list: one card with its second argument
 * true, a skeleton tab bar, then four cards with that argument false. When the flags masked with
 * 11 equal 2 and the composer is skipping, none of them is drawn. Unit is returned in both cases.
 */
package preview.skeleton;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonTabBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.SkeletonScheduleDataCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonListPreview implements Function2 {
    public static final SkeletonListPreview INSTANCE = new SkeletonListPreview();

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SkeletonScheduleDataCardKt.SkeletonScheduleDataCard_q9LK7_k(null, true, false, 0L, 0.0f, composer, 48, 29);
            SkeletonTabBarKt.SkeletonTabBar(null, composer, 0, 1);
            for (int i = 0; i < 4; i++) {
                SkeletonScheduleDataCardKt.SkeletonScheduleDataCard_q9LK7_k(null, false, false, 0L, 0.0f, composer, 0, 31);
            }
        }
        return Unit.INSTANCE;
    }
}

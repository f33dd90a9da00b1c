/*
 * Function2 preview body that draws one skeleton schedule card, passing false for both boolean
 * arguments. It skips its group instead when the masked flags equal 2 and the composer is
 * skipping. It always returns Unit.
 */
package preview.skeleton;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.SkeletonScheduleDataCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonScheduleCardPreview implements Function2 {
    public static final SkeletonScheduleCardPreview INSTANCE = new SkeletonScheduleCardPreview();

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SkeletonScheduleDataCardKt.SkeletonScheduleDataCard_q9LK7_k(null, false, false, 0L, 0.0f, composer, 0, 31);
        }
        return Unit.INSTANCE;
    }
}

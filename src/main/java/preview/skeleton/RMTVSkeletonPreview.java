/*
 * Function2 preview body that draws the RMTV skeleton with default arguments. It skips the group
 * instead when the masked flags equal 2 and the composer is skipping. It returns Unit either way.
 */
package preview.skeleton;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.RMTVSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RMTVSkeletonPreview implements Function2 {
    public static final RMTVSkeletonPreview INSTANCE = new RMTVSkeletonPreview();

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RMTVSkeletonKt.RMTVSkeleton(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}

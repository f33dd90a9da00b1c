/*
 * A stateless singleton composable lambda that renders TodayViewLayout with an empty list, fixed
 * DefaultCallback objects and three ResultMapperFunction callbacks. invoke casts its arguments and
 * always returns Unit.
 */
package match.scaffold;

import androidx.compose.runtime.Composer;

import app.settings.theme.DefaultCallback;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.ComposableSingletons$TodayLayoutKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayLayoutKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

public final class TodayLayoutPreview7 implements Function2 {
    /**
     * Holds nothing per call, so this single instance is reused everywhere.
     */
    public static final TodayLayoutPreview7 INSTANCE = new TodayLayoutPreview7();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The ResultMapperFunction selectors are 3, 4 and 5, following on from those used in
            // preview 5. The content slot is lambda_7 from the layout's composable singletons.
            TodayLayoutKt.TodayViewLayout(null, ExtensionsKt.persistentListOf(), new MatchHeaderIndexData(0, false, 3, null), new DefaultCallback(17), new ResultMapperFunction(3), new ResultMapperFunction(4), new DefaultCallback(18), new ResultMapperFunction(5), ComposableSingletons$TodayLayoutKt.INSTANCE.getLambda_7$app_proGooglePlayRelease(), composer, 115043376, 1);
        }
        return Unit.INSTANCE;
    }
}

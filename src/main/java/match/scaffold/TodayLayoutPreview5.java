/*
 * A stateless singleton composable lambda that draws TodayViewLayout with an empty list. It passes
 * ResultMapperFunction objects in the three ConfigurableLambda slots used by previews 1 and 3.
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

public final class TodayLayoutPreview5 implements Function2 {
    /**
     * Carries no state, so one shared instance covers every invocation.
     */
    public static final TodayLayoutPreview5 INSTANCE = new TodayLayoutPreview5();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The three ResultMapperFunction objects take selectors 0, 1 and 2, the
            // DefaultCallback objects take 15 and 16, and the content slot is lambda_5 from the
            // composable singletons.
            TodayLayoutKt.TodayViewLayout(null, ExtensionsKt.persistentListOf(), new MatchHeaderIndexData(0, false, 3, null), new DefaultCallback(15), new ResultMapperFunction(0), new ResultMapperFunction(1), new DefaultCallback(16), new ResultMapperFunction(2), ComposableSingletons$TodayLayoutKt.INSTANCE.getLambda_5$app_proGooglePlayRelease(), composer, 115043376, 1);
        }
        return Unit.INSTANCE;
    }
}

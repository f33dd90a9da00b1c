/*
 * A stateless singleton composable lambda that renders TodayViewLayout with no items and fixed
 * callback objects. invoke casts its two arguments to Composer and Number before drawing, and
 * always returns Unit.
 */
package match.scaffold;

import androidx.compose.runtime.Composer;

import app.settings.theme.DefaultCallback;
import app.ui.compose2.ConfigurableLambda;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.ComposableSingletons$TodayLayoutKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayLayoutKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

public final class TodayLayoutPreview1 implements Function2 {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final TodayLayoutPreview1 INSTANCE = new TodayLayoutPreview1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each callback slot gets a fresh DefaultCallback or ConfigurableLambda built with its
            // own integer argument. The trailing content is lambda_1 from the layout's composable
            // singletons.
            TodayLayoutKt.TodayViewLayout(null, ExtensionsKt.persistentListOf(), new MatchHeaderIndexData(0, false, 3, null), new DefaultCallback(11), new ConfigurableLambda(24), new ConfigurableLambda(25), new DefaultCallback(12), new ConfigurableLambda(26), ComposableSingletons$TodayLayoutKt.INSTANCE.getLambda_1$app_proGooglePlayRelease(), composer, 115043376, 1);
        }
        return Unit.INSTANCE;
    }
}

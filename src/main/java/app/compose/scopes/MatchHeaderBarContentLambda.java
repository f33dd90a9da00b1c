/*
 * Renders a MatchHeaderBar with default arguments through a shared stateless singleton. Each input
 * is obtained from a remember call inside the composition, and the callbacks are DeferredValue
 * instances. The usual skip check comes first.
 */
package app.compose.scopes;

import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.audio.actions.DeferredValue;
import kotlin.jvm.functions.Function0;

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchHeaderBarContentLambda implements Function2 {
    public static final MatchHeaderBarContentLambda INSTANCE = new MatchHeaderBarContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0xb is 11, so this is the same masked-flags test as the other content lambdas: it skips
        // only when the value is 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The pager state starts at page 0 with an offset of 0, and its page count comes from
            // the supplied Function0. All four scalar arguments of the header state are 0.0f, and
            // the trailing integers are the flags passed with this call.
            MatchHeaderBarKt.MatchHeaderBar(Modifier.Companion,
                    MatchHeaderViewStateKt.rememberMatchHeaderViewState(0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 15),
                    PagerStateKt.rememberPagerState(0, 0.0f, (Function0) new DeferredValue(23), composer, 384, 3),
                    MatchHeaderBarKt.rememberMatchHeaderBarIconState(composer, 0), (Function0) new DeferredValue(24), (Function0) new DeferredValue(25), composer,
                    221190, 0);
        }
        return Unit.INSTANCE;
    }
}

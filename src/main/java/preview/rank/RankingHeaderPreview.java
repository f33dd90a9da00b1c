/*
 * Draws the football ranking header with its first two arguments left null. It is a stateless
 * singleton preview that skips drawing when nothing changed and the composer allows it.
 */
package preview.rank;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview content of the ranking header.
 */
public final class RankingHeaderPreview implements Function2 {
    public static final RankingHeaderPreview INSTANCE = new RankingHeaderPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Sport is the only value supplied, so change it to preview the header for another
            // sport.
            RankingHeaderKt.RankingHeader(null, null, Sport.FOOTBALL, composer, 384, 3);
        }
        return Unit.INSTANCE;
    }
}

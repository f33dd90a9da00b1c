/*
 * Draws one ranking legend item for the Champions League status as a stateless singleton preview.
 * It skips drawing when nothing changed and the composer allows it.
 */
package preview.rank;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingLegendItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview content of a ranking legend item.
 */
public final class RankingLegendItemPreview implements Function2 {
    public static final RankingLegendItemPreview INSTANCE = new RankingLegendItemPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The leading null leaves the first argument unset. The status is the only value
            // supplied, so changing it previews another legend entry.
            RankingLegendItemKt.RankingLegendItem(null, RankStatus.CHAMPIONS_LEAGUE, composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}

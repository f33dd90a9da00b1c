/*
 * Draws a single football ranking cell from a squad rank filled with placeholder text and the
 * Champions League status. It skips drawing when nothing changed and the composer allows it.
 */
package preview.rank;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank;
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport;
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingCellKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview content of a ranking cell filled with sample data.
 */
public final class RankingCellPreview implements Function2 {
    public static final RankingCellPreview INSTANCE = new RankingCellPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The first argument is left null, and the squad rank is rebuilt on each drawn
            // composition. To preview another rank status, change the second constructor argument,
            // the only one that is not a string.
            RankingCellKt.RankingCell(null,
                    new SquadRank("pulvinar", RankStatus.CHAMPIONS_LEAGUE, "malorum", "dignissim", "senectus",
                    "Lena Hartwell", "Owen Castell", "Mira Quintero", "rutrum", "mel", "luctus", "netus", "vocent",
                    "prodesset", "luptatum", "ligula", "porttitor", "eruditi"), Sport.FOOTBALL, composer, 384, 1);
        }
        return Unit.INSTANCE;
    }
}

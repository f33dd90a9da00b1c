/*
 * Draws the football ranking view for an empty league: a blank name, empty lists and a blank,
 * false sub-stage. When not skipping, invoke builds this sample data and remembers a lazy list
 * state and a bottom sheet state within the composition. It passes these to the view with three
 * MatchScheduleAction callbacks.
 */
package preview.rank;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport;
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage;
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingViewKt;
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetStateKt;

import app.calendar.compose.MatchScheduleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Preview content of the ranking view with an empty league.
 */
public final class RankingViewPreview implements Function2 {
    public static final RankingViewPreview INSTANCE = new RankingViewPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The remember calls sit inside the drawing branch, so they must run in the same order
            // on every drawn composition to find their stored state. The list state starts at item
            // 0 with offset 0. The three actions are built anew each time and cast to Function1 to
            // match the view's parameters.
            RankingViewKt.RankingView(null,
                    new CompetitionRankUI.League("", ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf()),
                    ExtensionsKt.persistentListOf(), null, null, null, true, ExtensionsKt.persistentListOf(),
                    new RankSubStage("", false), Sport.FOOTBALL,
                    BottomSheetStateKt.rememberBottomSheetState("",
                    LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3), null, composer, 6, 4), false,
                    (Function1) new MatchScheduleAction(20), (Function1) new MatchScheduleAction(21), null, (Function1) new MatchScheduleAction(22),
                    composer, 819462656, 200112, 16441);
        }
        return Unit.INSTANCE;
    }
}

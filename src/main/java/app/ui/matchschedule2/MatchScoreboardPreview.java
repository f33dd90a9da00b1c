/*
 * Renders the match schedule scoreboard for PreviewData's sample match as a skippable preview
 * lambda. It passes one MatchScheduleAction callback and zero for all three float parameters.
 */
package app.ui.matchschedule2;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.util.PreviewData;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleScoreboardKt;

import app.calendar.compose.MatchScheduleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScoreboardPreview implements Function2 {
    public static final MatchScoreboardPreview INSTANCE = new MatchScoreboardPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MatchScheduleScoreboardKt.MatchScheduleScoreboard_ugZX9yg(null, PreviewData.INSTANCE.getMatchUI(), false, new MatchScheduleAction(14), 0.0f, 0.0f, 0.0f, composer, 3456, 113);
        }
        // The drawing is a side effect on the composer, and Unit is returned only to satisfy the
        // Function2 contract.
        return Unit.INSTANCE;
    }
}

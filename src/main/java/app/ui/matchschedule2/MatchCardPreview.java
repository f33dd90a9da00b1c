/*
 * Renders the match schedule card in its CALENDAR layout, filled from PreviewData's sample match,
 * as a preview lambda. The lambda skips, like the other previews here, when its flags give 2 under
 * the mask 11 and the composer is skipping.
 */
package app.ui.matchschedule2;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.util.PreviewData;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCardKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType;

import app.calendar.compose.MatchScheduleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchCardPreview implements Function2 {
    public static final MatchCardPreview INSTANCE = new MatchCardPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Two separate MatchScheduleAction objects, built with 12 and 13, fill the card's two
            // Function1 callback slots; the null arguments are passed through unchanged.
            MatchScheduleCardKt.MatchScheduleCard(null, PreviewData.INSTANCE.getMatchUI(), MatchCardType.CALENDAR, false, null, (Function1) new MatchScheduleAction(12), (Function1) new MatchScheduleAction(13), null, composer, 1769856, 153);
        }
        return Unit.INSTANCE;
    }
}

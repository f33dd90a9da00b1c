/*
 * Renders the squad badge with the code RMA, an empty first string and both float parameters at
 * zero, as a preview lambda that skips when its flags give 2 under mask 11 and the composer is
 * skipping.
 */
package app.ui.matchschedule2;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleSquadBadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SquadBadgeRmaPreview implements Function2 {
    public static final SquadBadgeRmaPreview INSTANCE = new SquadBadgeRmaPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This is the same call as the LEV badge preview, except for the team code string
            // passed as the third argument.
            MatchScheduleSquadBadgeKt.MatchScheduleSquadBadge_6PoWaU8(null, "", "RMA", 0.0f, 0.0f, composer, 432, 25);
        }
        return Unit.INSTANCE;
    }
}

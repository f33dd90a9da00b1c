/*
 * Draws the legend color dot for a stored color. invoke discards the flags given at call time and
 * instead passes the stored flags, with the lowest bit set, through updateChangedFlags to the dot.
 */
package preview.rank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingLegendItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the legend color dot with the given color.
 */
public final class RankingLegendItemColored implements Function2 {
    public final long color;
    /**
     * Flags captured at construction. Before the update call, 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;

    public RankingLegendItemColored(long color, int changed) {
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RankingLegendItemKt.LegendColorDot(color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

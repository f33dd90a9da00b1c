/*
 * Lays out a SponsorsContainer whose inner content is a composable lambda built from the paging
 * values and callbacks held here. On each composition that is not skipped, it asks
 * CalendarMatchesKt for a card horizontal padding. It wraps that padding with the stored values in
 * a NewsApiEntityBuilder and registers the builder as a ComposableLambda in the composer. That
 * lambda goes to SponsorsContainer along with the sponsors set and sponsor click callback. All
 * nine fields are final, set once in the constructor.
 */
package app.calendar.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsContainerKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchesKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SponsorsContainerComposable implements Function2 {
    /**
     * Passed straight to SponsorsContainer and not given to the inner builder.
     */
    public final Set sponsors;
    public final Function1 onSponsorClick;
    public final float horizontalPadding;
    public final PagerState pagerState;
    public final float pageSpacing;
    /**
     * Handed to the builder as the State object itself, not its current value, so reads happen
     * wherever the builder uses it.
     */
    public final State selectedDayState;
    public final Function1 onDaySelected;
    public final Function1 onMatchClick;
    public final Function1 onCardClick;

    public SponsorsContainerComposable(Set sponsors, Function1 onSponsorClick, float horizontalPadding, PagerState pagerState, float pageSpacing, State selectedDayState, Function1 onDaySelected, Function1 onMatchClick, Function1 onCardClick) {
        this.sponsors = sponsors;
        this.onSponsorClick = onSponsorClick;
        this.horizontalPadding = horizontalPadding;
        this.pagerState = pagerState;
        this.pageSpacing = pageSpacing;
        this.selectedDayState = selectedDayState;
        this.onDaySelected = onDaySelected;
        this.onMatchClick = onMatchClick;
        this.onCardClick = onCardClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Computed inside the composition with both float arguments at zero; the result
            // reaches the builder alongside horizontalPadding rather than replacing it.
            float padding6 = CalendarMatchesKt.getMatchesCardHorizontalPadding_ixp7dh8(0.0f, 0.0f, composer, 0, 3);
            State selectedDayStateSuspend = selectedDayState;
            Function1 onDaySelectedFunction1 = onDaySelected;
            // horizontalPadding enters the builder as its second value, right after the computed
            // card padding.
            float contentPadding = horizontalPadding;
            PagerState pagerStateSuspend = pagerState;
            float pageSpacingSuspend = pageSpacing;
            Function1 onMatchClickFunction1 = onMatchClick;
            Function1 onCardClickFunction1 = onCardClick;


            // composableLambda keeps the lambda in the composer under the fixed key -1331829403,
            // so later recompositions reuse that ComposableLambda and update it with the newly
            // built NewsApiEntityBuilder; true marks it as tracked.
            ComposableLambda content = ComposableLambdaKt.composableLambda(
                    composer, -1331829403, true,
                    new NewsApiEntityBuilder(
                            padding6,
                            contentPadding,
                            pagerStateSuspend,
                            pageSpacingSuspend,
                            selectedDayStateSuspend,
                            onDaySelectedFunction1,
                            onMatchClickFunction1,
                            onCardClickFunction1
                    )
            );

            // Sponsors container wrapping the calendar matches content
            SponsorsContainerKt.SponsorsContainer(
                    null,
                    sponsors,
                    onSponsorClick,
                    content,
                    composer, 3136, 1);
        }
        // Both branches end here with Unit, matching the Function2 return type.
        return Unit.INSTANCE;
    }
}

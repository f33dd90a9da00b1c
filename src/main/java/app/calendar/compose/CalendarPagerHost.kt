/*
 * Renders a horizontal pager of match cards, one card per page, from a snapshot-state list of
 * matches. The host holds the pager state, padding, spacing and three card callbacks, and calling
 * it from composition draws the pager. Click, action and dismiss events from each card go straight
 * to those callbacks. The page count comes from the passed PagerState, not from the list size, so
 * a page past the end of the list draws nothing.
 */
package app.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.effect.drawCardShadow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCard
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType

class CalendarPagerHost(
    private val contentPaddingHorizontal: Dp,
    private val contentPaddingVertical: Dp,
    private val pagerState: PagerState,
    private val pageSpacing: Dp,
    private val matches: State<List<MatchUI>>,
    private val onCardClick: (MatchUI) -> Unit,
    private val onCardAction: (MatchUI) -> Unit,
    private val onCardDismiss: (MatchUI) -> Unit
) {

    /**
     * Reads matches.value inside both the key lambda and the page content, so a new list re-keys
     * the pages and recomposes them.
     */
    @Composable
    operator fun invoke() {
        // Keys pages by match id, so page state moves with its match when the list is reordered.
        // Pages with no match at that index are keyed by their own index.
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = contentPaddingHorizontal,
                vertical = contentPaddingVertical
            ),
            state = pagerState,
            pageSpacing = pageSpacing,
            key = { matches.value.getOrNull(it)?.id ?: "empty_page_$it" },
            verticalAlignment = Alignment.Top,
            pageContent = { page ->
                val match = matches.value.getOrNull(
                    page
                )

                // Remembered for every page, also when no match is there
                val modifier = remember(page) { Modifier.drawCardShadow() }

                if (match != null) {
                    // The shadow modifier is rebuilt only when the page index changes, not when a
                    // different match moves onto that page.
                    MatchScheduleCard(
                        modifier = modifier,
                        match = match,
                        cardType = MatchCardType.CALENDAR,
                        onCardClick = onCardClick,
                        onAction = onCardAction,
                        onDismiss = onCardDismiss
                    )
                }
            }
        )
    }
}

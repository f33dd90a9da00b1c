/*
 * Composable function object that draws the calendar match screen inside a ConstraintLayout at
 * least as tall as the available height. With no matches it shows one of a fullscreen loader, an
 * empty state or an error with retry, chosen from matchState. Otherwise it hosts the paged month
 * list and lays a loading indicator over that list's top edge. All data and callbacks arrive
 * through the constructor, and the list's events go back out through them: scrolling, day taps,
 * match clicks, page changes and per-month retries.
 */
package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet

/**
 * Invoked with the enclosing BoxScope and the available width and height; each child below is
 * composed with that BoxScope as its receiver.
 */
internal class CalendarConstraintContent(
    private val matches: ImmutableList<MatchUI>,
    private val matchState: CalendarMatchState,
    private val monthState: State<CalendarPagedMonthKey?>,
    private val dayState: State<String?>,
    private val pagedMonths: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>,
    private val expandedDays: Set<String>,
    private val onScroll: (Int, Int) -> Unit,
    private val onDaySelected: (day: String?) -> Unit,
    private val onMatchClick: (item: MatchUI) -> Unit,
    private val onMonthChanged: (key: CalendarPagedMonthKey) -> Unit,
    private val onRetry: (key: CalendarPagedMonthKey?) -> Unit,
    private val onFilterChange: (Boolean) -> Unit
) : @Composable (BoxScope, Dp, Dp) -> Unit {

    @Composable
    override fun invoke(receiver: BoxScope, maxWidth: Dp, maxHeight: Dp) {
        // Only a minimum height is set, so the layout is at least as tall as the space it is given
        // and can grow taller if its content needs it.
        val modifier =
            Modifier
                .heightIn(min = maxHeight)

        ConstraintLayout(modifier = modifier) {
            // listContainer pins the list box to all four parent edges, while loading pins the
            // indicator to the top edge only, so the indicator sits over the top of the list.
            val (listContainer, loading) = createRefs()

            // Loading is tested first, so an empty list that is still loading shows the loader
            // even when hasError is also true; for example, no matches with isLoading true and
            // hasError true gives FullscreenLoading, not MatchError.
            if (matches.isEmpty() && matchState.isLoading) {
                with(receiver) {
                    FullscreenLoading(modifier = Modifier.fillMaxSize())
                }
            } else {
                // Reached only when the list is not both empty and loading: no matches and no
                // error shows the empty state, and no matches with an error shows MatchError.
                if (matches.isEmpty() && !matchState.hasError) {
                    with(receiver) {
                        MatchEmptyState(modifier = Modifier.fillMaxSize())
                    }
                } else if (matches.isEmpty() && matchState.hasError) {
                    with(receiver) {
                        // The whole-screen retry has no specific month, so it passes null as the
                        // key, unlike the per-month retry from the list.
                        MatchError(modifier = Modifier.fillMaxSize(), onRetry = { onRetry(null) })
                    }
                } else {
                    // With at least one match the list is shown whatever hasError says; failures
                    // for a single month then surface through the list's onErrorClick.
                    with(receiver) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .constrainAs(listContainer) {
                                        // matchParent width plus fillToConstraints height between
                                        // parent top and bottom makes the box take the layout's
                                        // full size.
                                        width = Dimension.matchParent
                                        height = Dimension.fillToConstraints
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                    },
                        ) {
                            // pagedMonths is turned into an immutable map on every composition;
                            // emptyState shows the fullscreen loader whenever the list has no
                            // month data to draw.
                            CalendarVerticalPagedList(
                                data = pagedMonths.toImmutableMap(),
                                modifier = Modifier.fillMaxSize(),
                                monthState = monthState,
                                dayState = dayState,
                                expandedDays = remember(expandedDays) { expandedDays.toImmutableSet() },
                                emptyState = {
                                    FullscreenLoading(
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                },
                                itemContent = { item, _ ->
                                    CalendarListItem(
                                        modifier = Modifier.fillMaxWidth(),
                                        matches = item,
                                        onClick = onMatchClick,
                                    )
                                },
                                splitterContent = { months ->
                                    val day = months.first.toDay()
                                    CalendarListHeader(
                                        modifier = Modifier.fillMaxWidth(),
                                        day = day,
                                        monthsToDays = months,
                                        expandedDays = remember(expandedDays) { expandedDays.toImmutableSet() },
                                        onDayClick = { onDaySelected("$it") },
                                    )
                                },
                                onScroll = { paged, item ->
                                    onScroll(paged, item)
                                },
                                onPage = { key, state -> onMonthChanged(key) },
                                onErrorClick = { key, month, _ ->
                                    onRetry(key)
                                },
                            )
                        }
                    }
                }
                // Composed in every branch except the fullscreen loader, including empty and error
                // states, but show is true only when matches exist and loading is still going on,
                // so it acts as an indicator over a list that is already on screen.
                with(receiver) {
                    MatchLoadingIndicator(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .constrainAs(loading) {
                                    width = Dimension.matchParent
                                    height = Dimension.wrapContent
                                    top.linkTo(parent.top)
                                },
                        show = matches.isNotEmpty() && matchState.isLoading,
                    )
                }
            }
        }
    }

    /**
     * The when has no else, so it compiles only while Next and Previous are the only subtypes; a
     * new key subtype needs its own branch here.
     */
    private fun CalendarPagedMonthKey.toDay() =
        when (this) {
            is CalendarPagedMonthKey.Next -> this.day
            is CalendarPagedMonthKey.Previous -> this.day
        }
}

/*
 * Draws a match header that collapses as a float progress moves from its start to its end
 * position. HeaderItemView finds the match's view model by id, hands it the initial match and
 * watches its uiState for a newer MatchUI. It then chooses between a simple preseason layout and a
 * full layout with team badges, result, scorers, penalties and venue. A single MutableFloatState
 * created in HeaderItemView is passed to both layouts. They read its floatValue to drive
 * headerMovement, and the full layout also uses it as its MotionLayout progress, so every moving
 * part follows one value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.CompetitionChip
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.HeaderSquad
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.HeaderSquadVenue
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.getMatchItemViewModelById
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText

import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.LaunchedEffect

/**
 * Declared on BoxScope so the loading overlay can use matchParentSize and cover exactly the box
 * the header sits in.
 */
@Composable
internal fun BoxScope.HeaderItemView(
    modifier: Modifier = Modifier,
    state: MatchHeaderViewState,
    initialMatch: MatchUI,
    enabled: Boolean,
) {
    val matchItemViewModel = getMatchItemViewModelById(initialMatch.id)
    val context = LocalContext.current
    val uiState by matchItemViewModel.uiState.collectAsStateWithLifecycle()
    // Until the view model publishes a matchUI, the header shows the match it was given, so it
    // never renders empty.
    val uiUpdated = uiState.matchUI ?: initialMatch
    // Keyed on state, so each new header state object gets a fresh progress holder seeded with its
    // progress; recompositions with the same state keep the current holder.
    val progress = remember(state) { mutableFloatStateOf(state.progress) }

    // Keyed on initialMatch, so setMatch runs once per distinct match rather than on every
    // recomposition.
    LaunchedEffect(initialMatch) {
        matchItemViewModel.setMatch(initialMatch)
    }

    // Keeps the local progress in step with the header state
    val syncProgress: suspend CoroutineScope.() -> Unit = remember(state, enabled, progress) {
        {
            // While disabled, progress keeps its last value and the header stays where it was even
            // if state.progress changes.
            if (enabled) {
                progress.floatValue = state.progress
            }
        }
    }

    // Uses enabled and state as keys and syncProgress as the effect body, so the copy reruns
    // whenever either key changes, for example when enabled turns true after state has moved on.
    LaunchedEffect(enabled, state, syncProgress)

    // Preseason matches get only the chip and squad: no motion layout, calendar action or sync
    // overlay.
    if (uiUpdated.isPreseason) {
        HeaderItemInfo(modifier = modifier, progress = progress, match = uiUpdated)
    } else {
        // The calendar callback captures the context read from LocalContext above and passes it to
        // addMatchToCalendar.
        HeaderItemContent(
            modifier = modifier,
            progress = progress,
            match = uiUpdated,
            callback = { matchItemViewModel.addMatchToCalendar(context) },
        )

        // Loading overlay while the match is not synced
        AnimatedVisibility(
            visible = !uiUpdated.sync,
            modifier = Modifier.matchParentSize(),
            content = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Shown centred over the whole header while uiUpdated.sync is false, and faded
                    // out by AnimatedVisibility once the match reports synced.
                    CircularProgressIndicator()
                }
            }
        )

    }
}

/**
 * Both children receive the same headerMovement modifier, so the chip and squad move together as
 * progress changes.
 */
@Composable
fun HeaderItemInfo(
    modifier: Modifier = Modifier,
    progress: MutableFloatState,
    match: MatchUI,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_m)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Built from floatValue during composition, so every progress change recomposes this
        // column with a new modifier.
        val headerMovement = Modifier.headerMovement(progress.floatValue)

        // Competition Chip
        CompetitionChip(
            text = match.competition.name,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.spacing_s))
                .then(headerMovement)
        )

        // Team Squad
        HeaderSquad(
            squad = match.squad,
            modifier = headerMovement
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_m),
                    top = dimensionResource(id = R.dimen.spacing_m),
                    end = dimensionResource(id = R.dimen.spacing_m),
                    bottom = dimensionResource(id = R.dimen.spacing_l)
                )
        )

    }
}

@OptIn(ExperimentalMotionApi::class)
@Composable
private fun HeaderItemContent(
    modifier: Modifier = Modifier,
    progress: MutableFloatState,
    match: MatchUI,
    callback: () -> Unit,
) {
    // Screen width
    val configuration = LocalConfiguration.current
    // Screen width in dp is passed only to the end constraint set, so the collapsed layout can
    // depend on device width while the start layout does not.
    val screenWidth = configuration.screenWidthDp.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // Modifier Header Movement
        val headerMotion = Modifier.headerMovement(progress.floatValue)

        // Modifier Header MCollapsing
        val header = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_m))

        // Constrain Sets
        val startSet = HeaderContentLayoutConstraints.startConstraintSet(match)
        // With progress 0 the MotionLayout shows startSet and with 1 endSet, interpolating in
        // between; children are matched to constraints by layoutId.
        val endSet = HeaderContentLayoutConstraints.endConstraintSet(match, screenWidth)

        // headerResultByState returns a composable lambda that is invoked at once with the
        // trailing (), so the result view chosen for the match state is emitted inside this
        // MotionLayout.
        MotionLayout(
            start = startSet,
            end = endSet,
            progress = progress.floatValue,
            modifier = header,
        ) {
            // Competition Chip
            CompetitionChip(
                text = match.competition.name,
                modifier = Modifier.layoutId("match_competition_chip").then(headerMotion)
            )

            // Home Team Badge
            HeaderBadgeSquad(
                name = match.homeContestant.shortName ?: match.homeContestant.name,
                image = match.homeContestant.badgeUrl,
                progress = progress.floatValue,
                side = SportMatchSide.HOME
            )

            // Result
            headerResultByState(
                animationProgress = progress.floatValue,
                match = match,
                onCalendarBtnClick = callback,
            )()

            // Away Team Badge
            HeaderBadgeSquad(
                name = match.awayContestant.shortName ?: match.awayContestant.name,
                image = match.awayContestant.badgeUrl,
                progress = progress.floatValue,
                side = SportMatchSide.AWAY
            )
        }

        // Spacing below the header
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131166311)))

        // Scorers
        Scorers(
            modifier = headerMotion,
            localScorers = match.homeContestant.scorers,
            awayScorers = match.awayContestant.scorers,
        )

        // Penalties
        Penalties(
            modifier = headerMotion,
            status = match.status,
            contestant = match.homeContestant,
            opponent = match.awayContestant
        )

        // Venue
        val venue = remember(match.venue?.name) { UiText.StringValue(match.venue?.name.orEmpty()) }
        // The venue text is remembered per venue name; a null venue or name becomes an empty
        // string instead of null.
        HeaderSquadVenue(
            squad = match.squad,
            venue = venue,
            stage = match.stage,
            modifier = headerMotion,
        )

    }
}

/*
 * Builds the match schedule card and the small pieces placed inside it. MatchScheduleCard chooses
 * the card's outline and fill from the card type and from whether the match has an RM squad. It
 * then passes the match and the click callbacks to MatchCardContent. The score row does not render
 * the MatchUI it is given directly. It subscribes to LiveMatchesManager by match id, so the badges
 * and scoreboard redraw whenever a newer copy of the match arrives. The buttons and labels share
 * the theme's typography, colors and dimension resources.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortDateTimeString
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import app.ui.matchschedule2.MatchCardContent

@Preview
@Composable
fun DetailsMatchPreview() {
    AppTheme {

    }
}

/**
 * The default border reads theme resources, so it is built during composition at each call site.
 * onTicketClick has no default, so every caller must pass it, even if only as null.
 */
@Composable
fun MatchScheduleCard(
    modifier: Modifier = Modifier,
    match: MatchUI,
    matchCardType: MatchCardType,
    compact: Boolean = false,
    onRmSquadClick: ((MatchUI) -> Unit)? = null,
    onCalendarClick: ((MatchUI) -> Unit)? = null,
    onTicketClick: ((MatchUI) -> Unit)?,
    border: BorderStroke? = BorderStroke(
        dimensionResource(id = R.dimen.strokeThin),
        CibelesTheme.colors.line
    ),
) {
    // CALENDAR cards never get an outline. RANK_FIRST drops the outline when the match has an RM
    // squad. RANK_SECONDARY always uses the given border, which is still none if the caller passes
    // null.
    val borderValue = when(matchCardType){
        MatchCardType.CALENDAR -> null
        MatchCardType.RANK_FIRST -> if(match.hasRmSquad) null else border
        MatchCardType.RANK_SECONDARY -> border
    }
    // Only a RANK_FIRST card with an RM squad gets the tinted bg color; every other case is white.
    // Together with the border rule above, that card is marked by its fill instead of an outline.
    val bgColor = when(matchCardType){
        MatchCardType.CALENDAR -> CibelesTheme.colors.primaryWhite
        MatchCardType.RANK_FIRST -> if(match.hasRmSquad) CibelesTheme.colors.bg else CibelesTheme.colors.primaryWhite
        MatchCardType.RANK_SECONDARY -> CibelesTheme.colors.primaryWhite
    }
    // Elevation is zero, so the border and background are the only things that set the card apart
    // from the screen.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.cornerRadiusLarge)),
        backgroundColor = bgColor,
        border = borderValue,
        elevation = 0.dp
    ) {
        // The arguments are positional, and their order is calendar, ticket, then RM squad. This
        // differs from this function's parameter order, so keep the order when editing or the
        // callbacks will be swapped.
        MatchCardContent(matchCardType, match, compact, onCalendarClick, onTicketClick, onRmSquadClick)
    }
}

// PRIMARY BUTTON
@Composable
fun PrimaryActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Renders the ticket action with a leading ticket icon and text aligned to the start. The
    // icon's tint is Color.Unspecified, so the drawable keeps its own colors instead of taking the
    // button's content color.
    PrimaryButton(
        text = stringResource(R.string.ticket_header_label),
        textStyle = CibelesTheme.typography.linkSemiBoldXSmall,
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.cardPadding)),
        cornerRadius = dimensionResource(id = R.dimen.cornerRadiusMedium),
        onClick = onClick,
        icon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_ticket),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(dimensionResource(
                        id = R.dimen.iconSizeMedium))
            )
        },
        horizontalAlignment = Alignment.Start,
        spacing = dimensionResource(id = R.dimen.spacingXSmall),
        modifier = modifier
    )
}

// BORDERED BUTTON
@Composable
fun BorderActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier. The button therefore always takes the
    // full available width, whatever modifier is passed in.
    BorderButtonWithIcon(
        text = stringResource(R.string.rm_squad_header_label),
        textStyle = CibelesTheme.typography.linkSemiBoldXSmall,
        border = BorderStroke(
            dimensionResource(id = R.dimen.strokeMedium),
            CibelesTheme.colors.primaryDefault
        ),
        cornerRadius = dimensionResource(id = R.dimen.cornerRadiusMedium),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.cardPadding)),
        textColor = CibelesTheme.colors.primaryDefault,
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
fun CompetitionLabel(
    modifier: Modifier = Modifier,
    competition: Competition,
    text: UiText,
) {
    // Keyed on both competition and text, so the combined UiText is rebuilt only when either of
    // them changes. The competition name always comes first and the given text second.
    val finalText = remember(competition, text) {
        UiText.Multiple(
            listOf(
                UiText.StringValue(competition.name),
                text
            )
        )
    }
    // asString is called during composition, so the resolved text follows the current resources on
    // each recomposition.
    Text(
        text = finalText.asString(),
        modifier = modifier,
        style = CibelesTheme.typography.textXSmall,
        textAlign = TextAlign.Center,
        color = CibelesTheme.colors.label,
    )
}

@Composable
fun MatchDateLabel(
    modifier: Modifier = Modifier,
    time: kotlinx.datetime.LocalDateTime,
    highlighted: Boolean,
    sport: Sport,
    showSportLabel: Boolean
) {
    // showSportLabel is checked first and overrides highlighted. For example, showSportLabel=true
    // with highlighted=false shows the sport name, not the date with the TBC suffix. The TBC form
    // is the short date built with false, then a space, then the tbc string.
    val dateTimeString = when {
        showSportLabel -> when (sport) {
            Sport.FOOTBALL -> stringResource(R.string.sport_football)
            Sport.BASKETBALL -> stringResource(R.string.sport_basketball)
        }

        !highlighted -> time.rememberShortDateTimeString(
            false
        ) + " " + stringResource(R.string.tbc_label)

        else -> time.rememberShortDateTimeString()
    }
    // Follows the same priority as the text above. Only a non-highlighted date without a sport
    // label is drawn in the error color.
    val color = when {
        showSportLabel -> CibelesTheme.colors.label
        !highlighted -> CibelesTheme.colors.errorDefault
        else -> CibelesTheme.colors.label
    }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = dateTimeString,
            style = CibelesTheme.typography.textXSmall,
            textAlign = TextAlign.Center,
            color = color,
        )
        // The chevron appears only next to the sport label. It is pinned to the end of the
        // full-width box while the text stays centered.
        if (showSportLabel)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = "icon for menu item action",
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.smallIconSize))
                    .align(Alignment.CenterEnd),
                tint = CibelesTheme.colors.label
            )
    }

}

@Composable
fun MatchScoreRow(
    modifier: Modifier = Modifier,
    ui: MatchUI,
    compact: Boolean,
    onScoreClick: (match: MatchUI) -> Unit,
) {

    // Collects the live copy of this match keyed by ui.id, starting from ui. Every child below
    // reads matchViewedState.value, so a live update changes the badges and the scoreboard
    // together.
    val matchViewedState: State<MatchUI> = LiveMatchesManager.instance.collectAsState(ui.id,ui, true)

    // Each of the three children has weight 1f. The home badge, scoreboard and away badge
    // therefore get equal widths, with medium spacing between them.
    Row(
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.spacingMedium),
            alignment = Alignment.CenterHorizontally
        ),
    ) {
        // The short name is used when present; when it is null, the full contestant name is shown
        // instead. The away badge below uses the same fallback.
        MatchScheduleSquadBadge(
            teamImgUrl = matchViewedState.value.homeContestant.badgeUrl,
            teamName = matchViewedState.value.homeContestant.shortName ?: matchViewedState.value.homeContestant.name,
            modifier = Modifier.weight(1f),
        )
        MatchScheduleScoreboard(
            match = matchViewedState.value,
            compact = compact,
            onCalendarBtnClick = onScoreClick,
            modifier = Modifier.weight(1f),
        )
        MatchScheduleSquadBadge(
            teamImgUrl = matchViewedState.value.awayContestant.badgeUrl,
            teamName = matchViewedState.value.awayContestant.shortName ?: matchViewedState.value.awayContestant.name,
            modifier = Modifier.weight(1f),
        )
    }

}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InfoLabelRow(
    label: String,
    value: String
) {
    // With maxItemsInEachRow set to Int.MAX_VALUE, there is no item cap per row. The value wraps
    // under the label only when the row runs out of width.
    FlowRow(
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        Text(
            text = label,
            style = CibelesTheme.typography.boldXSmall,
            color = CibelesTheme.colors.label
        )
        Text(
            text = value,
            style = CibelesTheme.typography.textXSmall,
            color = CibelesTheme.colors.label
        )
    }
}

@Composable
fun CenteredLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Uses the same style, alignment and color as CompetitionLabel, but shows a plain string
    // without adding a competition name.
    Text(
        text = text,
        style = CibelesTheme.typography.textXSmall,
        textAlign = TextAlign.Center,
        modifier = modifier,
        color = CibelesTheme.colors.label,
    )
}

/*
 * Renders a small rounded badge that shows a match's state as text over a status-dependent colour.
 * getMatchPart turns the MatchStatus, the current minute and a TBD flag into the label, using
 * string resources or a clock formatted by formatMinute. MatchStatusIndicator picks the background
 * and text colours from the same status and cross-fades the label whenever it changes. The preview
 * functions render sample live and finished states.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.isAbandoned
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isNotFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostponed
import com.dalnoren.mcclient.MyMadrid.shared.model.isStarting
import com.dalnoren.mcclient.MyMadrid.ui.animation.infiniteColorAnimation
import com.dalnoren.mcclient.MyMadrid.ui.model.match.CurrentMinute
import com.lorneza.sdk.core.ui.theme.errorDark
import com.lorneza.sdk.core.ui.theme.errorDefault
import com.lorneza.sdk.core.ui.theme.grayScaleBody
import com.lorneza.sdk.core.ui.theme.grayScaleOffWhite
import com.lorneza.sdk.core.ui.theme.primaryLight
import com.lorneza.sdk.core.ui.theme.warningBgDark
import com.lorneza.sdk.core.ui.theme.warningDarkMode

/**
 * Stateless badge; callers recompose it with a new matchStatus or currentMinute, and the colour
 * and text changes animate instead of jumping.
 */
@Composable
fun MatchStatusIndicator(
    modifier: Modifier = Modifier,
    matchStatus: MatchStatus,
    currentMinute: CurrentMinute,
    showAsTbd: Boolean = false
) {

    // Starting or showAsTbd is checked before any other status, so a TBD badge pulses between the
    // two error colours even when the status is finished or postponed.
    val backgroundColor =
        if (matchStatus.isStarting() || showAsTbd) infiniteColorAnimation(
            initialValue = errorDefault,
            targetValue = errorDark
        ) else animateColorAsState(
            targetValue = when {
                // Settled outcomes share the muted primary colour, postponed gets the warning
                // colour, and every other status, such as a live half, falls to errorDefault.
                matchStatus.isFinished() || matchStatus.isAbandoned() || matchStatus.isNotFinished() -> primaryLight
                matchStatus.isPostponed() -> warningDarkMode
                else -> errorDefault
            },
            label = "statusIndicatorBgColor"
        )
    // Unlike the background, this ignores showAsTbd, so the text colour follows matchStatus alone.
    val textColor = animateColorAsState(
        targetValue = when {
            matchStatus.isFinished() || matchStatus.isAbandoned() || matchStatus.isNotFinished() -> grayScaleBody
            matchStatus.isPostponed() -> warningBgDark
            else -> grayScaleOffWhite
        },
        label = "statusIndicatorTextColor"
    )

    // clip comes before background so the fill takes the rounded shape, and padding comes after it
    // so the spacing sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(size = dimensionResource(id = R.dimen.corner_radius_small)))
            .background(color = backgroundColor.value)
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_small),
                vertical = dimensionResource(id = R.dimen.spacing_xsmall),
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {

        // The target state is the label string itself, so a clock tick from "31'" to "32'" also
        // triggers a fade.
        AnimatedContent(
            getMatchPart(matchStatus, currentMinute, showAsTbd),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "statusIndicatorContent"
        ) { part ->
            Text(
                text = part, color = textColor.value
            )
        }
    }
}


/**
 * Football shows minutes with an optional added-time suffix when isExtra() holds, e.g. minute 90
 * and extraMinute 5 give "90'+5", otherwise "31'". Basketball shows minutes and seconds with
 * typographic quote marks, e.g. "8’ 30”".
 */
fun formatMinute(currentMinute: CurrentMinute, sport: Sport) = when (sport) {
    Sport.FOOTBALL -> with(currentMinute) { if (isExtra()) "$minute'+$extraMinute" else "$minute'" }
    Sport.BASKETBALL -> with(currentMinute) { "$minute’ $second”" }
}

/**
 * showAsTbd overrides every status. Otherwise the when must cover every MatchStatus subtype, so a
 * new subtype needs its own branch here. Live clock states combine formatMinute with a suffix,
 * while NextMatch and PreMatch yield an empty string, leaving only the padded coloured box.
 */
@Composable
fun getMatchPart(
    matchStatus: MatchStatus,
    currentMinute: CurrentMinute,
    showAsTbd: Boolean,
) = if (showAsTbd) stringResource(id = R.string.match_state_tbd) else when (matchStatus) {
    is MatchStatus.LiveMatch.Default -> stringResource(id = R.string.on_going)
    is MatchStatus.LiveMatch.Starting -> stringResource(id = R.string.match_state_pre)
    is MatchStatus.LiveMatch.HalfTime -> stringResource(id = R.string.match_state_ht)
    is MatchStatus.LiveMatch.ExtraTime -> stringResource(id = R.string.match_state_et)
    is MatchStatus.LiveMatch.ExtraHalfTime -> stringResource(id = R.string.match_state_ht_et)
    is MatchStatus.LiveMatch.FullTime -> stringResource(id = R.string.match_state_ft)
    is MatchStatus.LiveMatch.PenaltyShootout -> stringResource(id = R.string.match_state_penalty_shoot_out)
    is MatchStatus.LiveMatch.Half -> formatMinute(currentMinute, Sport.FOOTBALL)
    is MatchStatus.LiveMatch.ExtraHalf -> formatMinute(
        currentMinute,
        Sport.FOOTBALL
    ) + " " + stringResource(R.string.match_state_extra_half)

    is MatchStatus.LiveMatch.BasketQuarter -> formatMinute(
        currentMinute,
        Sport.BASKETBALL
    ) + " " + matchStatus.asString()

    is MatchStatus.LiveMatch.BasketExtraTime -> formatMinute(
        currentMinute,
        Sport.BASKETBALL
    ) + " " + matchStatus.asString()

    is MatchStatus.PostMatch.Abandoned -> stringResource(id = R.string.match_state_abd)
    is MatchStatus.PostMatch.Finished -> stringResource(id = R.string.match_state_ft)
    is MatchStatus.PostMatch.FinishedPenalty -> stringResource(id = R.string.match_state_pen_ft)
    is MatchStatus.PostMatch.Postponed -> stringResource(id = R.string.match_state_postponed)

    is MatchStatus.PostMatch.NotFinished -> stringResource(id = R.string.match_state_not_finished)

    is MatchStatus.NextMatch, is MatchStatus.PreMatch -> ""
}

/**
 * First-half live state at minute 31, which should render "31'" on the errorDefault background.
 */
@Preview
@Composable
fun MatchStatusIndicatorPreview() {
    MatchStatusIndicator(
        matchStatus = MatchStatus.LiveMatch.Half(1),
        currentMinute = CurrentMinute(
            minute = 31,
            second = 0,
            extraMinute = 0
        )
    )
}

/**
 * Second half at minute 90 with 5 extra minutes, for checking the added-time format.
 */
@Preview
@Composable
fun MatchStatusIndicatorExtraPreview() {
    MatchStatusIndicator(
        matchStatus = MatchStatus.LiveMatch.Half(2),
        currentMinute = CurrentMinute(
            minute = 90,
            second = 0,
            extraMinute = 5
        )
    )
}

/**
 * Second extra half, showing the football minute followed by the extra-half label.
 */
@Preview
@Composable
fun MatchStatusIndicatorExtraSecondHalfPreview() {
    MatchStatusIndicator(
        matchStatus = MatchStatus.LiveMatch.ExtraHalf(2),
        currentMinute = CurrentMinute(
            minute = 120,
            second = 0,
            extraMinute = 5
        )
    )
}

/**
 * First extra half at minute 105, with the same minute-plus-label layout as the second extra half.
 */
@Preview
@Composable
fun MatchStatusIndicatorExtraHalfPreview() {
    MatchStatusIndicator(
        matchStatus = MatchStatus.LiveMatch.ExtraHalf(1),
        currentMinute = CurrentMinute(
            minute = 105,
            second = 0,
            extraMinute = 5
        )
    )
}

/**
 * Finished match, which renders the full-time label in grayScaleBody on primaryLight, with no
 * pulsing.
 */
@Preview
@Composable
fun MatchStatusIndicatorFinishPreview() {
    MatchStatusIndicator(
        matchStatus = MatchStatus.PostMatch.Finished,
        currentMinute = CurrentMinute(
            minute = 90,
            second = 0,
            extraMinute = 0
        )
    )
}

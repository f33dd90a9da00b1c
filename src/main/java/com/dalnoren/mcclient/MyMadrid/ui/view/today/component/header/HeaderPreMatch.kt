/*
 * Draws a pre-match header with the match date and a live countdown to kickoff, as two children
 * tagged with layoutId for a parent layout. A countdown timer state targets the match time, and
 * its current value is formatted into the countdown text on each recomposition. Only the date line
 * is moved by headerMovement; the countdown instead changes font size and line height with
 * animationProgress.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.countdown.rememberTimeLeftString
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.getAnimatedSpValue
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortDateTimeString
import com.lorneza.sdk.core.shared.extension.toSystemInstant
import com.lorneza.sdk.core.ui.component.countdown.rememberCountdownTimerState
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.primaryWhite
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

@Composable
fun HeaderPreMatch(animationProgress: Float, date: LocalDateTime) {

    // The LocalDateTime is turned into an instant through toSystemInstant and then into epoch
    // milliseconds, which is the target the timer counts towards.
    val timerState = rememberCountdownTimerState(targetTimeMillis = date.toSystemInstant().toEpochMilliseconds())
    
    Text(
        text = date.rememberShortDateTimeString(),
        modifier = Modifier
            .layoutId("pre_match_date")
            .headerMovement(animationProgress),
        color = grayScaleMedium,
        style = CibelesTheme.typography.textXSmall
    )

    // Reading timerState.longValue during composition ties this text to the timer's value rather
    // than to the fixed date.
    Text(
        text = rememberTimeLeftString(endTimestamp = timerState.longValue),
        modifier = Modifier
            .layoutId("pre_match_countdown"),
        color = primaryWhite,
        fontSize = getAnimatedSpValue(
            initialValue = dimensionResource(id = R.dimen.text_xl).value,
            fraction = dimensionResource(id = R.dimen.text_lg).value,
            progress = animationProgress
        ),
        lineHeight = getAnimatedSpValue(
            initialValue = dimensionResource(id = R.dimen.text_2xl).value,
            fraction = dimensionResource(id = R.dimen.text_base).value,
            progress = animationProgress
        ),
        style = CibelesTheme.typography.boldSmall
    )
}

@Preview
@Composable
fun HeaderPreMatchPreview() {
    // AppTheme wraps the preview so theme values resolve as they would inside the app.
    AppTheme {
        HeaderPreMatch(
            0f,
            "2022-05-25T20:30:00.00Z".toLocalDateTime()
        )
    }
    
}

/**
 * Progress 1f previews the end of the animation, with an early-morning time to check that
 * formatting.
 */
@Preview
@Composable
fun HeaderPreMatchCollapsedPreview() {
    AppTheme {
        HeaderPreMatch(
            1f,
            "2022-05-25T04:30:00.00Z".toLocalDateTime()
        )
    }
}

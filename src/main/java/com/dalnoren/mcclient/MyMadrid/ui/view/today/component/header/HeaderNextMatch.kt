/*
 * Draws the date and action pieces of a next-match header as separate children tagged with
 * layoutId, so an enclosing layout decides where each goes. The date text's size and line height
 * come from getAnimatedSpValue, fed two dimension resources and animationProgress, so they follow
 * the header animation. isActive drives three things together: the date colour, the date
 * formatting, and whether the lower slot holds the match_next_match_tba string or a calendar
 * button.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.CalendarButton
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.getAnimatedSpValue
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortDateTimeString
import com.lorneza.sdk.core.ui.theme.errorDarkMode
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

@Composable
fun HeaderNextMatch(
    animationProgress: Float,
    date: LocalDateTime,
    isActive: Boolean,
    onCalendarBtnClick: () -> Unit
) {

    // Inactive uses errorDarkMode and active uses grayScaleMedium; the value is recomputed only
    // when date or isActive changes.
    val dateColor = remember(date, isActive) { if (!isActive) errorDarkMode else grayScaleMedium }

    // isActive is passed into the formatter, so the shown string is tied to the same flag as the
    // colour and the lower slot.
    val shortDateTime = date.rememberShortDateTimeString(isActive)
    
    Box(
        modifier = Modifier.layoutId("next_match_date"),
        contentAlignment = Alignment.BottomCenter
    ) {
        Text(
            text = shortDateTime,
            color = dateColor,
            fontSize = getAnimatedSpValue(
                dimensionResource(id = R.dimen.text_md).value,
                dimensionResource(id = R.dimen.text_lg).value,
                animationProgress
            ),
            textAlign = TextAlign.Center,
            lineHeight = getAnimatedSpValue(
                dimensionResource(id = R.dimen.text_lg).value,
                dimensionResource(id = R.dimen.text_base).value,
                animationProgress
            ),
            style = CibelesTheme.typography.textXSmall
        )
    }

    // Exactly one of the two lower children is emitted, tagged next_match_date_bottom or
    // next_match_calendar_btn, so the parent layout must handle either id being absent.
    if (!isActive) {
        Text(
            text = stringResource(id = R.string.match_next_match_tba),
            modifier = Modifier
                .layoutId("next_match_date_bottom")
                .headerMovement(animationProgress),
            color = dateColor,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textXSmall
        )
    } else {
        // onCalendarBtnClick is reachable only while isActive is true, since the button is not
        // composed otherwise.
        CalendarButton(modifier = Modifier
            .layoutId("next_match_calendar_btn")
            .headerMovement(animationProgress),
            onClick = onCalendarBtnClick)
    }
}

@Preview
@Composable
fun HeaderNextMatchPreview() {
    // Progress 0f previews the start of the animation with an active match.
    HeaderNextMatch(
        0f,
        "2022-05-25T20:30:00.00Z".toLocalDateTime(),
        isActive = true,
        onCalendarBtnClick = {}
    )
}

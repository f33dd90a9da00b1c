package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * A composable function that renders a calendar day name item.
 *
 * @param modifier The modifier to be applied to the Box container.
 * @param dayName The name of the day to be displayed.
 * @param width The width of the item.
 * @param height The height of the item.
 */
@Composable
fun CalendarDayNameItem(
    modifier: Modifier = Modifier,
    dayName: String,
    width: Dp,
    height: Dp,
) = Box(
    modifier = modifier.width(width).height(height)
) {
    // The Box has a fixed width and height and the text is centered in it, so labels of any length
    // share the same center. The color is taken from CibelesTheme.colors.title over textTiny, so
    // it follows whichever theme wraps the call.
    Text(
        text = dayName,
        modifier = Modifier.align(Alignment.Center),
        style = CibelesTheme.typography.textTiny.copy(
            color = CibelesTheme.colors.title
        )
    )
}

@Preview(showBackground = true)
@Composable
fun CalendarDayNameItemPreview() {
    AppTheme {
        CalendarDayNameItem(
            dayName = "Mon",
            width = 44.dp,
            height = 44.dp
        )
    }
}

/**
 * Uses AppTheme(true) on a fixed opaque backgroundColor, so the title color can be checked against
 * that background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun CalendarDayNameItemDarkPreview() {
    AppTheme(true) {
        CalendarDayNameItem(
            dayName = "Mon",
            width = 44.dp,
            height = 44.dp
        )
    }
}

/*
 * Draws a fixed-size shimmering skeleton card that stands in for a calendar match card, with
 * previews of it in the light and dark app themes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun CalendarMatchCardPlaceholder(modifier: Modifier = Modifier) {
    // The shimmer's sweep color comes from the current theme, so the card follows whichever
    // palette the surrounding theme provides.
    val shimmer = PlaceholderHighlight.shimmer(highlightColor = CibelesTheme.colors.skeletonShimmer)

    // The card has no content; the placeholder is always visible, and its background matches the
    // placeholder color. The caller's modifier comes before the fixed 295 by 332 dp size.
    Card(
        modifier = modifier
            .width(295.dp)
            .height(332.dp)
            .placeholder(
                visible = true,
                color = CibelesTheme.colors.skeletonBg,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.match_row_box_container_corner_radius)),
                highlight = shimmer
            ),
        backgroundColor = CibelesTheme.colors.skeletonBg,
        elevation = 0.dp
    ) { }
}

@Preview(showBackground = true)
@Composable
fun CalendarMatchCardPlaceholderPreview() {
    AppTheme {
        CalendarMatchCardPlaceholder()
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun CalendarMatchCardPlaceholderDarkPreview() {
    // Shows the same skeleton under the dark palette.
    AppTheme(darkTheme = true) {
        CalendarMatchCardPlaceholder()
    }
}

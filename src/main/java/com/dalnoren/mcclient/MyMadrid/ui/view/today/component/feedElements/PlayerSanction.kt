/*
 * Renders one card event in a match feed as an EventTitle row stacked above a CommentText, with
 * the icon picked by isRedCard, and adds light-theme and dark-theme previews of a red-card sample.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme

/**
 * Stateless: the caller supplies every value, and the caller's modifier is extended with
 * fillMaxWidth.
 */
@Composable
fun PlayerSanction(
    modifier: Modifier = Modifier,
    title: String,
    comment: String,
    isRedCard: Boolean,
    minute: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // When isRedCard is false the yellow-card drawable is used, so any non-red sanction shows
        // as yellow.
        EventTitle(
            title = title,
            iconRes = if (isRedCard) R.drawable.red_card else R.drawable.yellow_card,
            minute = minute
        )

        // The comment goes below the title because the Column lays out its children top to bottom.
        CommentText(
            comment = comment
        )
    }
}

/**
 * The two previews differ only in darkTheme, so they show how the same red-card sample looks in
 * each theme.
 */
@Preview
@Composable
fun PlayerSanctionPreview() {
    AppTheme {
        PlayerSanction(
            title = "Arbitreo",
            comment = "Partido hoy sin novedades",
            isRedCard = true,
            minute = "45'"
        )
    }
}

@Preview
@Composable
fun PlayerSanctionDarkPreview() {
    AppTheme(darkTheme = true) {
        PlayerSanction(
            title = "Arbitreo",
            comment = "Partido hoy sin novedades",
            isRedCard = true,
            minute = "45'"
        )
    }
}

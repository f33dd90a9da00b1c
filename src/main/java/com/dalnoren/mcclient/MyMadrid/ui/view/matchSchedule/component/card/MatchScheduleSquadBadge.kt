/*
 * Shows a team's badge image above its name in a centred column, for match schedule cards. The
 * image loads asynchronously from a URL through Coil and shows one placeholder while loading, on
 * failure and when the data is null. The name sits in a box with a minimum height, so the name
 * area never shrinks below that height, even for short names. Two previews render the badge in the
 * light and dark app themes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.badge.getBadgePlaceholder
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Light-theme preview; the empty URL means no remote badge is shown, only whatever Coil renders
 * for that data.
 */
@Preview(
    showBackground = true
)
@Composable
fun CalendarMatchSquadBadgePreview() {
    AppTheme {
        MatchScheduleSquadBadge(
            teamImgUrl = "",
            teamName = "Team"
        )
    }
}

/**
 * Dark-theme preview, with the background colour set so the themed title colour can be checked
 * against a dark surface.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFF14142B
)
@Composable
fun CalendarMatchSquadBadgeDarkPreview() {
    AppTheme(
        darkTheme = true
    ) {
        MatchScheduleSquadBadge(
            teamImgUrl = "",
            teamName = "Team"
        )
    }
}

/**
 * size sets only the image height and minHeight sets the name area's minimum height; the width of
 * both follows the modifier given to the column.
 */
@Composable
fun MatchScheduleSquadBadge(
    modifier: Modifier = Modifier,
    teamImgUrl: String,
    teamName: String,
    size: Dp = dimensionResource(R.dimen.size_72),
    minHeight: Dp = dimensionResource(R.dimen.size_40)
) {
    // spacedBy puts an 8-step gap between image and name, and centres the pair vertically when the
    // column is taller than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_8), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One drawable serves the loading, error and fallback states, so a missing or broken URL
        // looks the same as one still loading.
        val placeholder = getBadgePlaceholder()

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(teamImgUrl)
                .crossfade(true)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .build(),
            contentDescription = "Calendar squad badge",
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )

        // heightIn reserves at least minHeight (size_40 by default) and lets the box grow when the
        // name needs more room.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(minHeight),
            contentAlignment = Alignment.Center
        ) {
            // Names longer than two lines are cut with an ellipsis, which caps how far the box can
            // grow.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = teamName,
                style = CibelesTheme.typography.linkSemiBoldXSSmall,
                color = CibelesTheme.colors.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

    }
}

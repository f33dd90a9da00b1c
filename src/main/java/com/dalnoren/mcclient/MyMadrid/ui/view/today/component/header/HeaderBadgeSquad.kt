/*
 * Shows one team's badge, a fixed-height spacer and the team name in a match header. They are
 * emitted as three loose siblings, each tagged with a layout ID from
 * HeaderContentLayoutConstraints, so the function must be called inside a constraint-based parent
 * that places children by those IDs. The side argument picks the home or away set of IDs. The
 * progress value goes unchanged to getAnimatedDpValue for the badge size and to headerMovement for
 * the name.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.getAnimatedDpValue
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_HOME_SQUAD_BADGE_LAYOUT_ID
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_AWAY_SQUAD_BADGE_LAYOUT_ID
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_HOME_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_AWAY_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_HOME_SQUAD_NAME_LAYOUT_ID
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderContentLayoutConstraints.MATCH_AWAY_SQUAD_NAME_LAYOUT_ID
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryWhite

@Composable
fun HeaderBadgeSquad(
    name: String,
    image: String,
    progress: Float,
    side: SportMatchSide
) {
    // The box keeps the end height whatever size the image takes, so the slot the parent lays out
    // stays fixed while the image inside is centred and resized by progress. Any side other than
    // HOME falls through to the away IDs here and in the two siblings below.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.header_squad_badge_end_content_height))
            .layoutId(if (side == SportMatchSide.HOME) MATCH_HOME_SQUAD_BADGE_LAYOUT_ID else MATCH_AWAY_SQUAD_BADGE_LAYOUT_ID),
        contentAlignment = Alignment.Center
    ) {
        // Coil shows the placeholder logo while loading, the same logo when the request fails, and
        // again as the fallback when the data is null; crossfade blends the loaded image in over
        // it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .placeholder(R.drawable.ic_logo_placeholder)
                .error(R.drawable.ic_logo_placeholder)
                .fallback(R.drawable.ic_logo_placeholder)
                .build(),
            contentDescription = "Header badge squad image",
            modifier = Modifier
                .size(
                    getAnimatedDpValue(
                        initialValue = dimensionResource(R.dimen.header_squad_badge_end_content_height),
                        fraction = dimensionResource(R.dimen.header_squad_badge_start_content_height),
                        progress = progress
                    )
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight
        )
    }

    // Reserves a second slot of the end badge height under its own placeholder ID, which does not
    // change size with the animated image, giving the parent a stable anchor beside the badge box.
    Spacer(
        modifier = Modifier
            .height(dimensionResource(R.dimen.header_squad_badge_end_content_height))
            .layoutId(if (side == SportMatchSide.HOME) MATCH_HOME_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID else MATCH_AWAY_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID)
    )

    // sizeIn sets only a minimum, so a two-line name can make this box taller than the final
    // height, while a short name is still centred within at least that height.
    Box(
        modifier = Modifier
            .sizeIn(minHeight = dimensionResource(R.dimen.header_squad_name_final_height))
            .layoutId(if (side == SportMatchSide.HOME) MATCH_HOME_SQUAD_NAME_LAYOUT_ID else MATCH_AWAY_SQUAD_NAME_LAYOUT_ID),
        contentAlignment = Alignment.Center
    ) {
        // Only the text carries the progress-driven modifier; the box's size and placement come
        // from the parent, and names past two lines end in an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .headerMovement(progress),
            color = primaryWhite,
            style = CibelesTheme.typography.boldXSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Preview
@Composable
fun HeaderBadgeSquadPreview() {
    AppTheme {

    }
}

/*
 * Lays out a goal card: an EventTitle row with the minute, a house icon and the title color, then
 * a full-width cover image loaded from a URL, with one large "*" glyph below it and another pinned
 * to the card's top-right. horizontalPadding applies only to the title row, so the image and
 * glyphs span the full width. Two previews render the same sample in the light and dark themes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun Goal(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    title: String,
    minute: String,
    imgUrl: String
) {

    Column(modifier = modifier.fillMaxWidth()) {
        // Only start and end padding are set, leaving vertical spacing to the caller's modifier
        // and EventTitle's own bottom padding.
        EventTitle(
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
            title = title,
            minute = minute,
            iconRes = R.drawable.ic_mma_house,
            color = CibelesTheme.colors.title
        )
        // A Box lets the top-end glyph overlay the column below instead of taking its own row.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                AsyncImage(
                    modifier = Modifier.fillMaxWidth().height(660.dp)
                        .offset(y = 80.dp),
                    model = ImageRequest.Builder(LocalContext.current).data(
                        imgUrl
                    ).crossfade(true).build(),
                    contentDescription = "Goal cover",
                    contentScale = ContentScale.Crop
                )

                // It is placed right after the image's unshifted slot and drawn after the image,
                // so it appears over the image's shifted bottom.
                Text(
                    modifier = Modifier,
                    text = "*",
                    style = CibelesTheme.typography.d1Huge,
                    color = CibelesTheme.colors.title,
                )
            }
            // Declared after the column, it is drawn above it, at the Box's top-right corner over
            // the image area.
            Text(
                modifier = Modifier.align(Alignment.TopEnd),
                text = "*",
                style = CibelesTheme.typography.d1Huge,
                color = CibelesTheme.colors.title,
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun GoalPreview() {
    AppTheme {
        Goal(
            modifier = Modifier.padding(vertical = 16.dp),
            title = "RM player",
            minute = "21'",
            imgUrl = ""
        )
    }
}

@Preview(showBackground = true)
@Composable
fun GoalDarkPreview() {
    // Same sample as GoalPreview, with darkTheme set to true.
    AppTheme(darkTheme = true) {
        Goal(
            modifier = Modifier.padding(vertical = 16.dp),
            title = "RM player",
            minute = "21'",
            imgUrl = ""
        )
    }
}

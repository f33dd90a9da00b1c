/*
 * Draws the heading row of a feed event: a bold title that takes all free width and, only when a
 * minute string is passed, a Minute badge at the row's end with the optional icon and color. Goal
 * builds its title row with it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun EventTitle(
    modifier: Modifier = Modifier,
    title: String,
    iconRes:Int?=null,
    color: Color? = null,
    minute: String?=null
) {
    // Top alignment keeps the badge level with the title's first line when a long title wraps, and
    // the 16.dp spacing keeps the two apart.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ){
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = CibelesTheme.typography.h4SmallBold.copy(
                color = CibelesTheme.colors.title
            ),
        )

        // The minute badge is only shown when a minute is given
        minute?.let {
            // iconRes and color are forwarded as given, even when null.
            Minute(
                minute = minute, icon = iconRes, color = color
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun EventTitlePreview() {
    AppTheme {
        // No minute is given, so the preview shows only the title.
        EventTitle(
            title = stringResource(R.string.starting_lineups_image)
        )
    }
}

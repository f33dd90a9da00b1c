/*
 * Lays out a match event heading as one full-width row, with a large bold title on the left and a
 * Minute element on its right, 16 dp apart.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun EndAndStartMatch(
    modifier: Modifier = Modifier,
    title: String,
    minute: String
) {
    // fillMaxWidth is chained after the caller's modifier, so the row always spans its parent; Top
    // alignment keeps the minute level with the first line of a wrapped title.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Weight 1f gives the title only the width left after Minute and the gap, so a long title
        // wraps instead of pushing the minute out.
        Text(
            text = title,
            style = CibelesTheme.typography.h2LargeBold.copy(
                color = CibelesTheme.colors.title
            ),
            modifier = Modifier.weight(1f)
        )

        Minute(minute = minute)
    }
}

@Preview(showBackground = true)
@Composable
fun EndAndStartMatchPreview() {
    AppTheme {
        EndAndStartMatch(title = "End of match", minute = "90'")
    }
}

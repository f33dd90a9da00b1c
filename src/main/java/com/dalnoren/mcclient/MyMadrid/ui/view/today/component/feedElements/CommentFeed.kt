/*
 * Shows a comment feed entry as a full-width column, with an optional `EventTitle` heading above a
 * row holding the comment text. Where the minute appears depends on which optional values are
 * present. With both a title and a minute, the minute goes into the heading. With no title, it
 * sits beside the comment. With no minute, only the comment is drawn, even when a title is given.
 * The previews wrap an empty `AppTheme`.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun CommentFeed(
    modifier: Modifier = Modifier,
    title: String? = null,
    comment: String,
    minute: String?,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The heading needs both values, because `EventTitle` is given the minute. A title without
        // a minute is never shown.
        if (title != null && minute != null) {
            EventTitle(
                title = title,
                color = CibelesTheme.colors.title,
                minute = minute
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CommentText(
                comment = comment,
            )
            // This is the complement of the heading check, so the minute is drawn at most once,
            // either in the heading or here.
            if (title == null && minute != null) {
                Minute(
                    minute = minute,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun CommentPreview() {
    AppTheme {
    }
}

@Composable
@Preview(showBackground = true)
fun CommentDarkPreview() {
    AppTheme(darkTheme = true) {
    }
}

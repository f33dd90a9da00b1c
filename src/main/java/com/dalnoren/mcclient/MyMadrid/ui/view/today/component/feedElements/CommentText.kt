/*
 * Shows one comment string as small text in the light title color of the Cibeles theme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun CommentText(
    modifier: Modifier = Modifier,
    comment: String
) {
    // The caller's modifier passes straight through, so size and spacing come from the call site;
    // the style copies textSmall and replaces only its color.
    Text(
        modifier = modifier,
        text = comment,
        style = CibelesTheme.typography.textSmall.copy(
            color = CibelesTheme.colors.titleLight
        )
    )
}

@Preview
@Composable
fun CommentTextPreview() {
    AppTheme {
        CommentText(comment = "Sample comment")
    }
}

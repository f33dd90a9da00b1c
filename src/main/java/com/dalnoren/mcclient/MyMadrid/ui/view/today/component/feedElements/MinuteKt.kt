/*
 * Renders a match minute as a row holding an optional tinted icon and the minute text with a
 * closing quote mark. Two previews show the same text-only call under the light and dark themes.
 */
@file:JvmName("MinuteKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * The color parameter tints only the icon; the text color always comes from the theme.
 */
@Composable
fun Minute(
    modifier: Modifier = Modifier,
    minute: String,
    icon: Int? = null,
    color: Color? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null no image is emitted, and spacedBy adds gaps only between children, so
        // the text starts flush.
        if(icon != null) {
            Image(
                modifier = Modifier.size(23.dp),
                painter = painterResource(icon),
                contentDescription = "event icon",
                colorFilter = if (color != null) ColorFilter.tint(color) else null
            )
        }
        // Appends a right single quotation mark, so minute "09" displays as "09’".
        Text(
            text = minute + "’",
            color = CibelesTheme.colors.light,
            style = CibelesTheme.typography.h3MediumBold
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MinutePreview() {
    // No icon is passed here, so only the minute text appears.
    AppTheme {
        Minute(minute = "09")
    }
}

@Preview(showBackground = true)
@Composable
fun MinuteDarkPreview() {
    AppTheme(darkTheme = true) {
        Minute(minute = "09")
    }
}

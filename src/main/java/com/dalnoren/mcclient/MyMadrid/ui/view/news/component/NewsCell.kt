/*
 * Renders a clickable news row: a fixed-size, rounded thumbnail loaded asynchronously by Coil next
 * to a bold title. While the image loads, the slot shows a placeholder icon on the line-colored
 * background; if loading fails, it shows only that background. Both helpers reuse the image's
 * size, corner and color resources, so the row keeps the same layout in every image state. A
 * preview renders one cell inside AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.SubcomposeAsyncImage

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun NewsCell(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String?,
    onClick: () -> Unit
) {
    // The clickable modifier comes before the caller's modifier, so any padding the caller adds
    // stays inside the tappable area.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_medium)),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .then(modifier)
    ) {
        // With FillWidth the picture is scaled to the box width, and the clip crops any taller
        // image to the rounded box. The line-colored background shows through wherever the image
        // does not cover the box.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = "News image",
            loading = { showImagePlaceholder() },
            error = { showImageBackground() },
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.cell_news_image_width),
                    height = dimensionResource(R.dimen.cell_news_image_height)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_image)))
                .background(CibelesTheme.colors.line)
        )


        // Capping the height at the thumbnail height stops long titles at the image's bottom edge
        // and ellipsizes the last visible line.
        Text(
            text = title,
            style = CibelesTheme.typography.boldXSmall,
            color = CibelesTheme.colors.title,
            modifier = Modifier
                .heightIn(max = dimensionResource(R.dimen.cell_news_image_height)),
            overflow = TextOverflow.Ellipsis
        )

    }
}

@Preview
@Composable
fun NewsCellPreview() {
    AppTheme {
        // Uses a long title to show wrapping and truncation beside the thumbnail.
        NewsCell(
            title = "Lunin leads Polish quarters and points Real Madrid to the semi-finals",
            onClick = {},
            imageUrl = ""
        )
    }
}


/**
 * Passed as the loading slot; the centered icon sits on the same rounded, line-colored box as the
 * final image.
 */
@Composable
fun showImagePlaceholder(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(
                width = dimensionResource(R.dimen.cell_news_image_width),
                height = dimensionResource(R.dimen.cell_news_image_height)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_image)))
            .background(CibelesTheme.colors.line)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_placeholder),
            contentDescription = "placeholder",
            tint = CibelesTheme.colors.placeholder
        )
    }
}



/**
 * Passed as the error slot; it is the same box as the placeholder, without the icon.
 */
@Composable
fun showImageBackground(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(
                width = dimensionResource(R.dimen.cell_news_image_width),
                height = dimensionResource(R.dimen.cell_news_image_height)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.corner_radius_image)))
            .background(CibelesTheme.colors.line)
    )
}

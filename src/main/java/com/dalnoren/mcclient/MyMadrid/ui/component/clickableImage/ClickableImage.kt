/*
 * Draws a full-width, fixed-height tappable card from a ClickableImageItem. It stacks up to three
 * layers in Box order: an optional background drawable, a tinted overlay, and a row of text with
 * an optional icon. Because of that order, the overlay always sits above the image and below the
 * text. The item's selected flag drives two things together: the overlay colour and whether the
 * trailing icon appears. All spacing and sizes come from dimension resources, and a tap anywhere
 * on the card calls onClick.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.lorneza.sdk.core.ui.theme.grayScaleOffWhite
import com.lorneza.sdk.core.ui.theme.grayScaleTitle
import com.lorneza.sdk.core.ui.theme.primaryDefault
import com.lorneza.sdk.core.ui.theme.primaryWhite
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * The height and shape defaults are read from dimension resources during composition. A
 * caller-supplied shape is used everywhere: it clips the container, clips the image and shapes the
 * overlay background, so all three keep matching corners.
 */
@Composable
fun ClickableImage(
    modifier: Modifier = Modifier,
    item: ClickableImageItem,
    height: Dp = dimensionResource(id = R.dimen.clickableImage_height),
    shape: Shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius)),
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, before fillMaxWidth and height. Clip comes before
    // clickable, so the press indication is drawn inside the shape rather than as a square.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        // When image is null, no Image is emitted and only the overlay and text are drawn. Crop
        // scales the drawable to cover the whole box, keeping its aspect ratio and cutting off
        // whatever overflows.
        item.image?.let { image ->
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape),
                painter = painterResource(id = image),
                contentDescription = "Clickable image background img",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }
        // When selected, the overlay is a left-to-right gradient of primaryDefault from 50% to 88%
        // opacity, so it darkens toward the side where the icon sits. When not selected, it is a
        // flat 50% grayScaleTitle tint.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterEnd)
                .then(
                    if (item.selected)
                        Modifier.background(
                            Brush.horizontalGradient(
                                colors = listOf(
                                    primaryDefault.copy(alpha = 0.5f),
                                    primaryDefault.copy(alpha = 0.88f),
                                )
                            ),
                            shape = shape
                        )
                    else
                        Modifier.background(grayScaleTitle.copy(alpha = 0.5f), shape = shape)
                )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.medium16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the icon. A long title
            // therefore ellipsizes instead of pushing the icon off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title.asString(),
                    color = grayScaleOffWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CibelesTheme.typography.boldMedium
                )
                // The subtitle line is only emitted when subtitle is non-null. Otherwise the title
                // alone is centred vertically in the column.
                item.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle.asString(),
                        color = primaryWhite,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CibelesTheme.typography.textXSSmall
                    )
                }
            }
            // The icon appears only for selected items. Its start padding keeps a fixed gap
            // between it and the text column.
            if (item.selected) {
                Icon(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.large24))
                        .size(dimensionResource(id = R.dimen.mediumplus32)),
                    painter = painterResource(R.drawable.ic_my_team),
                    contentDescription = "Clickable image check icon",
                    tint = primaryWhite
                )
            }
        }
    }
}

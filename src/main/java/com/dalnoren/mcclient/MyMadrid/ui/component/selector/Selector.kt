package com.dalnoren.mcclient.MyMadrid.ui.component.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import androidx.compose.ui.tooling.preview.Preview
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.collections.immutable.persistentListOf

object Selector {

    /**
     * Rounded, clickable row showing [title] with a trailing arrow icon.
     */
    @Composable
    fun Container(
        modifier: Modifier = Modifier,
        title: String,
        includeArrow: Boolean,
        onClick: () -> Unit
    ) {
        // Clip comes before background and clickable so both the fill and the press ripple stay
        // inside the rounded corners; moving clip later would let them spill into square corners.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.rd_spacing_sm)))
                .background(CibelesTheme.colors.input)
                .clickable(onClick = onClick)
        ) {
            // Padding sits on the inner Row rather than the Box, so the whole rounded area,
            // padding included, receives clicks.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.rd_spacing_lg),
                        vertical = dimensionResource(R.dimen.rd_spacing_ml)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all width left after the icon, so the arrow stays at
                // the trailing edge and long titles wrap instead of pushing it out.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f),
                    color = CibelesTheme.colors.label,
                    style = CibelesTheme.typography.textXSmall
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "Expand filter",
                    modifier = Modifier.size(dimensionResource(R.dimen.rd_spacing_xxl)),
                    tint = CibelesTheme.colors.label
                )
            }
        }
    }

    /**
     * Centered selector showing [title] with an arrow icon above [subtitle];
     * the whole column is clickable without a ripple.
     */
    @Composable
    fun Simple(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        showNewTag: Boolean,
        onClick: () -> Unit
    ) {
        // indication = null removes the ripple; the remembered interaction source keeps one
        // instance across recompositions.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.rd_spacing_lm),
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacedBy gap also applies between these spacers and their neighbours, so each
            // end gets rd_spacing_l plus rd_spacing_lm of space, not rd_spacing_l alone.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(id = R.dimen.rd_spacing_l)
                )
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.rd_spacing_m),
                    Alignment.CenterHorizontally
                )
            ) {
                // The width cap with one line and an ellipsis stops a long title from wrapping or
                // pushing the arrow off the centred row.
                Text(
                    text = title,
                    modifier = Modifier.widthIn(
                        max = dimensionResource(R.dimen.rd_spacing_big)
                    ),
                    color = CibelesTheme.colors.primaryDefault,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CibelesTheme.typography.linkSemiBoldMedium
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "Expand filter",
                    modifier = Modifier.size(dimensionResource(R.dimen.rd_spacing_xl)),
                    tint = CibelesTheme.colors.primaryDefault
                )
            }
            // The subtitle has no line limit, so long text wraps and makes the column taller.
            Text(
                text = subtitle,
                color = CibelesTheme.colors.title,
                textAlign = TextAlign.Center,
                style = CibelesTheme.typography.textSmall
            )
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(id = R.dimen.rd_spacing_l)
                )
            )
        }
    }
}

/**
 * Preview with data loaded and the network connected, so the filled selector is drawn with its
 * first item selected.
 */
@Preview
@Composable
fun SimpleSelectorPreview() {
    AppTheme {
        SimpleSelector(
            loading = false,
            label = "label",
            selectedItem = "item 1",
            items = persistentListOf("item 1", "item 2"),
            onItemSelected = {},
            emptyDataMessage = "No items",
            isNetworkConnected = true
        )
    }
}

/**
 * Same inputs as above, but drawn on the secondary card surface colour to show the selector inside
 * a container.
 */
@Preview
@Composable
fun ContainerSelectorPreview() {
    AppTheme {
        SimpleSelector(
            loading = false,
            label = "label",
            selectedItem = "item 1",
            items = persistentListOf("item 1", "item 2"),
            onItemSelected = {},
            backgroundModifier = Modifier.background(AppTheme.colors.secondaryCardSurface),
            emptyDataMessage = "No items",
            isNetworkConnected = true
        )
    }
}

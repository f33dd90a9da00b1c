/*
 * Renders a section header in one of three styles: plain title text, a row with a rotating
 * chevron, or a row with a switch. SectionItemHeader picks the style from type and sends every
 * non-TEXT type through SectionTileHeader. That row reports each tap by calling onClick with the
 * opposite of expanded, so the caller holds the expanded state and passes the new value back in.
 * SectionItemTitle draws the title on both paths.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.dalnoren.mcclient.MyMadrid.R.dimen
import com.dalnoren.mcclient.MyMadrid.R.drawable
import com.dalnoren.mcclient.MyMadrid.ui.component.switch_.CustomSwitch
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun SectionItemHeader(
    modifier: Modifier = Modifier,
    type: SectionItemHeaderType,
    title: UiText,
    expanded: Boolean,
    onClick: ((expanded: Boolean) -> Unit)?,
) {
    if (type == SectionItemHeaderType.TEXT) {
        SectionItemTitle(modifier, title)
    } else {
        val transientAccessibilityLabel = title.asString()
        // The semantics lambda is remembered with the label and expanded as keys, so it is rebuilt
        // only when one of them changes. It gives the row the title as its content description and
        // reports expanded as selected.
        val clearAndSetSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(transientAccessibilityLabel, expanded) {
            {
                contentDescription = transientAccessibilityLabel
                selected = expanded
            }
        }
        SectionTileHeader(
            modifier = modifier.semantics(properties = clearAndSetSemantics),
            type = type,
            leading = { SectionItemTitle(modifier = Modifier.weight(1f), text = title) },
            expanded = expanded,
            onClick = onClick,
        )
    }
}

@Composable
fun SectionTileHeader(
    modifier: Modifier = Modifier,
    type: SectionItemHeaderType,
    leading: @Composable RowScope.() -> Unit,
    expanded: Boolean,
    onClick: ((expanded: Boolean) -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Clickable without ripple indication
            .composed {
                val interactionSource = remember { MutableInteractionSource() }
                // onClick gets the negated state, so a tap on a collapsed header calls
                // onClick(true). With a null onClick the row still takes taps but nothing happens.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = { onClick?.invoke(!expanded) },
                )
            }
            .padding(dimensionResource(dimen.margins_xsmall)),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(dimen.margins_xsmall),
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()

        if (type == SectionItemHeaderType.EXPANDABLE) {
            // The chevron animates between 0 and -180 degrees, so it points down when collapsed
            // and turns to point up when expanded.
            val angle by animateFloatAsState(
                targetValue = if (expanded) -180f else 0f,
                label = "sectionItemArrowAngle",
            )

            // This local shadows the function's modifier parameter and applies only to the icon.
            val modifier = Modifier
                .size(dimensionResource(dimen.image_size_medium))
                .rotate(angle)

            Icon(
                painter = painterResource(drawable.ic_chevron_down),
                contentDescription = "Section item expand button",
                modifier = modifier,
                tint = CibelesTheme.colors.label,
            )
        } else {

            // The switch shows expanded as checked and is passed no click handler, so toggling it
            // depends on the row's click.
            CustomSwitch(
                checked = expanded,
                width = dimensionResource(dimen.switch_width),
                height = dimensionResource(dimen.image_size_medium),
            )

        }
    }
}

@Composable
fun SectionItemTitle(
    modifier: Modifier = Modifier,
    text: UiText,
) {
    // fillMaxWidth is appended after the caller's modifier, so a weight set by the caller still
    // limits the width.
    Text(
        text = text.asString(),
        modifier = modifier.fillMaxWidth(),
        color = CibelesTheme.colors.title,
        style = CibelesTheme.typography.h4SmallBold,
    )
}

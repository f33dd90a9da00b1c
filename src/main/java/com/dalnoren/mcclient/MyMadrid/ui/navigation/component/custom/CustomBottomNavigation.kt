package com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom

import W8.RowLayoutContent
import W8.placeIcon
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlin.math.roundToInt

/**
 * The bar: containerColor behind one row of items, raised by elevation. The items sit
 * startPaddingIcon in from both sides and topPaddingIcon down from the top, and inherit
 * colorSelected as their content color.
 */
@Composable
fun CustomBottomNavigation(
    modifier: Modifier = Modifier,
    startPaddingIcon: Dp = 0.dp,
    topPaddingIcon: Dp = 0.dp,
    containerColor: Color = CibelesTheme.colors.primaryWhite,
    colorSelected: Color = CibelesTheme.colors.primaryDefaultBg,
    elevation: Dp = BottomNavigationDefaults.elevation,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = colorSelected,
        shadowElevation = elevation,
    ) {
        Box(Modifier.padding(top = topPaddingIcon)) {
            RowLayoutContent(
                horizontalPadding = startPaddingIcon,
                height = dimensionResource(id = R.dimen.bottom_navbar_height),
                content = content
            )
        }
    }
}

/**
 * One item of the bar, taking an equal share of the row. Its content color moves from
 * colorUnselected to colorSelected as it gets selected; unless alwaysShowLabel is set, the label
 * fades in with the selection while the icon moves up to make room for it.
 */
@Composable
fun RowScope.BottomNavigationItemCustom(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colorSelected: Color = CibelesTheme.colors.primaryDefaultBg,
    colorUnselected: Color = CibelesTheme.colors.labelTitleLight,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val progress by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        label = "bottomNavigationItemProgress"
    )
    CompositionLocalProvider(LocalContentColor provides lerp(colorUnselected, colorSelected, progress)) {
        Box(
            modifier = modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                )
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            BottomNavigationItemLayout(icon, label, if (alwaysShowLabel) 1f else progress)
        }
    }
}

/**
 * Icon over label. At progress 1 both are shown, centred together; at 0 the label is hidden and
 * the icon centred alone. Without a label the icon is centred vertically.
 */
@Composable
fun BottomNavigationItemLayout(
    icon: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    iconPositionAnimationProgress: Float
) {
    Layout(
        content = {
            Box(Modifier.layoutId("icon")) { icon() }
            if (label != null) {
                Box(
                    Modifier
                        .layoutId("label")
                        .alpha(iconPositionAnimationProgress)
                ) { label() }
            }
        }
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val iconPlaceable = measurables.first { it.layoutId == "icon" }.measure(looseConstraints)
        val labelPlaceable = measurables.firstOrNull { it.layoutId == "label" }?.measure(looseConstraints)

        if (labelPlaceable == null) {
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else iconPlaceable.height
            layout(iconPlaceable.width, height) {
                placeIcon(iconPlaceable, (height - iconPlaceable.height) / 2)
            }
        } else {
            val width = maxOf(iconPlaceable.width, labelPlaceable.width)
            val contentHeight = iconPlaceable.height + labelPlaceable.height
            val height = if (constraints.hasBoundedHeight) maxOf(constraints.maxHeight, contentHeight) else contentHeight
            val shownIconY = (height - contentHeight) / 2
            val hiddenIconY = (height - iconPlaceable.height) / 2
            val iconY = (hiddenIconY + (shownIconY - hiddenIconY) * iconPositionAnimationProgress).roundToInt()
            layout(width, height) {
                iconPlaceable.placeRelative((width - iconPlaceable.width) / 2, iconY)
                labelPlaceable.placeRelative((width - labelPlaceable.width) / 2, iconY + iconPlaceable.height)
            }
        }
    }
}

package com.dalnoren.mcclient.MyMadrid.ui.component.button

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryWhite
import labelbutton.IconLabelSlot
import kotlin.math.roundToInt

private val ContentPadding = 14.dp

@Composable
fun LabelButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    label: UiText,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
    onClick: () -> Unit,
    enabled: Boolean = true,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color = LocalContentColor.current,
) {
    ClickableLabelBox(
        modifier = modifier,
        icon = { Icon(painterResource(id = icon), null) },
        label = { LabelText(label) },
        alpha = alpha,
        onClick = onClick,
        enabled = enabled,
        source = source,
        color = color
    )
}

@Composable
fun LabelButton(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    looping: Boolean,
    label: UiText,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
    onClick: () -> Unit,
    enabled: Boolean = true,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color = LocalContentColor.current,
) {
    val animatable = rememberLottieAnimatable()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // Restarts when the composition finishes loading or when looping changes. When looping is
    // false the animation plays once and stops.
    LaunchedEffect(composition, animatable, looping) {
        animatable.animate(
            composition = composition,
            iterations = if (looping) LottieConstants.IterateForever else 1
        )
    }
    ClickableLabelBox(
        modifier = modifier,
        icon = { LottieAnimation(composition, { animatable.progress }) },
        label = { LabelText(label) },
        alpha = alpha,
        onClick = onClick,
        enabled = enabled,
        source = source,
        color = color
    )
}

@Composable
private fun LabelText(text: UiText) {
    Text(
        text = text.asString(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CibelesTheme.typography.bodyBoldXSmall.copy(color = primaryWhite)
    )
}

@Composable
private fun ClickableLabelBox(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
    onClick: () -> Unit,
    enabled: Boolean = true,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    color: Color = LocalContentColor.current,
) {
    Box(
        modifier.clickable(
            interactionSource = source,
            indication = rememberRipple(bounded = false, color = color),
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        IconLabelLayout(icon, label, alpha)
    }
}

@Composable
private fun IconLabelLayout(
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
) {
    // Keyed on alpha so the policy lambda captures the current alpha. Without the key, a
    // remembered policy would keep placing with the first alpha.
    val measurePolicy = remember(alpha) {
        MeasurePolicy { measurables, constraints ->
            val iconPlaceable = measurables.first().measure(constraints)
            // Relies on the content order, icon first and label last. The layoutId values are not
            // read here, so reordering the two Boxes swaps the slots.
            val labelPlaceable = measurables.last().measure(constraints)
            placeLabelAndIcon(labelPlaceable, iconPlaceable, constraints, alpha)
        }
    }
    Layout(
        content = {
            Box(modifier = Modifier.layoutId(IconLabelSlot.Icon), content = { icon.invoke() })
            Box(modifier = Modifier.layoutId(IconLabelSlot.Label).alpha(alpha), content = { label.invoke() })
        },
        measurePolicy = measurePolicy,
    )
}

// The icon moves from the vertical center (label hidden) up to sit above the label (label fully shown),
// interpolated by the label's alpha.
private fun MeasureScope.placeLabelAndIcon(
    labelPlaceable: Placeable,
    iconPlaceable: Placeable,
    constraints: Constraints,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
): MeasureResult {
    // Height comes from the incoming max height, so the parent must bound it.
    val height = constraints.maxHeight
    val labelBaseline = labelPlaceable[LastBaseline]
    val padding = ContentPadding.roundToPx()
    val iconCenteredY = (height - iconPlaceable.height) / 2
    val iconRaisedY = height - padding * 2 - iconPlaceable.height
    // Both children are centered horizontally within the wider one. A label 80 wide and an icon 24
    // wide give iconX 28.
    val width = maxOf(labelPlaceable.width, iconPlaceable.width)
    val labelX = (width - labelPlaceable.width) / 2
    val iconX = (width - iconPlaceable.width) / 2
    // Moves the icon linearly between the two rest positions by alpha. With height 100px, a 24px
    // icon and 14px padding, centered is 38 and raised is 48. Alpha 1 gives offset 0 (y 48), alpha
    // 0 gives -10 (y 38), and alpha 0.5 gives -5 (y 43).
    val iconOffset = ((1 - alpha) * (iconCenteredY - iconRaisedY)).roundToInt()
    return layout(width, height) {
        // At alpha 0 the label is not placed at all, so it takes no space and is not drawn.
        if (alpha > 0f) {
            // Puts the label's last baseline one padding above the bottom edge.
            labelPlaceable.placeRelative(labelX, height - labelBaseline - padding)
        }
        iconPlaceable.placeRelative(iconX, iconRaisedY + iconOffset)
    }
}

/**
 * Layout ids of the two slots of IconLabelLayout.
 */
private enum class IconLabelSlot {
    Icon,
    Label,
}

/*
 * Draws an onboarding button in one of two styles chosen by OnboardingButtonType. The outlined
 * style is a bordered button with an arrow icon, where the border, text and icon all use the
 * primary color. The solid style hands everything to PrimaryButton. Both styles resolve the UiText
 * during composition and pass the modifier, enabled flag and click handler through unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingButtonType
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryDefault

@Composable
fun OnboardingButton(
    text: UiText,
    type: OnboardingButtonType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The when covers both button types, so each call draws exactly one variant with the same
    // arguments.
    when (type) {
        OnboardingButtonType.OUTLINE -> OutlinedOnboardingButton(text, modifier, enabled, onClick)
        OnboardingButtonType.SOLID -> SolidOnboardingButton(text, modifier, enabled, onClick)
    }
}

@Composable
fun OutlinedOnboardingButton(
    text: UiText,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The color is read once so the border and text match; the icon tint reads primaryDefault
    // directly.
    val textStyle = CibelesTheme.typography.linkSemiBoldMedium
    val color = primaryDefault
    // The border width comes from spacing_xxxxs and the gap to the icon from spacing_xl. The icon
    // has a null content description, so only the text describes the action.
    BorderButtonWithIcon(
        text = text.asString(),
        modifier = modifier,
        textStyle = textStyle,
        border = BorderStroke(dimensionResource(id = R.dimen.spacing_xxxxs), color = color),
        textColor = color,
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                tint = primaryDefault,
            )
        },
        onClick = onClick,
        enabled = enabled,
        iconSpacing = dimensionResource(id = R.dimen.spacing_xl),
        horizontalAlignment = Alignment.End
    )
}

/**
 * Solid variant: only text, modifier, enabled and onClick are passed on, and all other styling is
 * left to PrimaryButton.
 */
@Composable
fun SolidOnboardingButton(
    text: UiText,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PrimaryButton(
        text = text.asString(),
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

package com.lorneza.sdk.core.ui.component.loading

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack
import com.lorneza.sdk.core.ui.theme.primaryWhite

@ExperimentalFoundationApi
@Composable
@Preview(showBackground = true)
fun LoadingDarkPreview() {
    AppTheme(true) {
        LoadingPrimary()
    }
}

@ExperimentalFoundationApi
@Composable
@Preview(showBackground = true)
fun LoadingPreview() {
    // Empty PaddingValues means zero padding, so the background fills the whole preview area.
    LoadingPrimary(values = PaddingValues())
}

/**
 * A composable function that displays a primary loading indicator with customizable properties.
 * It allows for custom padding, size, and background color.
 *
 * @param modifier The modifier to be applied to the [LoadingPrimary] composable.
 * @param values The padding values to be applied to the [LoadingPrimary] composable.
 * Defaults to padding defined by resources.
 * @param size The size of the loading indicator. Defaults to [LoadingSize.LARGE].
 * @param color The background color of the loading indicator. Defaults to the theme's primary white color
 * with an alpha of 0.9f.
 *
 * The indicator itself goes from the theme's secondaryPrimaryDefault color (start) to its
 * primaryDefaultWhite color (end). Everything is passed to [LoadingContent], which draws it.
 */
@Composable
fun LoadingPrimary(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        vertical = dimensionResource(id = R.dimen.loading_v_padding),
        horizontal = dimensionResource(id = R.dimen.loading_h_padding)
    ),
    size: LoadingSize = LoadingSize.LARGE,
    color: Color = CibelesTheme.colors.primaryWhite.copy(alpha = 0.9f)
) {
    // The colours are read from CibelesTheme at composition time, so they follow whichever theme
    // wraps the call.
    LoadingContent(
        LoadingProperties(
            startColor = CibelesTheme.colors.secondaryPrimaryDefault,
            endColor = CibelesTheme.colors.primaryDefaultWhite,
            backgroundColor = color
        ), modifier, values, size
    )
}

/**
 * A composable function that displays a secondary loading indicator with customizable properties.
 * It allows for custom padding, size, and background color.
 *
 * @param modifier The modifier to be applied to the [LoadingSecondary] composable.
 * @param values The padding values to be applied to the [LoadingSecondary] composable.
 * Defaults to padding defined by resources.
 * @param size The size of the loading indicator. Defaults to [LoadingSize.LARGE].
 * @param color The background color of the loading indicator. Defaults to [grayScaleOffBlack] with an alpha of 0.48f.
 *
 * Both the start and end colors of the indicator itself are [primaryWhite]. Everything is passed to
 * [LoadingContent], which draws it.
 */
@Composable
fun LoadingSecondary(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        vertical = dimensionResource(id = R.dimen.loading_v_padding),
        horizontal = dimensionResource(id = R.dimen.loading_h_padding)
    ),
    size: LoadingSize = LoadingSize.LARGE,
    color: Color = grayScaleOffBlack.copy(alpha = 0.48f)
) {
    // Start and end are the same colour, so the indicator shows no colour transition.
    val properties = LoadingProperties(
        startColor = primaryWhite,
        endColor = primaryWhite,
        backgroundColor = color
    )
    LoadingContent(properties, modifier, values, size)
}

/**
 * A composable function that displays a centered loading indicator over a background color.
 * The padded, colored area consumes clicks so that the content below it cannot be touched.
 *
 * @param properties Holds the properties for the loading indicator.
 * @param modifier The modifier to be applied to the [LoadingContent] composable.
 * @param values The padding values to be applied to the [LoadingContent] composable.
 * @param size The size of the loading indicator. Defaults to [LoadingSize.LARGE].
 *
 */
@Composable
fun LoadingContent(
    properties: LoadingProperties,
    modifier: Modifier = Modifier,
    values: PaddingValues,
    size: LoadingSize = LoadingSize.LARGE
) {
    // Remembered so the same interaction source survives recomposition instead of a new one being
    // created on each pass.
    val interactionSource = remember { MutableInteractionSource() }

    // Order matters: padding is applied first, so the background and the click handler cover only
    // the area inside the padding. The padding band itself stays uncoloured and lets touches
    // through.
    val composeModifier = modifier
        .padding(values)
        .background(properties.backgroundColor)
        .clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = {}
        )

    Box(
        modifier = composeModifier,
        contentAlignment = Alignment.Center
    ) {
        // Diameter and stroke width both come from the chosen LoadingSize, so they cannot be set
        // independently here.
        CustomCircularProgressIndicator(
            color = properties.startColor,
            trackColor = properties.endColor,
            diameter = size.diameter,
            strokeWidth = size.strokeWidth
        )
    }
}

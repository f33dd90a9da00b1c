/*
 * Draws a loading placeholder for a settings screen from SkeletonLine bars separated by fixed
 * Spacers. SettingsSkeleton builds a scrolling, horizontally padded Column with a header of two
 * fixed-width bars and one full-width bar. It then calls SettingsContentSkeleton for a block of
 * six more bars. SettingsContentSkeleton emits its children straight into the caller's layout, so
 * it stacks vertically only inside a Column such as this one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLine
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLineMaxWidthSkeleton
import com.lorneza.sdk.core.ui.theme.AppTheme

/**
 * The space parameter sets each bar's height, not the gap between bars; every gap is R.dimen.s_16.
 * Widths cycle full, small, medium, then repeat, giving six bars, each followed by a spacer,
 * including the last one.
 */
@Composable
fun SettingsContentSkeleton(space: Dp = dimensionResource(R.dimen.s)) {
    val lineWidth = dimensionResource(R.dimen.space_l)
    val smallLineWidth = dimensionResource(R.dimen.half_quarter_xl)
    val mediumLineWidth = dimensionResource(R.dimen.second_quarter_xl)

    // Primera línea
    SkeletonLine(width = lineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

    // Segunda línea
    SkeletonLine(width = smallLineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

    // Tercera línea
    SkeletonLine(width = mediumLineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

    // Cuarta línea
    SkeletonLine(width = lineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

    // Quinta línea
    SkeletonLine(width = smallLineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

    // Sexta línea
    SkeletonLine(width = mediumLineWidth, height = space)

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))
}

@Composable
fun SettingsSkeleton(modifier: Modifier = Modifier) {
    // Padding comes before verticalScroll in the chain, so the horizontal inset sits outside the
    // scrolling area, and rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.m))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Espaciado superior
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.user_availabilities_spacer)))

        // Primera línea del skeleton
        SkeletonLine(
            width = dimensionResource(R.dimen.fourth_quarter_xl),
            height = dimensionResource(R.dimen.user_availabilities_spacer)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s)))

        // Segunda línea del skeleton
        SkeletonLine(
            width = dimensionResource(R.dimen.third_quarter_xl),
            height = dimensionResource(R.dimen.user_availabilities_spacer)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.s_16)))

        // Tercera línea del skeleton
        SkeletonLineMaxWidthSkeleton(height = dimensionResource(R.dimen.padding_xl))

        // R.dimen.padding_xl serves both as the full-width bar's height above and as this gap
        // before the content block.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xl)))

        // Bloque de contenido
        SettingsContentSkeleton()
    }
}

@Preview
@Composable
fun SettingsSkeletonPreview() {
    // AppTheme supplies the theme the skeleton bars may read, so the preview renders as the app
    // would.
    AppTheme {
        SettingsSkeleton()
    }
}

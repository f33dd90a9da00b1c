/*
 * Builds the app's Compose theme. AppTheme resolves dark or light mode, picks a matching Material
 * color scheme and Cibeles palette, and provides the palette, typography, shapes, dimensions and
 * overscroll color to its content through composition locals. isDarkTheme reads the theme setting
 * from localConfigurationState, and both AppTheme and NavBarThemeEffect use it to decide on dark
 * mode. NavBarThemeEffect tints the system navigation bar to match that decision.
 */
package com.lorneza.sdk.core.ui.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesDimensions
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesShapes
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTypography
import com.lorneza.sdk.core.ui.theme.cibeles.LocalColors
import com.lorneza.sdk.core.ui.theme.cibeles.cibelesDarkColors
import com.lorneza.sdk.core.ui.theme.cibeles.cibelesLightColors
import com.lorneza.sdk.core.ui.theme.cibeles.localDimensions
import com.lorneza.sdk.core.ui.theme.cibeles.localShapes
import com.lorneza.sdk.core.ui.theme.cibeles.localTypography
import com.lorneza.sdk.core.ui.theme.cibeles.updateColorsFrom
import com.lorneza.sdk.core.ui.util.LocalConfigurationState as localConfigurationState

/**
 * It is internal rather than private, so other code in the module can read it; surface and
 * onSurface share one color.
 */
internal val darkColorScheme =
    darkColorScheme(
        primary = grayScaleOffWhite,
        secondary = Color.White,
        tertiary = grayScaleOffWhite,
        background = grayScaleOffBlack,
        surface = greyScaleDark,
        onSurface = greyScaleDark,
    )

private val lightColorScheme =
    lightColorScheme(
        primary = primaryLight,
        secondary = primaryDefault,
        tertiary = grayScaleTitle,
        background = Color.White,
        surface = grayScaleInput,
        onSurface = grayScaleBg,
    )

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // An explicit darkTheme argument overrides the configured setting; null falls back to
    // isDarkTheme().
    val isDarkTheme = darkTheme ?: isDarkTheme()

    val colorScheme = if (isDarkTheme) darkColorScheme else lightColorScheme
    val cibelesColors =
        if (isDarkTheme) cibelesDarkColors() else cibelesLightColors()

    // remember keeps the first copy for the life of this composition, and each recomposition
    // passes the newly built palette to updateColorsFrom, so the LocalColors object provided below
    // stays the same instance while mode switches still reach it.
    val colors = remember { cibelesColors.copy() }
    colors.updateColorsFrom(cibelesColors)

    CompositionLocalProvider(
        LocalOverscrollConfiguration provides OverscrollConfiguration(primaryMedium),
        LocalColors provides colors,
        localTypography provides CibelesTypography(),
        localShapes provides CibelesShapes(),
        localDimensions provides CibelesDimensions(),
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
        ) {
            content()
        }
    }
}

@Composable
fun NavBarThemeEffect(enabled: Boolean = true) {
    // When disabled it returns before creating the controller or any effect, so the navigation bar
    // color is left untouched.
    if (enabled.not()) return

    val systemUiController = rememberSystemUiController()
    val navBarColor = if (isDarkTheme()) grayScaleOffBlack else primaryWhite

    // LaunchedEffect keyed on Unit runs once when it enters composition, while the SideEffect
    // below reapplies the color after every successful recomposition, so later theme changes also
    // reach the navigation bar.
    LaunchedEffect(Unit) {
        systemUiController.setNavigationBarColor(navBarColor)
    }

    SideEffect {
        systemUiController.setNavigationBarColor(
            color = navBarColor,
        )
    }
}

/**
 * Because && binds tighter than ||, DARK always yields true, SYSTEM follows the device setting,
 * and any other theme value yields false.
 */
@Composable
@ReadOnlyComposable
fun isDarkTheme(): Boolean =
    localConfigurationState.current.theme == Theme.DARK ||
        localConfigurationState.current.theme == Theme.SYSTEM &&
        isSystemInDarkTheme()

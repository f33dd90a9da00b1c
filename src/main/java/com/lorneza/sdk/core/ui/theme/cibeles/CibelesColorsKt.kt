/*
 * Provides the Cibeles color palette: a composition local that hands a CibelesColors instance down
 * the UI tree, two factories that build light and dark palettes from the shared theme color
 * constants, and an in-place copier. Each factory takes one optional parameter per color role,
 * each defaulting to a base constant or an alpha copy of one. All parameters are forwarded by name
 * into CibelesColors, so callers override only the roles they need. The dark factory does not
 * invert colors by a rule; it maps each role to a specific base color. updateColorsFrom then lets
 * an existing instance take over another palette's values without replacing the object.
 */
package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.lorneza.sdk.core.ui.theme.darkShadow as DarkShadow
import com.lorneza.sdk.core.ui.theme.errorBg as ErrorBg
import com.lorneza.sdk.core.ui.theme.errorBgDark as ErrorBgDark
import com.lorneza.sdk.core.ui.theme.errorDark as ErrorDark
import com.lorneza.sdk.core.ui.theme.errorDarkMode as ErrorDarkMode
import com.lorneza.sdk.core.ui.theme.errorDefault as ErrorDefault
import com.lorneza.sdk.core.ui.theme.grayAlpha90 as GrayAlpha90
import com.lorneza.sdk.core.ui.theme.grayDarkAlpha90 as GrayDarkAlpha90
import com.lorneza.sdk.core.ui.theme.grayScaleBg as GrayScaleBg
import com.lorneza.sdk.core.ui.theme.grayScaleBody as GrayScaleBody
import com.lorneza.sdk.core.ui.theme.grayScaleInput as GrayScaleInput
import com.lorneza.sdk.core.ui.theme.grayScaleLabel as GrayScaleLabel
import com.lorneza.sdk.core.ui.theme.grayScaleLight as GrayScaleLight
import com.lorneza.sdk.core.ui.theme.grayScaleLine as GrayScaleLine
import com.lorneza.sdk.core.ui.theme.grayScaleMedium as GrayScaleMedium
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack as GrayScaleOffBlack
import com.lorneza.sdk.core.ui.theme.grayScaleOffWhite as GrayScaleOffWhite
import com.lorneza.sdk.core.ui.theme.grayScalePlaceholder as GrayScalePlaceholder
import com.lorneza.sdk.core.ui.theme.grayScaleTitle as GrayScaleTitle
import com.lorneza.sdk.core.ui.theme.grayScaleTitleLight as GrayScaleTitleLight
import com.lorneza.sdk.core.ui.theme.greyScaleDark as GreyScaleDark
import com.lorneza.sdk.core.ui.theme.lightShadow as LightShadow
import com.lorneza.sdk.core.ui.theme.primaryBg as PrimaryBg
import com.lorneza.sdk.core.ui.theme.primaryBgDark as PrimaryBgDark
import com.lorneza.sdk.core.ui.theme.primaryDark as PrimaryDark
import com.lorneza.sdk.core.ui.theme.primaryDefault as PrimaryDefault
import com.lorneza.sdk.core.ui.theme.primaryLight as PrimaryLight
import com.lorneza.sdk.core.ui.theme.primaryMedium as PrimaryMedium
import com.lorneza.sdk.core.ui.theme.primaryWhite as PrimaryWhite
import com.lorneza.sdk.core.ui.theme.secondaryBg as SecondaryBg
import com.lorneza.sdk.core.ui.theme.secondaryBgDark as SecondaryBgDark
import com.lorneza.sdk.core.ui.theme.secondaryDark as SecondaryDark
import com.lorneza.sdk.core.ui.theme.secondaryDefault as SecondaryDefault
import com.lorneza.sdk.core.ui.theme.secondaryLight as SecondaryLight
import com.lorneza.sdk.core.ui.theme.secondaryMedium as SecondaryMedium
import com.lorneza.sdk.core.ui.theme.shimmerAlternate as ShimmerAlternate
import com.lorneza.sdk.core.ui.theme.successBg as SuccessBg
import com.lorneza.sdk.core.ui.theme.successBgDark as SuccessBgDark
import com.lorneza.sdk.core.ui.theme.successDark as SuccessDark
import com.lorneza.sdk.core.ui.theme.successDarkMode as SuccessDarkMode
import com.lorneza.sdk.core.ui.theme.successDefault as SuccessDefault
import com.lorneza.sdk.core.ui.theme.warningBg as WarningBg
import com.lorneza.sdk.core.ui.theme.warningBgDark as WarningBgDark
import com.lorneza.sdk.core.ui.theme.warningDark as WarningDark
import com.lorneza.sdk.core.ui.theme.warningDarkMode as WarningDarkMode
import com.lorneza.sdk.core.ui.theme.warningDefault as WarningDefault

/**
 * Reading this local where no provider has set a value calls error, which throws
 * IllegalStateException with "No colors provided". Every composable that reads it must therefore
 * sit under a CompositionLocalProvider that supplies a CibelesColors. Because the local is static,
 * providing a different instance recomposes all content under the provider, not only its readers.
 * Keeping the same instance and changing it through updateColorsFrom leaves the provided value
 * itself unchanged.
 */
internal val LocalColors: ProvidableCompositionLocal<CibelesColors> =
        staticCompositionLocalOf<CibelesColors> { error("No colors provided") }

/**
 * Creates the default light colors of the Cibeles design system.
 */
internal fun cibelesLightColors(
    primaryWhite: Color = PrimaryWhite,
    primaryWhiteTitle: Color = PrimaryWhite,
    primaryBg: Color = PrimaryBg,
    primaryBgMedium: Color = PrimaryBg,
    primaryLight: Color = PrimaryLight,
    primaryLightBody: Color = PrimaryLight,
    primaryMedium: Color = PrimaryMedium,
    primaryDefault: Color = PrimaryDefault,
    primaryDefaultBg: Color = PrimaryDefault,
    primaryDefaultWhite: Color = PrimaryDefault,
    primaryDark: Color = PrimaryDark,
    secondaryBg: Color = SecondaryBg,
    secondaryLight: Color = SecondaryLight,
    secondaryMedium: Color = SecondaryMedium,
    secondaryDefault: Color = SecondaryDefault,
    secondaryDark: Color = SecondaryDark,
    secondaryPrimaryDefault: Color = SecondaryDefault,
    errorBg: Color = ErrorBg,
    errorDefault: Color = ErrorDefault,
    errorDark: Color = ErrorDark,
    successBg: Color = SuccessBg,
    successDefault: Color = SuccessDefault,
    successDark: Color = SuccessDark,
    warningBg: Color = WarningBg,
    warningDefault: Color = WarningDefault,
    warningDark: Color = WarningDark,
    title: Color = GrayScaleTitle,
    dark: Color = GreyScaleDark,
    body: Color = GrayScaleBody,
    label: Color = GrayScaleLabel,
    labelTitleLight: Color = GrayScaleLabel,
    labelMedium: Color = GrayScaleLabel,
    titleLight: Color = GrayScaleTitleLight,
    placeholder: Color = GrayScalePlaceholder,
    placeholderTitleLight: Color = GrayScalePlaceholder,
    medium: Color = GrayScaleMedium,
    light: Color = GrayScaleLight,
    line: Color = GrayScaleLine,
    input: Color = GrayScaleInput,
    bg: Color = GrayScaleBg,
    offWhite: Color = GrayScaleOffWhite,
    offBlack: Color = GrayScaleOffBlack,
    modalBg: Color = GrayAlpha90,
    modalOverlay: Color = GrayScaleTitle.copy(alpha = 0.45f),
    shadow: Color = LightShadow,
    skeletonBg: Color = GrayScaleInput,
    skeletonShimmer: Color = GrayScaleOffWhite,
    black: Color = Color.Black,
): CibelesColors =
        CibelesColors(
            primaryWhite = primaryWhite,
            primaryWhiteTitle = primaryWhiteTitle,
            primaryBg = primaryBg,
            primaryBgMedium = primaryBgMedium,
            primaryLight = primaryLight,
            primaryLightBody = primaryLightBody,
            primaryDefault = primaryDefault,
            primaryMedium = primaryMedium,
            primaryDefaultBg = primaryDefaultBg,
            primaryDefaultWhite = primaryDefaultWhite,
            primaryDark = primaryDark,
            secondaryBg = secondaryBg,
            secondaryDark = secondaryDark,
            secondaryDefault = secondaryDefault,
            secondaryMedium = secondaryMedium,
            secondaryLight = secondaryLight,
            secondaryPrimaryDefault = secondaryPrimaryDefault,
            errorBg = errorBg,
            errorDefault = errorDefault,
            errorDark = errorDark,
            successBg = successBg,
            successDefault = successDefault,
            successDark = successDark,
            warningBg = warningBg,
            warningDefault = warningDefault,
            warningDark = warningDark,
            title = title,
            dark = dark,
            body = body,
            label = label,
            labelTitleLight = labelTitleLight,
            labelMedium = labelMedium,
            titleLight = titleLight,
            placeholder = placeholder,
            placeholderTitleLight = placeholderTitleLight,
            medium = medium,
            light = light,
            line = line,
            input = input,
            bg = bg,
            offWhite = offWhite,
            offBlack = offBlack,
            modalBg = modalBg,
            modalOverlay = modalOverlay,
            shadow = shadow,
            skeletonBg = skeletonBg,
            skeletonShimmer = skeletonShimmer,
            black = black,
        )

/** Creates the default dark colors of the Cibeles design system. */
internal fun cibelesDarkColors(
    primaryWhite: Color = GrayScaleOffBlack,
    primaryWhiteTitle: Color = GrayScaleTitle,
    primaryBg: Color = PrimaryBgDark,
    primaryBgMedium: Color = PrimaryMedium.copy(alpha = 0.12f),
    primaryLight: Color = PrimaryDark,
    primaryLightBody: Color = GrayScaleBody,
    primaryMedium: Color = PrimaryDefault,
    primaryDefault: Color = PrimaryMedium,
    primaryDefaultBg: Color = PrimaryBg,
    primaryDefaultWhite: Color = PrimaryWhite,
    primaryDark: Color = PrimaryLight,
    secondaryBg: Color = SecondaryBgDark,
    secondaryLight: Color = SecondaryDark,
    secondaryMedium: Color = SecondaryDefault,
    secondaryDefault: Color = SecondaryLight,
    secondaryDark: Color = SecondaryBg,
    secondaryPrimaryDefault: Color = PrimaryDefault,
    errorBg: Color = ErrorBgDark,
    errorDefault: Color = ErrorDarkMode,
    errorDark: Color = ErrorDarkMode,
    successBg: Color = SuccessBgDark,
    successDefault: Color = SuccessDarkMode,
    successDark: Color = SuccessDarkMode,
    warningBg: Color = WarningBgDark,
    warningDefault: Color = WarningDarkMode,
    warningDark: Color = WarningDarkMode,
    title: Color = GrayScaleBg,
    dark: Color = GrayScaleInput,
    body: Color = GrayScaleLine,
    label: Color = GrayScaleLight,
    labelTitleLight: Color = GrayScaleTitleLight,
    labelMedium: Color = GrayScaleMedium,
    titleLight: Color = GrayScaleMedium,
    placeholder: Color = GrayScalePlaceholder,
    placeholderTitleLight: Color = GrayScaleTitleLight,
    medium: Color = GrayScaleTitleLight,
    light: Color = GrayScaleLabel,
    line: Color = GrayScaleBody,
    input: Color = GreyScaleDark,
    bg: Color = GrayScaleTitle,
    offWhite: Color = GrayScaleOffBlack,
    offBlack: Color = PrimaryWhite,
    modalBg: Color = GrayDarkAlpha90,
    modalOverlay: Color = GrayScaleBody.copy(alpha = 0.85f),
    shadow: Color = DarkShadow,
    skeletonBg: Color = GrayScaleBody,
    skeletonShimmer: Color = ShimmerAlternate,
    black: Color = Color.White,
): CibelesColors =
        CibelesColors(
            primaryWhite = primaryWhite,
            primaryWhiteTitle = primaryWhiteTitle,
            primaryBg = primaryBg,
            primaryBgMedium = primaryBgMedium,
            primaryLight = primaryLight,
            primaryLightBody = primaryLightBody,
            primaryDefault = primaryDefault,
            primaryMedium = primaryMedium,
            primaryDefaultBg = primaryDefaultBg,
            primaryDefaultWhite = primaryDefaultWhite,
            primaryDark = primaryDark,
            secondaryBg = secondaryBg,
            secondaryDark = secondaryDark,
            secondaryDefault = secondaryDefault,
            secondaryMedium = secondaryMedium,
            secondaryLight = secondaryLight,
            secondaryPrimaryDefault = secondaryPrimaryDefault,
            errorBg = errorBg,
            errorDefault = errorDefault,
            errorDark = errorDark,
            successBg = successBg,
            successDefault = successDefault,
            successDark = successDark,
            warningBg = warningBg,
            warningDefault = warningDefault,
            warningDark = warningDark,
            title = title,
            dark = dark,
            body = body,
            label = label,
            labelTitleLight = labelTitleLight,
            labelMedium = labelMedium,
            titleLight = titleLight,
            placeholder = placeholder,
            placeholderTitleLight = placeholderTitleLight,
            medium = medium,
            light = light,
            line = line,
            input = input,
            bg = bg,
            offWhite = offWhite,
            offBlack = offBlack,
            modalBg = modalBg,
            modalOverlay = modalOverlay,
            shadow = shadow,
            skeletonBg = skeletonBg,
            skeletonShimmer = skeletonShimmer,
            black = black
        )

/**
 * Copies the 48 color roles that both factories set from other into this receiver, overwriting
 * them in place; other is only read. Each assignment stands alone, so their order does not matter,
 * and passing the receiver as other leaves it unchanged. A role added to CibelesColors but not
 * copied here keeps its old value after an update, leaving the palette half switched. For example,
 * updating a light palette from cibelesDarkColors() turns black from Color.Black to Color.White
 * and offBlack from GrayScaleOffBlack to PrimaryWhite.
 */
internal fun CibelesColors.updateColorsFrom(other: CibelesColors) {
    // The light default is PrimaryWhite for both this role and primaryWhiteTitle. The dark palette
    // splits them into GrayScaleOffBlack and GrayScaleTitle, so they need separate copies even
    // though a light palette holds equal values.
    primaryWhite = other.primaryWhite
    primaryWhiteTitle = other.primaryWhiteTitle
    primaryBg = other.primaryBg
    // In the dark palette this is PrimaryMedium at alpha 0.12, a translucent tint, while the light
    // palette uses plain PrimaryBg; the alpha is carried inside the Color value that is copied.
    primaryBgMedium = other.primaryBgMedium
    primaryLight = other.primaryLight
    primaryLightBody = other.primaryLightBody
    // The dark factory swaps the light pairs: primaryDefault takes PrimaryMedium and primaryMedium
    // takes PrimaryDefault. In the same way, primaryLight and primaryDark take PrimaryDark and
    // PrimaryLight.
    primaryDefault = other.primaryDefault
    primaryMedium = other.primaryMedium
    primaryDefaultBg = other.primaryDefaultBg
    primaryDefaultWhite = other.primaryDefaultWhite
    primaryDark = other.primaryDark
    // The secondary roles are reversed in dark: light, medium, default and dark become
    // SecondaryDark, SecondaryDefault, SecondaryLight and SecondaryBg, while secondaryBg becomes
    // SecondaryBgDark.
    secondaryBg = other.secondaryBg
    secondaryDark = other.secondaryDark
    secondaryDefault = other.secondaryDefault
    secondaryMedium = other.secondaryMedium
    secondaryLight = other.secondaryLight
    // The light palette uses SecondaryDefault here and the dark one uses PrimaryDefault, so this
    // role moves from the secondary to the primary family on a theme switch.
    secondaryPrimaryDefault = other.secondaryPrimaryDefault
    // In the error, success and warning groups, the dark palette gives the Default and Dark roles
    // the same DarkMode color. After a dark palette is copied, those two roles cannot be told
    // apart.
    errorBg = other.errorBg
    errorDefault = other.errorDefault
    errorDark = other.errorDark
    successBg = other.successBg
    successDefault = other.successDefault
    successDark = other.successDark
    warningBg = other.warningBg
    warningDefault = other.warningDefault
    warningDark = other.warningDark
    // Gray-scale roles are remapped rather than kept in dark. For example, title goes from
    // GrayScaleTitle to GrayScaleBg, and bg goes from GrayScaleBg to GrayScaleTitle.
    title = other.title
    dark = other.dark
    body = other.body
    label = other.label
    labelTitleLight = other.labelTitleLight
    labelMedium = other.labelMedium
    titleLight = other.titleLight
    // placeholder is GrayScalePlaceholder in both default palettes, so copying between the default
    // light and dark palettes leaves this role as it was.
    placeholder = other.placeholder
    placeholderTitleLight = other.placeholderTitleLight
    medium = other.medium
    light = other.light
    line = other.line
    input = other.input
    bg = other.bg
    // The dark palette sets offWhite to GrayScaleOffBlack and offBlack to PrimaryWhite, the
    // reverse of their light meanings.
    offWhite = other.offWhite
    offBlack = other.offBlack
    modalBg = other.modalBg
    // The light overlay is GrayScaleTitle at alpha 0.45 and the dark one is GrayScaleBody at alpha
    // 0.85, so the dark scrim is more opaque over the content behind it.
    modalOverlay = other.modalOverlay
    shadow = other.shadow
    // The light skeleton draws GrayScaleInput with a GrayScaleOffWhite shimmer, and the dark one
    // draws GrayScaleBody with ShimmerAlternate. Both roles are copied together so a loading
    // placeholder never mixes the two themes.
    skeletonBg = other.skeletonBg
    skeletonShimmer = other.skeletonShimmer
    // black is Color.Black in the light palette and Color.White in the dark one, so it holds the
    // highest-contrast foreground of the current palette rather than a fixed black.
    black = other.black
}

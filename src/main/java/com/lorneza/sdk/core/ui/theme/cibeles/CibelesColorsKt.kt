package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.lorneza.sdk.core.ui.theme.DarkShadow
import com.lorneza.sdk.core.ui.theme.ErrorBg
import com.lorneza.sdk.core.ui.theme.ErrorBgDark
import com.lorneza.sdk.core.ui.theme.ErrorDark
import com.lorneza.sdk.core.ui.theme.ErrorDarkMode
import com.lorneza.sdk.core.ui.theme.ErrorDefault
import com.lorneza.sdk.core.ui.theme.GrayAlpha90
import com.lorneza.sdk.core.ui.theme.GrayDarkAlpha90
import com.lorneza.sdk.core.ui.theme.GrayScaleBg
import com.lorneza.sdk.core.ui.theme.GrayScaleBody
import com.lorneza.sdk.core.ui.theme.GrayScaleInput
import com.lorneza.sdk.core.ui.theme.GrayScaleLabel
import com.lorneza.sdk.core.ui.theme.GrayScaleLight
import com.lorneza.sdk.core.ui.theme.GrayScaleLine
import com.lorneza.sdk.core.ui.theme.GrayScaleMedium
import com.lorneza.sdk.core.ui.theme.GrayScaleOffBlack
import com.lorneza.sdk.core.ui.theme.GrayScaleOffWhite
import com.lorneza.sdk.core.ui.theme.GrayScalePlaceholder
import com.lorneza.sdk.core.ui.theme.GrayScaleTitle
import com.lorneza.sdk.core.ui.theme.GrayScaleTitleLight
import com.lorneza.sdk.core.ui.theme.GreyScaleDark
import com.lorneza.sdk.core.ui.theme.LightShadow
import com.lorneza.sdk.core.ui.theme.PrimaryBg
import com.lorneza.sdk.core.ui.theme.PrimaryBgDark
import com.lorneza.sdk.core.ui.theme.PrimaryDark
import com.lorneza.sdk.core.ui.theme.PrimaryDefault
import com.lorneza.sdk.core.ui.theme.PrimaryLight
import com.lorneza.sdk.core.ui.theme.PrimaryMedium
import com.lorneza.sdk.core.ui.theme.PrimaryWhite
import com.lorneza.sdk.core.ui.theme.SecondaryBg
import com.lorneza.sdk.core.ui.theme.SecondaryBgDark
import com.lorneza.sdk.core.ui.theme.SecondaryDark
import com.lorneza.sdk.core.ui.theme.SecondaryDefault
import com.lorneza.sdk.core.ui.theme.SecondaryLight
import com.lorneza.sdk.core.ui.theme.SecondaryMedium
import com.lorneza.sdk.core.ui.theme.ShimmerAlternate
import com.lorneza.sdk.core.ui.theme.SuccessBg
import com.lorneza.sdk.core.ui.theme.SuccessBgDark
import com.lorneza.sdk.core.ui.theme.SuccessDark
import com.lorneza.sdk.core.ui.theme.SuccessDarkMode
import com.lorneza.sdk.core.ui.theme.SuccessDefault
import com.lorneza.sdk.core.ui.theme.WarningBg
import com.lorneza.sdk.core.ui.theme.WarningBgDark
import com.lorneza.sdk.core.ui.theme.WarningDark
import com.lorneza.sdk.core.ui.theme.WarningDarkMode
import com.lorneza.sdk.core.ui.theme.WarningDefault

/**
 * Reading this local with no provider above it throws IllegalStateException("No colors provided"),
 * so every composable that reads it must sit under a provider. As a static local, it is not
 * tracked per read: providing a different object recomposes the whole subtree under the provider.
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
 * Copies all 48 colour properties from other into this instance field by field, so the object
 * itself stays the same reference and other is not kept. Any property added to CibelesColors must
 * also be assigned here, or it keeps its previous value after a switch, for example from
 * cibelesLightColors() to cibelesDarkColors(). The assignments are independent of each other, so
 * their order does not matter. Passing the receiver itself as other changes nothing.
 */
internal fun CibelesColors.updateColorsFrom(other: CibelesColors) {
    primaryWhite = other.primaryWhite
    primaryWhiteTitle = other.primaryWhiteTitle
    primaryBg = other.primaryBg
    // Dark primaryBgMedium is PrimaryMedium at alpha 0.12f, so it only reads correctly over the
    // surface behind it. The alpha travels with the Color value and is not recomputed here.
    primaryBgMedium = other.primaryBgMedium
    primaryLight = other.primaryLight
    primaryLightBody = other.primaryLightBody
    // In the dark palette primaryDefault and primaryMedium swap source tokens, PrimaryMedium and
    // PrimaryDefault. Code that reads one of them should not assume it is the darker of the two in
    // both modes.
    primaryDefault = other.primaryDefault
    primaryMedium = other.primaryMedium
    primaryDefaultBg = other.primaryDefaultBg
    primaryDefaultWhite = other.primaryDefaultWhite
    primaryDark = other.primaryDark
    secondaryBg = other.secondaryBg
    secondaryDark = other.secondaryDark
    secondaryDefault = other.secondaryDefault
    secondaryMedium = other.secondaryMedium
    secondaryLight = other.secondaryLight
    secondaryPrimaryDefault = other.secondaryPrimaryDefault
    errorBg = other.errorBg
    // Dark errorDefault and errorDark both come from ErrorDarkMode, and the success and warning
    // pairs follow the same pattern. After a switch to dark, the two roles look the same.
    errorDefault = other.errorDefault
    errorDark = other.errorDark
    successBg = other.successBg
    successDefault = other.successDefault
    successDark = other.successDark
    warningBg = other.warningBg
    warningDefault = other.warningDefault
    warningDark = other.warningDark
    // Title and bg swap tokens between modes: light uses GrayScaleTitle for title and GrayScaleBg
    // for bg, and dark uses the reverse. Text set in title therefore keeps its contrast against bg
    // in both.
    title = other.title
    dark = other.dark
    body = other.body
    label = other.label
    labelTitleLight = other.labelTitleLight
    labelMedium = other.labelMedium
    titleLight = other.titleLight
    placeholder = other.placeholder
    placeholderTitleLight = other.placeholderTitleLight
    medium = other.medium
    light = other.light
    line = other.line
    input = other.input
    bg = other.bg
    // Dark offWhite is GrayScaleOffBlack and dark offBlack is PrimaryWhite, so these names
    // describe the light palette only.
    offWhite = other.offWhite
    offBlack = other.offBlack
    modalBg = other.modalBg
    // Light modalOverlay is GrayScaleTitle at alpha 0.45f, and dark modalOverlay is GrayScaleBody
    // at alpha 0.85f. Each value is copied whole, alpha included.
    modalOverlay = other.modalOverlay
    shadow = other.shadow
    skeletonBg = other.skeletonBg
    skeletonShimmer = other.skeletonShimmer
    // In the dark palette black holds Color.White. This copy flips it, so callers that need a
    // fixed black should not read this property.
    black = other.black
}

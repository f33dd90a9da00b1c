/*
 * Defines the fixed color constants used by the theme code, grouped into primary, secondary,
 * error, success, warning, gray-scale, shadow and translucent gray families, mostly with
 * background, light, dark and default variants. Each value is a 32-bit ARGB literal whose top byte
 * is alpha.
 */
package com.lorneza.sdk.core.ui.theme

import androidx.compose.ui.graphics.Color

// Base Color Palette
val primaryWhite = Color(0xFFFFFFFF)
val primaryBg = Color(0xFFEEF2FD)
val primaryBgDark = Color(0xFF111472)
val primaryLight = Color(0xFFDEE5FD)
val primaryDark = Color(0xFF2115AB)
val primaryMedium = Color(0xFF8FA0F5)
val primaryDefault = Color(0xFF3E31FA)
val secondaryBg = Color(0xFFEDEBFA)
val secondaryBgDark = Color(0xFF291172)
val secondaryLight = Color(0xFFE6DDFF)
val secondaryDark = Color(0xFF3F18B0)
val secondaryMedium = Color(0xFFA991EC)
val secondaryDefault = Color(0xFF8760F6)
val errorBg = Color(0xFFFCE3EC)
val errorBgDark = Color(0xFF500811)
val errorDefault = Color(0xFFCA024F)
val errorDarkMode = Color(0xFFFA9ABC)
val errorDark = Color(0xFF9E0038)
val successBg = Color(0xFFE0F2D1)
val successBgDark = Color(0xFF004327)
val successDefault = Color(0xFF3D923D)
val successDarkMode = Color(0xFFA2D98C)
val successDark = Color(0xFF026C02)
val warningBg = Color(0xFFFEEDC8)
val warningBgDark = Color(0xFF403217)
val warningDefault = Color(0xFFEAAC30)
val warningDarkMode = Color(0xFFFFDF9A)
val warningDark = Color(0xFF946300)
val grayScaleTitle = Color(0xFF0F2145)
val grayScaleBg = Color(0xFFF3F5F8)
val greyScaleDark = Color(0xFF29395A)
val grayScaleInput = Color(0xFFEDEFF2)
val grayScaleBody = Color(0xFF43526E)
val grayScaleLine = Color(0xFFE1E5EA)
val grayScaleLabel = Color(0xFF5E6A83)
val grayScaleLight = Color(0xFFC7CCD6)
val grayScaleTitleLight = Color(0xFF788398)
val grayScaleMedium = Color(0xFFACB4C1)
val grayScalePlaceholder = Color(0xFF8C95A6)
val grayScaleOffWhite = Color(0xFFFBFDFF)
val grayScaleOffBlack = Color(0xFF14142B)
val lightShadow = Color(0xFF544DB7)
val darkShadow = Color(0xFFA9A3FF)
/**
 * The leading E6 byte gives an alpha of 230 out of 255, about 90 percent opacity, so whatever lies
 * behind these two grays shows through slightly; every other constant here is fully opaque.
 */
val grayDarkAlpha90 = Color(0xE66B6B74)
val grayAlpha90 = Color(0xE6C9CADA)
/**
 * Holds the same value as grayScaleOffBlack but is a separate constant, so changing one does not
 * change the other.
 */
val shimmerAlternate = Color(0xFF14142B)

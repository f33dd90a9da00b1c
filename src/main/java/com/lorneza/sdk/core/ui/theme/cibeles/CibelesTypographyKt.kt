/*
 * Sets up typography basics: a font family from bundled resources, a base text style that uses it,
 * and the composition local that supplies typography.
 */
@file:JvmName("CibelesTypographyKt")

package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.lorneza.sdk.core.R

/**
 * Compose picks the face that matches the requested weight and style, and the first entry uses
 * Font's default normal weight and style.
 */
val rmFont = FontFamily(
    Font(R.font.rm_neue_regular),
    Font(R.font.rm_neue_black, weight = FontWeight.Black),
    Font(R.font.rm_neue_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
    Font(R.font.rm_neue_bold, weight = FontWeight.Bold),
    Font(R.font.rm_neue_bold_italic, weight = FontWeight.Bold, style = FontStyle.Italic),
    Font(R.font.rm_neue_italic, style = FontStyle.Italic),
    Font(R.font.rm_neue_light, weight = FontWeight.Light),
    Font(R.font.rm_neue_light_italic, weight = FontWeight.Light, style = FontStyle.Italic),
    Font(R.font.rm_neue_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.rm_neue_semi_bold_italic, weight = FontWeight.SemiBold, style = FontStyle.Italic),
)

/**
 * Only the family is set, and every other attribute stays unspecified.
 */
val defaultTextStyle = TextStyle(fontFamily = rmFont)

val localTypography = staticCompositionLocalOf<CibelesTypography> {
    // With no provider above the reader, access throws IllegalStateException.
    error("No CibelesTypography provided")
}

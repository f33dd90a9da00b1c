package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Text styles of the Cibeles theme, all in the rm font family. Names give the role, weight and
 * size; link styles are underlined.
 */
@Immutable
data class CibelesTypography(
    val d1Huge: TextStyle = defaultTextStyle.copy(fontSize = 40.sp, fontWeight = FontWeight.Bold),
    val h1LargeBold: TextStyle = defaultTextStyle.copy(fontSize = 32.sp, fontWeight = FontWeight.Bold),
    val h2LargeBold: TextStyle = defaultTextStyle.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold),
    val h3MediumBold: TextStyle = defaultTextStyle.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val h4SmallBold: TextStyle = defaultTextStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val h5XSmallBold: TextStyle = defaultTextStyle.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val textLarge: TextStyle = defaultTextStyle.copy(fontSize = 18.sp, fontWeight = FontWeight.Normal),
    val textMedium: TextStyle = defaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val textSmall: TextStyle = defaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val small: TextStyle = defaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val textXSmall: TextStyle = defaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val textXSSmall: TextStyle = defaultTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.Normal),
    val textTiny: TextStyle = defaultTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal),
    val bodyTiny: TextStyle = defaultTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal),
    val boldMedium: TextStyle = defaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val boldSmall: TextStyle = defaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val boldXSmall: TextStyle = defaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val bodyBoldXSmall: TextStyle = defaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val boldXSSmall: TextStyle = defaultTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.Bold),
    val boldXSSmallAlternate: TextStyle = defaultTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.SemiBold),
    val boldTiny: TextStyle = defaultTextStyle.copy(fontSize = 10.sp, fontWeight = FontWeight.Bold),
    val linkSemiBoldMedium: TextStyle = defaultTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline),
    val linkSemiBoldSmall: TextStyle = defaultTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline),
    val linkSemiBoldXSmall: TextStyle = defaultTextStyle.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline),
    val linkSemiBoldXSSmall: TextStyle = defaultTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline),
)

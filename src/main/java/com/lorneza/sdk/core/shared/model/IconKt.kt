/*
 * Defines two preset status icons and composable helpers that return the dark variant of an icon
 * when isDarkTheme() is true and the light variant otherwise. The Icon overloads return null when
 * the icon is not the matching variant, so a Url gives no painter and a Drawable gives no string.
 */
@file:JvmName("IconKt")

package com.lorneza.sdk.core.shared.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.core.R as AppResources
import com.lorneza.sdk.core.ui.theme.isDarkTheme

/**
 * Both presets use the same drawable for light and dark themes, and successIcon and errorIcon
 * differ only in tint.
 */
val successIcon: Icon.Drawable =
    Icon.Drawable(
        AppResources.drawable.ic_status_alert,
        AppResources.drawable.ic_status_alert,
        tint = { Color.Green }
    )

val errorIcon: Icon.Drawable =
    Icon.Drawable(
        AppResources.drawable.ic_status_alert,
        AppResources.drawable.ic_status_alert,
        tint = { Color.Red }
    )

@Composable
fun Icon.Drawable.asPainterResource(): Painter =
    painterResource(
        if (isDarkTheme()) resIdDark
        else resIdLight
    )

@Composable
fun Icon.Url.asString(): String =
    if (isDarkTheme()) urlDark
    else urlLight

@Composable
fun Icon.asString(): String? = this.let { if (it is Icon.Url) it.asString() else null }

@Composable
fun Icon.asPainterResource(): Painter? =
    this.let { if (it is Icon.Drawable) it.asPainterResource() else null }

/*
 * Draws an empty full-screen box in one colour, by default the theme background, which
 * VideoResources uses to cover its video.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun InitScreenView(color: Color = CibelesTheme.colors.bg) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color)
    )
}

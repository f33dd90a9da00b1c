package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.restart.AnimatedBackgroundContent
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Fading edge over a scrolled tab row: a gradient from the background colour to transparent
 * (reversed at the start side). While isDrawLine is true the strip keeps its width and draws nothing.
 */
@Composable
fun CustomTabShadow(isStart: Boolean = false, isDrawLine: Boolean) {
    val startColor = CibelesTheme.colors.bg
    AnimatedContent(targetState = isDrawLine, label = "customTabShadow") { drawLine ->
        AnimatedBackgroundContent(isStart, Modifier, 24.dp, startColor).invoke(this, drawLine)
    }
}

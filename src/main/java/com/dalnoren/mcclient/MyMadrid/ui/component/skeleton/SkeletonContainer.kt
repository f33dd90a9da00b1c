/*
 * Stacks skeleton placeholders from the top down in a Column.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SkeletonContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // verticalScroll gives the column unbounded height, so placeholders taller than the screen are
    // laid out and clipped instead of squeezed, and enabled = false stops the user from scrolling
    // them.
    val linearLayoutModifier = modifier.verticalScroll(rememberScrollState(), enabled = false)

    Column(
        modifier = linearLayoutModifier,
        verticalArrangement = Arrangement.Top
    ) {
        content()
    }
}

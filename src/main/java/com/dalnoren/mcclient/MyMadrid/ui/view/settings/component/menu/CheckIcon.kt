/*
 * Draws a fixed-size, selectable box that fades a white check mark in while `selected` is true and
 * out when it turns false. It also adds two previews that render it selected inside AppTheme. The
 * caller owns the selection state: the box only reports taps through `onClick` and shows whatever
 * `selected` value it is given.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun CheckIcon(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The box keeps its size whether or not the check shows, so the surrounding layout stays put
    // when the selection changes.
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.size_extra_small))
            .selectable(
                selected = selected,
                onClick = onClick
            )
            .testTag(CHECK_ICON_TAG)
    ) {
        // Only the icon's opacity animates; the box and its click area stay in place the whole
        // time.
        AnimatedVisibility(visible = selected, enter = fadeIn(), exit = fadeOut()) {
            Icon(
                Icons.Filled.Check, contentDescription = null, tint = Color.White
            )
        }
    }
}

/**
 * Public, so code outside this file can find the box by this tag.
 */
const val CHECK_ICON_TAG = "checkIconTag"



@ExperimentalFoundationApi
@Preview
@Composable
fun CheckIconPreview() {
    AppTheme {
        CheckIcon(selected = true, onClick = {})
    }
}

/**
 * Renders with the same arguments as `CheckIconPreview`, inside `AppTheme`.
 */
@ExperimentalFoundationApi
@Preview
@Composable
fun CheckIconDarkMode() {
    AppTheme {
        CheckIcon(selected = true, onClick = {})
    }
}

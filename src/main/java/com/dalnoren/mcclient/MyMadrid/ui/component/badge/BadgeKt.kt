/*
 * Returns the media player badge placeholder drawable that matches the current theme, dark or
 * light, so it can only be called from a composable.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.badge

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.isDarkTheme

@Composable
fun getBadgePlaceholder(): Int {
    return if (isDarkTheme()) R.drawable.placeholder_badge_mediaplayer_dark else R.drawable.placeholder_badge_mediaplayer_light
}

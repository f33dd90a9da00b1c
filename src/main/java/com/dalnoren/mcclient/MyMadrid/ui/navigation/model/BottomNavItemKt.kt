/*
 * Picks a tab's icon from the current theme: iconDark when isDarkTheme() returns true, otherwise
 * icon.
 */
@file:JvmName("BottomNavItemKt")

package com.dalnoren.mcclient.MyMadrid.ui.navigation.model

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.theme.isDarkTheme

@Composable
@RawRes
fun BottomNavItem.getIcon(): Int {
    return when (isDarkTheme()) {
        true -> iconDark
        false -> icon
    }
}

/*
 * Holds the shared default elevation of eight dp for the custom bottom navigation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BottomNavigationDefaults {
    val elevation: Dp = 8.dp
}

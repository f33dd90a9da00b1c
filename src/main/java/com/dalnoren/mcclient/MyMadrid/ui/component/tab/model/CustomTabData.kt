/*
 * Flags whether a tab is first or last; one check reports if either edge applies.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab.model

import androidx.compose.runtime.Stable

@Stable
class CustomTabData(
    val isInitialTab: Boolean = false,
    val isLastTab: Boolean = false,
) {

    fun isInitialOrLastTab(): Boolean {
        return isInitialTab || isLastTab
    }
}

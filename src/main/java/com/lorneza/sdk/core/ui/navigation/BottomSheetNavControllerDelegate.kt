/*
 * Callback target that BottomSheetNavigatorHandler forwards navigate and popBackStack calls to.
 */
package com.lorneza.sdk.core.ui.navigation

interface BottomSheetNavControllerDelegate {
    fun navigate(navDest: NavDestination)

    fun popBackStack(): Boolean
}

/*
 * Defines an interceptor whose destination set holds only NewsDetail, which narrows its type to
 * PersistentSet<AppDestination.NewsDetail>; the NavigatorHandler comes from the caller, and
 * toString prints that set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavigatorHandler
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class BottomSheetNavControllerInterceptor constructor(
    override val navigatorHandler: NavigatorHandler,
) : NavControllerInterceptor() {
    override val destinations: PersistentSet<AppDestination.NewsDetail> = persistentSetOf(
        AppDestination.NewsDetail,
    )

    override fun toString(): String = "OverlayNavControllerInterceptor(destinations=$destinations)"
}

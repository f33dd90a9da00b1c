/*
 * Event whose payload is a NavDestination; each construction yields a distinct instance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.navigation.NavDestination

class BottomBarItemClickedEvent(navDest: NavDestination) : AppEvent<NavDestination>(navDest)

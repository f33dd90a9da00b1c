/*
 * Handles menu click events through the inherited handle and gives each one a BI trigger label
 * chosen by where the tap came from.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import com.dalnoren.mcclient.MyMadrid.base.ActionDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker

open class MenuClickEventDispatcher : ActionDispatcher<MenuClickEvent>(), MenuClickListener {
    override fun onMenuClicked(menuClickEvent: MenuClickEvent): Boolean = handle(menuClickEvent)

    /**
     * Returns the same event instance. BOTTOM_BAR with idItem 7 sets NavBar_7, and an unlisted
     * origin leaves the trigger untouched.
     */
    override fun onPreHandle(action: MenuClickEvent): MenuClickEvent = action.apply {
        when (origin) {
            MenuClickOriginConstants.MAIN_MENU -> BITracker.setTriggeredBy("MainMenu_Menus_${this.menu.idItem}")
            MenuClickOriginConstants.BOTTOM_BAR -> BITracker.setTriggeredBy("NavBar_${this.menu.idItem}")
            MenuClickOriginConstants.GAMIFICATION -> BITracker.setTriggeredBy("Status_${this.menu.idItem}")
        }
    }
}

/*
 * Routes menu clicks to screen navigation. It records the click origin for analytics, copies the
 * menu item, and hands the copy to the first navigator that accepts it. Navigators are tried in
 * list order, so an item that several of them could claim goes to the earliest one: video, then
 * app, virtual tour, frame fallback, match area and screen.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import androidx.fragment.app.FragmentActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.menu.navigator.AppMenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.FrameFallbackMenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.MatchAreaMenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.MenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.ScreenMenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.VideoMenuNavigator
import com.dalnoren.mcclient.MyMadrid.menu.navigator.VirtualTourMenuNavigator
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.microsoft.mdp.sdk.model.apps.Menu

class MenuClickEventHandler(context: FragmentActivity, loadingOverlayOwner: LoadingOverlayOwner) : MenuClickListener {


    private val menuNavigators : List<MenuNavigator> = listOf(
            VideoMenuNavigator(context),
            AppMenuNavigator(context),
            VirtualTourMenuNavigator(context),
            FrameFallbackMenuNavigator(context),
            MatchAreaMenuNavigator(context),
            ScreenMenuNavigator(context))


    override fun onMenuClicked(menuClickEvent: MenuClickEvent): Boolean {
        // Origins other than these three leave the triggered-by value unchanged. For example, a
        // main-menu click on item 42 records MainMenu_Menus_42.
        when (menuClickEvent.origin) {
            MenuClickOriginConstants.BOTTOM_BAR -> BITracker.setTriggeredBy("NavBar_" + menuClickEvent.menu.idItem)
            MenuClickOriginConstants.GAMIFICATION -> BITracker.setTriggeredBy("Status_" + menuClickEvent.menu.idItem)
            MenuClickOriginConstants.MAIN_MENU -> BITracker.setTriggeredBy("MainMenu_Menus_" + menuClickEvent.menu.idItem)
        }
        // Navigators get a new Menu carrying the caller's field values rather than the caller's
        // own instance.
        val event = MenuClickEvent(cloneMenu(menuClickEvent.menu), menuClickEvent.origin)
        // If no navigator accepts the event, the click is dropped and false is returned.
        return menuNavigators.firstOrNull { it.shouldHandle(event) }?.handle(event) != null
    }

    /**
     * Copies each listed property through its setter. Any Menu property not listed here keeps the
     * new object's default.
     */
    private fun cloneMenu(menuItem: Menu) = Menu().apply {
        advertisements = menuItem.advertisements
        country = menuItem.country
        enabledEndDate = menuItem.enabledEndDate
        enabledStartDate = menuItem.enabledStartDate
        excludedCountries = menuItem.excludedCountries
        filter = menuItem.filter
        frame = menuItem.frame
        frameUrl = menuItem.frameUrl
        idClient = menuItem.idClient
        idItem = menuItem.idItem
        idLevel = menuItem.idLevel
        idParent = menuItem.idParent
        matchStatus = menuItem.matchStatus
        onlyClubMembers = menuItem.onlyClubMembers
        onlyClubPaidFan = menuItem.onlyClubPaidFan
        order = menuItem.order
        parameters = menuItem.parameters
        pictureUrl = menuItem.pictureUrl
        text = menuItem.text
        visible = menuItem.visible
    }

}

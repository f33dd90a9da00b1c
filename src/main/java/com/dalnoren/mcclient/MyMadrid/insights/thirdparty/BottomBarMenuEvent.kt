/*
 * MenuEvent named EVENT_GLOBAL_NAV_BAR whose single parameter is the given menu item id.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class BottomBarMenuEvent(menuItemId: String) : MenuEvent(
    CustomEventNames.EVENT_GLOBAL_NAV_BAR,
    menuItemId
)

/*
 * MenuEvent named EVENT_MENU whose single parameter is the menu item id.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class MainMenuEvent(menuItemId: String) : MenuEvent(
    CustomEventNames.EVENT_MENU,
    menuItemId
)

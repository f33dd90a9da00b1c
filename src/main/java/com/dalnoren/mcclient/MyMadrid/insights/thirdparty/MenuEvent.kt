/*
 * Sealed base storing the menu item id under EVENT_MENU_ITEM_ID as its only parameter.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

sealed class MenuEvent(eventName: String, menuItemId: String) : CustomEvent(
    eventName,
    mapOf(CustomEventParamNames.EVENT_MENU_ITEM_ID to menuItemId)
)

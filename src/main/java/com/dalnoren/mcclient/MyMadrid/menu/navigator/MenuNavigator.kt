package com.dalnoren.mcclient.MyMadrid.menu.navigator

import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent

/**
 * Something that handles a [MenuClickEvent]
 */
interface MenuNavigator {

    /**
     * Returns whether the given [MenuClickEvent] can be handled
     */
    fun shouldHandle(
        menuClickEvent: MenuClickEvent
    ) : Boolean

    /**
     * Handles the given [MenuClickEvent]
     */
    fun handle(
        menuClickEvent: MenuClickEvent
    )

}

/*
 * Bridges menu clicks to a DestinationIntent handler: the menu's idItem is looked up in
 * AppDestinations, and a match becomes an intent carrying the parameters JSON as a Bundle. Both
 * shouldHandle and handle rebuild the intent and forward it to the delegate, answering false when
 * the menu has no id or no destination matches.
 */
package com.dalnoren.mcclient.MyMadrid.menu.navigator

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.handler.DestinationIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.asJsonToBundle

class DelegateMenuClickHandler(delegate: ActionHandler<DestinationIntent>) : ActionHandler<MenuClickEvent> {

    private val delegate: ActionHandler<DestinationIntent> = delegate

    override fun shouldHandle(action: MenuClickEvent): Boolean {
        return toDestinationIntent(action)?.let { destinationIntent ->
            delegate.shouldHandle(destinationIntent)
        } ?: false
    }

    override fun handle(action: MenuClickEvent): Boolean {
        return toDestinationIntent(action)?.let { destinationIntent ->
            delegate.handle(destinationIntent)
        } ?: false
    }

    /**
     * Null when idItem is null or has no destination; a null parameters string still gives an
     * intent, with a null Bundle.
     */
    private fun toDestinationIntent(menuClickEvent: MenuClickEvent): DestinationIntent? {
        return menuClickEvent.menu.idItem?.let { menuId ->
            AppDestinations.getDestinationForId(menuId) ?.let { destination ->
                DestinationIntent(destination, menuClickEvent.menu.parameters?.asJsonToBundle())
            }
        }
    }
}

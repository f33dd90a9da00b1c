/*
 * Shows server-provided menus in a BottomBar and turns taps on its items back into Menu callbacks.
 * onMenuItems keeps only the bottom-bar menus, sorts them, records each by idItem in menuByIdMap,
 * and maps each one to a local or network item config for the bar. The listener set up in init
 * looks up the tapped item's id in that map, so taps can only resolve after onMenuItems has run.
 * Ids not found in the map are ignored.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import android.view.View
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBar
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBarItemConfig
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBarItemConfigLocal
import com.dalnoren.mcclient.MyMadrid.views.bottombar.BottomBarItemConfigNetwork
import com.dalnoren.mcclient.MyMadrid.views.bottombar.OnItemSelectedListener
import com.microsoft.mdp.sdk.model.apps.Menu

class BottomBarMenuHolder(private val bottomBar: BottomBar) : MenuHolder {

    private val context = bottomBar.context

    private val menuByIdMap = mutableMapOf<String, Menu>()

    /**
     * Inside the anonymous listener `this` means the listener object, so this field is how the
     * listener passes the holder to callbacks.
     */
    private val menuHolder = this

    override var menuSelectedListener: ((Menu, MenuHolder) -> Boolean)? = null
    override var menuReselectedListener: ((Menu, MenuHolder) -> Unit)? = null
    override var menuSelectInterceptor: ((Menu, MenuHolder) -> Boolean)? = null

    private val bottomBarItemConfigMapper = { it: Menu ->
        with(it) {
            val name = this.text.localizedName(context)
            // This is a substring match. Any id containing the match-area id gets the bundled logo
            // drawables, and every other menu loads its icon from pictureUrl.
            if (this.idItem.contains(AppDestinations.Destination.MATCH_AREA.destinationId)) {
                BottomBarItemConfigLocal(this.idItem, name, R.drawable.ic_logo, R.drawable.ic_logo_monochromatic)
            } else
                BottomBarItemConfigNetwork(this.idItem, name, this.pictureUrl)
        }
    }


    /**
     * mutableMapOf keeps insertion order, so the list follows the order in which ids were first
     * added.
     */
    override val items: List<Menu>
        get() = menuByIdMap.values.toList()

    init {
        bottomBar.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(bottomBarItemConfig: BottomBarItemConfig): Boolean {
                val menu = menuByIdMap[bottomBarItemConfig.id] ?: return false

                // Only an interceptor that returns true stops the selection. A null interceptor or
                // a false result lets it continue.
                menuSelectInterceptor?.invoke(menu, menuHolder)?.let { intercepted ->
                    if (intercepted) return false
                }

                // With no selection listener set, the result is false.
                return menuSelectedListener?.invoke(menu, menuHolder) ?: false
            }

            override fun onItemReselected(bottomBarItemConfig: BottomBarItemConfig) {
                val menu = menuByIdMap[bottomBarItemConfig.id] ?: return

                menuReselectedListener?.invoke(menu, menuHolder)
            }
        }
    }

    override fun onMenuItems(list: List<Menu>) {
        // Only visible menus of level 99 belong in the bottom bar
        list.filter {
            // visible is compared to true, so a null visible counts as hidden.
            it.visible == true && it.idLevel == 99
        }.sortedBy {
            it.order
        }.also { menus ->
            menus.forEach { menu ->
                menuByIdMap[menu.idItem] = menu
            }
            val bottomBarItems = menus.map(bottomBarItemConfigMapper)
            bottomBar.setItems(bottomBarItems)
        }
    }

    override fun selectItem(idItem: String) {
        bottomBar.selectItem(idItem)
    }

    override fun deselectCurrentItem() {
        bottomBar.deselectCurrentItem()
    }

    fun simulateClick(idItem: String) {
        // Does nothing if the item is already selected, so no click is sent for it.
        if (bottomBar.currentSelectedItem?.bottomBarItemConfig?.id == idItem) return

        bottomBar.findItemById(idItem)?.let { item ->
            (item as? View)?.performClick()
        }
    }
}

package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

interface MenuHolder {
    fun onMenuItems(menus: List<Menu>)
    fun selectItem(idItem: String)
    fun deselectCurrentItem()

    /**
     * A holder starts with no listeners; a null one is skipped.
     */
    var menuSelectedListener: MenuSelectedListener?
    var menuReselectedListener: MenuReselectedListener?
    var menuSelectInterceptor: MenuSelectInterceptor?

    val items: List<Menu>
}

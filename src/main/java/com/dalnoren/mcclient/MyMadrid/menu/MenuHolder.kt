package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

interface MenuHolder {
    fun onMenuItems(menus: List<Menu>)
    fun selectItem(idItem: String)
    fun deselectCurrentItem()

    /**
     * The listener properties are non-null, so every holder must start with some function in
     * place.
     */
    var menuSelectedListener: MenuSelectedListener
    var menuReselectedListener: MenuReselectedListener
    var menuSelectInterceptor: MenuSelectInterceptor

    fun getItems(): List<Menu>
}

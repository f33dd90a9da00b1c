/*
 * Holds a list of menus and records its count once, at construction.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

data class MenuGroup constructor (
        val menus: List<Menu>
){
        val size = menus.size
}

/*
 * A menu click listener that also reacts to clicks on the drawer header.
 */
package com.dalnoren.mcclient.MyMadrid.menu

interface DrawerMenuClickListener : MenuClickListener {
    fun onHeaderClicked()
}

/*
 * Callback for a menu tap that returns a Boolean result to the caller.
 */
package com.dalnoren.mcclient.MyMadrid.menu

interface MenuClickListener {
    fun onMenuClicked(menuClickEvent: MenuClickEvent): Boolean
}

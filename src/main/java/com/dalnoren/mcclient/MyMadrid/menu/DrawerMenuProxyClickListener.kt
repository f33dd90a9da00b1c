/*
 * Sits between a navigation drawer and a menu click delegate. Clicks made while the drawer is open
 * are held back, and the last one is forwarded once the drawer closes.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import android.support.v4.widget.DrawerLayout
import android.view.View

class DrawerMenuProxyClickListener(private val delegate: MenuClickListener) : DrawerLayout.DrawerListener, MenuClickListener {

    private var isMenuClosed = true
    /**
     * Only the latest click is kept, so a newer click replaces an older one.
     */
    private var menuDispatchPending: MenuClickEvent? = null


    override fun onMenuClicked(menuClickEvent: MenuClickEvent): Boolean {
        if (isMenuClosed) return delegate.onMenuClicked(menuClickEvent)//dispatch right away if the drawer is closed
        else menuDispatchPending = menuClickEvent
        // Returning true reports the click as consumed even though its dispatch is deferred.
        return true
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
        isMenuClosed = true
        menuDispatchPending?.let { delegate.onMenuClicked(it) }
        menuDispatchPending = null
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerOpened(drawerView: View) {
        isMenuClosed = false
    }

}

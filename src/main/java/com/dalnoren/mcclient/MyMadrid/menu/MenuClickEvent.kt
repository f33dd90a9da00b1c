/*
 * Pairs a tapped menu item with the origin code of the tap.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

data class MenuClickEvent(val menu: Menu, @MenuClickOrigin val origin: Int)

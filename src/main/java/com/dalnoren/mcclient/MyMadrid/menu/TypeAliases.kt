/*
 * Names the three callback shapes a MenuHolder stores; the selected and interceptor ones return a
 * Boolean decision, the reselected one returns nothing.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import com.microsoft.mdp.sdk.model.apps.Menu

typealias MenuSelectedListener = ((menu: Menu, tabsHolder: MenuHolder) -> Boolean)
typealias MenuReselectedListener = ((menu: Menu, tabsHolder: MenuHolder) -> Unit)
typealias MenuSelectInterceptor = ((menu: Menu, tabsHolder: MenuHolder) -> Boolean)

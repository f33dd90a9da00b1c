/*
 * Pairs a toolbar action's id with its icon resource.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

import androidx.annotation.IdRes
import androidx.annotation.MenuRes

class Action(
        @IdRes val actionId: Int,
        @MenuRes val iconRes: Int)

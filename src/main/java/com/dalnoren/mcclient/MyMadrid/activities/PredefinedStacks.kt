/*
 * Maps a sport number to the id of a home navigation stack and builds the list of roots for that
 * stack. getRoots uses predefinedStack to pair the id with a new HomeFragment.
 */
package com.dalnoren.mcclient.MyMadrid.activities

import com.dalnoren.mcclient.MyMadrid.home.HomeFragment
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.RootFragment

object PredefinedStacks {

    private val STACK_HOME_FOOTBALL = AppDestinations.Destination.HOME.destinationId + "_NAVBAR"
    private val STACK_HOME_BASKET = AppDestinations.Destination.HOME.destinationId + "_NAVBAR_2"
    private val STACK_HOME_WOMENFOOTBALL = AppDestinations.Destination.HOME.destinationId + "_NAVBAR_3"

    /**
     * Any value other than 2 or 3, including 0 or a negative number, falls back to the football
     * stack; e.g. 2 gives the HOME destination id plus "_NAVBAR_2".
     */
    fun predefinedStack(sport: Int): String {
        return when (sport) {
            2 -> {
                STACK_HOME_BASKET
            }
            3 -> {
                STACK_HOME_WOMENFOOTBALL
            }
            else -> {
                STACK_HOME_FOOTBALL
            }
        }
    }

    /**
     * Always returns one element, and each call creates a fresh HomeFragment.
     */
    fun getRoots(sport: Int): List<RootFragment> {
        return listOf(
            RootFragment(predefinedStack(sport), HomeFragment())
        )
    }

}

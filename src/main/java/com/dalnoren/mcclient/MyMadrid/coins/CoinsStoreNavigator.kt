/*
 * Records "BuyCoins" as the trigger for tracking and always returns false, without using the
 * navigation handler.
 */
package com.dalnoren.mcclient.MyMadrid.coins

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler

object CoinsStoreNavigator {
    fun navigate(navigationHandler: FragmentNavigationHandler): Boolean {

        BITracker.setTriggeredBy("BuyCoins", null, null, null, null)

        return false
    }
}

/*
 * Checks a destination and optional args before navigation, returning true when intercepted.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle

interface DestinationInterceptor {
    fun intercept(destination: AppDestinations.Destination, args: Bundle? = null): Boolean
}

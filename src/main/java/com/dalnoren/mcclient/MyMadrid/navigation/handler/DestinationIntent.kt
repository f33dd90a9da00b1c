/*
 * Pairs a destination with an optional Bundle of arguments, which defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import android.os.Bundle

import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations

data class DestinationIntent constructor(
    val destination: AppDestinations.Destination,
    val args: Bundle? = null
)

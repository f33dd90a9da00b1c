/*
 * Pairs a navigation destination with optional Bundle arguments for destination handlers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.destination

import android.os.Bundle

import com.lorneza.sdk.core.ui.navigation.Destination

data class DestinationIntent(
    val destination: Destination,
    val args: Bundle? = null,
)

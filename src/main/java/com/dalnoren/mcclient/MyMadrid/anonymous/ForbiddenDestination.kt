/*
 * An app destination plus optional parameters, later mapped into a deep link.
 */
package com.dalnoren.mcclient.MyMadrid.anonymous

import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations

class ForbiddenDestination(
    val destination: AppDestinations.Destination,
    val params: Map<String, Any>?
)

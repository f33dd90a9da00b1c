/*
 * Holds the lists GuestDestinationInterceptor checks: forbidden destination ids, URL prefixes and
 * video link ids, plus no-redirect URLs and destinations.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

class GuestForbiddenConfiguration(
    val forbiddenDestinations: List<String>,
    val forbiddenUrls: List<String>,
    val forbiddenVideoUrls: List<String>,
    val noRedirectUrls: List<String>,
    val noRedirectDestinations: List<AppDestinations.Destination>
)

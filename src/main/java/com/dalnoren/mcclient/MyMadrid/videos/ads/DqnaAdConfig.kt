/*
 * Holds the values used to target video ads, and isValid requires all three to be non-null.
 */
package com.dalnoren.mcclient.MyMadrid.videos.ads

data class DqnaAdConfig(
    val origin: String?,
    val language: String?,
    val sport: String?
) {
    fun isValid() = origin != null && language != null && sport != null
}

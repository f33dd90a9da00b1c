/*
 * Venue data where only name is required; coordinates and capacity stay as strings.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

data class VenueEntity(
  val optaId: String? = null,
  val name: String,
  val address: String? = null,
  val capacity: String? = null,
  val mapsGeoCodeLatitude: String? = null,
  val mapsGeoCodeLongitude: String? = null,
  val country: String? = null
)

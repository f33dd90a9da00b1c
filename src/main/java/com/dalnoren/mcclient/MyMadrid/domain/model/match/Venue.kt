/*
 * Match venue as a Parcelable value; only the name is required, while capacity and map coordinates
 * stay strings that callers must parse.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Venue(
    val optaId: String?,
    val name: String,
    val address: String?,
    val capacity: String?,
    val mapsGeoCodeLatitude: String?,
    val mapsGeoCodeLongitude: String?,
    val country: String?
) : Parcelable

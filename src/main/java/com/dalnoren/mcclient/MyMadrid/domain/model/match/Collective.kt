/*
 * Parcelable value for a match collective: its type, with an optional discount and an optional
 * start instant. The nullable Instant is written to the parcel through InstantParceler.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler

import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<Instant?, InstantParceler>()
data class Collective(
    val type: CollectiveType,
    val discount: Int? = null,
    val startDateTime: Instant? = null
) : Parcelable

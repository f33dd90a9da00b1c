/*
 * Parcelize-generated Parcelable venue record; only the venue id is optional, defaulting to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RankVenueEntity(
    val venueOptaId: String? = null,
    val name: String,
    val neutral: String
) : Parcelable

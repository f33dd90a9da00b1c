/*
 * Carries a match venue's name, neutral value and optional Opta identifier, parcelable.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankVenue(
    val venueOptaId: String? = null,
    val name: String,
    val neutral: String,
) : Parcelable

/*
 * Holds an extra-time score entry as two strings, parcelable.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoreExtraTime(
    val number: String,
    val id: String,
) : Parcelable

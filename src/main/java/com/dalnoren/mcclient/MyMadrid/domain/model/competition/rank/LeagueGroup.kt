/*
 * Parcelable data grouping squad rankings under a group id with an optional name.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueGroup(
    val groupId: String,
    val groupName: String?,
    val squadsRanks: List<SquadRank>
) : Parcelable

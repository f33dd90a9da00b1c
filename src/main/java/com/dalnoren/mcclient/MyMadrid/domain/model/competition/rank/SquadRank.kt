/*
 * Holds one team's row in a competition standings table, with every count, rank and goal figure
 * kept as a string, and can pass between Android components as a Parcelable.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the parcel writing and reading code from the constructor
 * properties, and rankStatus is the only one that may be null.
 */
@Parcelize
data class SquadRank(val rank: String, val rankStatus: RankStatus?, val lastRank: String,
                     val contestantOptaId: String, val contestantOptaLegacyId: String, val contestantName: String,
                     val contestantShortName: String, val contestantClubName: String,
                     val contestantCode: String, val points: String, val matchesPlayed: String,
                     val matchesWon: String, val matchesLost: String, val matchesDrawn: String,
                     val goalsFor: String, val goalsAgainst: String, val goalDifference: String,
                     val lastSix: String): Parcelable

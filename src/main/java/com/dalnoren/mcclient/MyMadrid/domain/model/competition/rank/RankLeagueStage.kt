/*
 * Pairs a league stage type with its list of groups, parcelable as a whole.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.LeagueStageType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankLeagueStage(
    val type: LeagueStageType,
    val leagueGroups: List<LeagueGroup>,
) : Parcelable

package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

/**
 * Each key stands for one data state, told apart by its string name.
 */
private val competitionRankKey = ViewModelDataStateKey.Simple("getCompetitionRank")
private val matchesKey = ViewModelDataStateKey.Simple("getMatches")
private val competitionsKey = ViewModelDataStateKey.Simple("getCompetitions")

/*
 * Pairs a Match with its MatchSyncState so both travel as one value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.manager

import androidx.compose.runtime.internal.StabilityInferred

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match

@StabilityInferred(parameters = 0)
data class SyncMatch(
    val match: Match,
    val syncState: MatchSyncState
)

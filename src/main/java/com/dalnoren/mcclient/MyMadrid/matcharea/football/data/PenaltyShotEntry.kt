/*
 * Pairs home and away penalty kicks; either side may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class PenaltyShotEntry(
    val homePenaltyShot: PenaltyShot?,
    val awayPenaltyShot: PenaltyShot?)

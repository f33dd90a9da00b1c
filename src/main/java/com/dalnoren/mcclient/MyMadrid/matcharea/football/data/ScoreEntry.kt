/*
 * Pairs home and away scores; either side may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class ScoreEntry(
    val homeScore: Score?,
    val awayScore: Score?)

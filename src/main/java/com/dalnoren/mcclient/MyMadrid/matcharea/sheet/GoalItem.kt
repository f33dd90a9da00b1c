/*
 * Goals list row wrapping one MultiSourceVideo; as a data class, its equality compares the video.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo

data class GoalItem(
    val video: MultiSourceVideo): GoalsAdapterItem()

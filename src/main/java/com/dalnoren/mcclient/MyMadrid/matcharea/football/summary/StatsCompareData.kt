/*
 * Holds both sides' values for one statistic; totalValue is recomputed on each read.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

data class StatsCompareData(
    val firstValue: Float,
    val secondValue: Float
) {
    val totalValue get() = firstValue + secondValue

    companion object {
        val EMPTY = StatsCompareData(0f, 0f)
    }
}

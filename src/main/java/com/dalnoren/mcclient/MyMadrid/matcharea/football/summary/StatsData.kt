/*
 * Holds two value and total pairs; EMPTY sets all four to zero.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

data class StatsData(
	val firstValue: Float,
	val firstTotal: Float,
	val secondValue: Float,
	val secondTotal: Float
) {
	
	companion object {
		
		val EMPTY = StatsData(0.0f, 0.0f, 0.0f, 0.0f)
	}
}

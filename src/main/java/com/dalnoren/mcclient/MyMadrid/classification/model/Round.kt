/*
 * Holds the list of RoundLeg entries that form a Round.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

data class Round(
        val legs: List<RoundLeg>
)

/*
 * Wraps a single Round in its own header type.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

data class RoundHeader(
        val round: Round
)

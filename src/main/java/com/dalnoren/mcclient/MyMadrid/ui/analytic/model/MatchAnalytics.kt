/*
 * Holds a required tournament string plus nullable title and status strings.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class MatchAnalytics(
    val matchTournament: String,
    val matchTitle: String?,
    val matchStatus: String?
)

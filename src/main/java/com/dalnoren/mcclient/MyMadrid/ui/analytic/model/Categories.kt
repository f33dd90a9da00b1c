/*
 * Groups optional user, match, other and campaign data; each defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class Categories(
    val user: User? = null,
    val match: MatchAnalytics? = null,
    val other: Other? = null,
    val campaign: Campaign? = null
)

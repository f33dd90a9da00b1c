/*
 * Campaign attribution data; only source, medium and content lack null defaults.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class Campaign(
    val id: String? = null,
    val source: String,
    val medium: String,
    val term: String? = null,
    val content: String,
    val intCampaign: String? = null,
)

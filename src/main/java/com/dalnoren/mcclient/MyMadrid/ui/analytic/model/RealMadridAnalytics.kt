/*
 * Pairs Analytics, keyed "_realmadrid" by Gson, with a required event type string.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class RealMadridAnalytics(
    @SerializedName("_realmadrid")
    val analytics: Analytics,
    val eventType: String
)

/*
 * Wraps a single optional AdobeEvent, which Gson names "events" in JSON.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class MobileInteraction(
    @SerializedName("events")
    val event: AdobeEvent? = null
)

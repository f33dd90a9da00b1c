/*
 * Combines optional screen, category and interaction parts with a required event; only event has
 * no default.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class MobileAnalytics(
    @SerializedName("mobileScreenDetails")
    val screenDetails: ScreenDetails? = null,
    val categories: Categories? = null,
    @SerializedName("mobileinteraction")
    val mobileInteraction: MobileInteraction? = null,
    val event: String,
    val application: AdobeApplication = AdobeApplication(),
)

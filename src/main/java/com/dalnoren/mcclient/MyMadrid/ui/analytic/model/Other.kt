/*
 * Wraps a required squad string that Gson reads and writes as "team".
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class Other(
    @SerializedName("team")
    val squad: String
)

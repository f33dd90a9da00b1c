/*
 * Carries login and loyalty status; Gson maps the loyalty field to the JSON key userLoyaltystatus.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

import com.google.gson.annotations.SerializedName

data class User(
    val loginStatus: String,
    @SerializedName("userLoyaltystatus") val userLoyaltyStatus: String
)

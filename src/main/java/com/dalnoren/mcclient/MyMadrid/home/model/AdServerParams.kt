/*
 * Holds the ad size name that Gson reads from the AdvertisementDimensions key of the server data.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

import com.google.gson.annotations.SerializedName

data class AdServerParams(
    @SerializedName("AdvertisementDimensions")
    val dimension: String?
)

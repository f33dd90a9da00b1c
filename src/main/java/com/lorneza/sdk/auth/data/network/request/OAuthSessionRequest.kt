/*
 * Bundles OAuth session input as shared, web-only and mobile-only string maps plus session
 * metadata, all nullable and named for Gson.
 */
package com.lorneza.sdk.auth.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Gson skips null fields by default, so an absent map is left out of the JSON; the metadata key is
 * spelled all lowercase.
 */
data class OAuthSessionRequest(
    @SerializedName("sharedData")
    val sharedData: HashMap<String, String>?,
    @SerializedName("webData")
    val webData: HashMap<String, String>?,
    @SerializedName("mobileData")
    val mobileData: HashMap<String, String>?,
    @SerializedName("metainformation")
    val metaInformation: SessionMetaInformationRequest?
)

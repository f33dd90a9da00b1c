/*
 * Models an OAuth session as three nullable string maps plus optional meta information, and maps
 * it to the network request type, passing the maps through as-is.
 */
package com.lorneza.sdk.auth.domain.model.auth

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.data.network.request.OAuthSessionRequest
import kotlinx.serialization.Serializable

@Serializable
data class OAuthSession(
    val sharedData: HashMap<String, String>?,
    val webData: HashMap<String, String>?,
    val mobileData: HashMap<String, String>?,
    @SerializedName("metainformation") val metaInformation: SessionMetaInformation?
) {
    fun toRequest(): OAuthSessionRequest = OAuthSessionRequest(
        sharedData = sharedData,
        webData = webData,
        mobileData = mobileData,
        metaInformation = metaInformation?.toRequest()
    )

    /**
     * ID is hashCode(), derived from all four properties, so equal sessions print the same ID.
     */
    override fun toString(): String {
        return """
            ID = ${hashCode()}
            sharedData = $sharedData
            webData = $webData
            mobileData = $mobileData
            metaInformation = $metaInformation
        """.trimIndent()
    }
}

package com.lorneza.sdk.auth.data.network.response

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import java.util.HashMap

data class OAuthSessionResponse(
    @SerializedName("sharedData") val sharedData: HashMap<String, String>?,
    @SerializedName("webData") val webData: HashMap<String, String>?,
    @SerializedName("mobileData") val mobileData: HashMap<String, String>?,
    @SerializedName("metainformation") val metaInformation: SessionMetaInformationResponse?
) {
    /**
     * Any field may be null; a null metainformation stays null instead of being converted.
     */
    fun toDomain(): OAuthSession =
        OAuthSession(
            sharedData = this.sharedData,
            webData = this.webData,
            mobileData = this.mobileData,
            metaInformation = this.metaInformation?.toDomain()
        )
}

/*
 * Deserializable sponsors block of remote configuration; either sponsor key may be absent and then
 * decodes to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SponsorsRemoteConfigurationApiEntityResponse(
    val adidas: SponsorRemoteConfigurationApiEntityResponse? = null,
    val emirates: SponsorRemoteConfigurationApiEntityResponse? = null
)

/*
 * Decoded site whitelist; whiteList falls back to null when the input omits it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SiteListConfigurationApiEntityResponse (
    val whiteList : List<String>? = null,
)

/*
 * Holds an optional url and list of competitions, decoded by kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * A missing key gives a null url or an empty competitions list, but an explicit null is still
 * accepted for either.
 */
@Serializable
data class RadioChannelRemoteConfigurationLocalEntity(val url : String? = null, val competitions : List<String>? = emptyList())

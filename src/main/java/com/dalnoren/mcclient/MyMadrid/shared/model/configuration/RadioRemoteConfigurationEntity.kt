/*
 * Holds radio settings: the flag and the channels map default to false and empty but still accept
 * null, and both second counts default to zero.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import com.lorneza.sdk.core.shared.model.Language

data class RadioRemoteConfigurationEntity(
    val enabled: Boolean? = false,
    val broadcastLoadingSeconds: Int = 0,
    val broadcastStartSeconds: Int = 0,
    val channels: Map<Language, RadioChannelRemoteConfigurationEntity>? = emptyMap()
)

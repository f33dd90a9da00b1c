/*
 * Radio settings: a nullable enabled flag defaulting to false, two non-null second counts
 * defaulting to zero, and channels keyed by Language.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

import com.lorneza.sdk.core.shared.model.Language

data class RadioRemoteConfiguration(
    val enabled: Boolean? = false,
    val broadcastLoadingSeconds: Int = 0,
    val broadcastStartSeconds: Int = 0,
    val channels: Map<Language, RadioChannelRemoteConfiguration>? = mapOf()
)

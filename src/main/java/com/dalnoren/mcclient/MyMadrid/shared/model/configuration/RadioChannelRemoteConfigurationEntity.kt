/*
 * Holds an optional URL and a competitions list that defaults to empty yet still accepts null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class RadioChannelRemoteConfigurationEntity(
    val url: String? = null,
    val competitions: List<String>? = emptyList()
)

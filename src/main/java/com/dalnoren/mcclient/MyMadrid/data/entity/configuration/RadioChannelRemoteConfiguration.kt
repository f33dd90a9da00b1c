/*
 * Nullable url plus a competition list that defaults to empty but still accepts null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class RadioChannelRemoteConfiguration(
    val url: String? = null,
    val competitions: List<String>? = listOf()
)

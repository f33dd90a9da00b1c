/*
 * Pairs an enabled flag with a String-to-String url map; unlike the other entities here, both
 * fields are required and non-null, with no defaults.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class SponsorRemoteConfigurationEntity(
	val enabled: Boolean,
	val url: Map<String, String>
)

/*
 * Wraps an optional string whiteList that defaults to null, so an absent list stays distinct from
 * an empty one.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class SiteListConfigurationEntity(
	val whiteList: List<String>? = null
)
